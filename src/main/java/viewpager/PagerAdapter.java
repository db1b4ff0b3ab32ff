/*
 * Abstract page adapter whose subclasses supply pages, titles, positions and saved state, while
 * the base class keeps change notification.
 */
package viewpager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

	public final DataSetObservable observable = new DataSetObservable();
	public DataSetObserver observer;

	public abstract int getCount();

	public abstract Object instantiateItem(ViewGroup container, int position);

	public abstract void destroyItem(ViewGroup container, int position,
									 Object object);

	public abstract boolean isViewFromObject(View view, Object object);

	public abstract void startUpdate(ViewGroup container);

	public abstract void finishUpdate(ViewGroup container);

	/**
	 * The single observer field is called under the adapter's lock and skipped when null, then
	 * every observer registered with the observable is notified outside the lock.
	 */
	public void notifyDataSetChanged() {
		synchronized ( this ) {
			if ( observer != null ) {
				observer.onChanged();
			}
		}
		observable.notifyChanged();
	}

	public abstract int getItemPosition(Object object);

	public abstract CharSequence getPageTitle(int position);

	public abstract void setPrimaryItem(ViewGroup container, int position,
							   Object object);

	public abstract Parcelable saveState();

	public abstract void restoreState(Parcelable state, ClassLoader loader);
}
