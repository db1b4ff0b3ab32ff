/*
 * Presents a list iterator over y_2 values as an iterator over their names. Each element the
 * delegate returns is mapped through name(), while index queries pass straight to the delegate.
 * add and set always throw UnsupportedOperationException, so the list cannot be changed through
 * this iterator.
 */
package app.ads;

import com.google.android.gms.internal.ads.y_2;

import java.util.ListIterator;

public final class EnumNameIterator extends TransformingIterator implements ListIterator {
	public EnumNameIterator(NameListView view, ListIterator iterator) {
		super(iterator);
	}

	@Override
	public final void add(Object element) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean hasPrevious() {
		return ((ListIterator) super.delegate).hasPrevious();
	}

	@Override
	public final int nextIndex() {
		return ((ListIterator) super.delegate).nextIndex();
	}

	@Override
	public final Object previous() {
		// Converted with name() just as nameOf does, so moving backward also yields names.
		return ((y_2) ((ListIterator) super.delegate).previous()).name();
	}

	@Override
	public final int previousIndex() {
		return ((ListIterator) super.delegate).previousIndex();
	}

	@Override
	public final void set(Object element) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final Object nameOf(Object element) {
		return ((y_2) element).name();
	}
}
