/*
 * Wraps one Rect that DirtyTracker reshapes in place, plus a tolerance value.
 */
package brush.render;

import android.graphics.Rect;

public class RectHolder {
    public final Rect rect = new Rect();
    public int tolerance = 2;

    public RectHolder() {
    }

    public RectHolder(Object owner) {
    }
}
