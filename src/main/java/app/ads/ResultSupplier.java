package app.ads;

/** Supplies a result. */
public interface ResultSupplier<T> {

  /** Returns the result. */
  T getResult();
}
