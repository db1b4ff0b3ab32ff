/*
 * Lets a ViewPager share window insets with its pages: the pager applies the insets itself, each
 * child then receives the same resulting insets, and the returned insets keep, per side, the
 * smallest of the pager's value and every child's result.
 */
package viewpager;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

public class PagerInsetsListener implements OnApplyWindowInsetsListener {

	public final ViewPager viewPager;
	public final Rect tempRect;

	public PagerInsetsListener(ViewPager viewPager) {
		this.viewPager = viewPager;
		this.tempRect = new Rect();
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat originalInsets) {
		WindowInsetsCompat pagerInsets = ViewCompat.onApplyWindowInsets(view, originalInsets);
		// Consumed insets are returned at once, without dispatching to any child.
		if ( pagerInsets.isConsumed() ) {
			return pagerInsets;
		}

		Rect tempRect = this.tempRect;
		tempRect.left = pagerInsets.getSystemWindowInsetLeft();
		tempRect.top = pagerInsets.getSystemWindowInsetTop();
		tempRect.right = pagerInsets.getSystemWindowInsetRight();
		tempRect.bottom = pagerInsets.getSystemWindowInsetBottom();

		final int count = this.viewPager.getChildCount();
		for ( int i = 0; i < count; i++ ) {
			View child = viewPager.getChildAt(i);
			// Every child gets pagerInsets rather than the previous child's result, so one page
			// consuming insets does not hide them from the next.
			WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(child, pagerInsets);
			tempRect.left = Math.min(childInsets.getSystemWindowInsetLeft(), tempRect.left);
			tempRect.top = Math.min(childInsets.getSystemWindowInsetTop(), tempRect.top);
			tempRect.right = Math.min(childInsets.getSystemWindowInsetRight(), tempRect.right);
			// Example: pager top 50, child A returns top 0 and child B returns 50, so the returned
			// top is 0.
			tempRect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), tempRect.bottom);
		}
		return pagerInsets.replaceSystemWindowInsets(tempRect.left, tempRect.top, tempRect.right, tempRect.bottom);
	}
}
