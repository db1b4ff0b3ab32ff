package viewpager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import core.InsetsData;
import core.InsetsListener;
import core.ViewInsets;

/**
 * Applies insets to the pager, then dispatches the rest to each page. Only what every page left
 * unconsumed is reported back.
 */
public class PagerInsetsListener implements InsetsListener {

	public final ViewPager viewPager;
	public final Rect tempRect;

	public PagerInsetsListener(ViewPager viewPager) {
		this.viewPager = viewPager;
		this.tempRect = new Rect();
	}

	@Override
	public InsetsData onApplyInsets(View view, InsetsData originalInsets) {
		InsetsData pagerInsets = ViewInsets.applyInsets(view, originalInsets);
		// Consumed insets are returned as is and never reach the pages.
		if ( pagerInsets.isConsumed() ) {
			return pagerInsets;
		}

		// tempRect is reused on every call rather than allocated.
		Rect tempRect = this.tempRect;
		tempRect.left = pagerInsets.getLeft();
		tempRect.top = pagerInsets.getTop();
		tempRect.right = pagerInsets.getRight();
		tempRect.bottom = pagerInsets.getBottom();

		final int count = this.viewPager.getChildCount();
		for ( int i = 0; i < count; i++ ) {
			View child = viewPager.getChildAt(i);
			InsetsData childInsets = ViewInsets.dispatchInsets(child, pagerInsets);
			// Per side, the smallest value across pages wins. With no pages, the pager's own
			// values are returned.
			tempRect.left = Math.min(childInsets.getLeft(), tempRect.left);
			tempRect.top = Math.min(childInsets.getTop(), tempRect.top);
			tempRect.right = Math.min(childInsets.getRight(), tempRect.right);
			tempRect.bottom = Math.min(childInsets.getBottom(), tempRect.bottom);
		}
		return pagerInsets.replaceInsets(tempRect.left, tempRect.top, tempRect.right, tempRect.bottom);
	}
}
