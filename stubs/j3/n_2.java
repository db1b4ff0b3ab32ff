// Stand-in for an internal Google Mobile Ads SDK class.
package j3;

public interface n_2 {}
