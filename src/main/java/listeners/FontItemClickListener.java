/*
 * Holds the FontsFragment it was built for; the reference is final, so one listener serves one
 * fragment.
 */
package listeners;

import app.calli.util.RecyclerItemClickListener;
import gallery.FontsFragment;

/**
 * Ties a font list's taps to its FontsFragment.
 */
public class FontItemClickListener implements RecyclerItemClickListener.ItemClickListener {
    public final FontsFragment fragment;

    public FontItemClickListener(FontsFragment fragment) {
        this.fragment = fragment;
    }
}
