package listeners;

import app.calli.util.RecyclerItemClickListener;
import gallery.FontsFragment;

/**
 * Ties a font list's taps to its FontsFragment.
 */
public class FontListAdapter implements RecyclerItemClickListener.ItemClickListener {
    public final FontsFragment fragment;

    public FontListAdapter(FontsFragment fragment) {
        this.fragment = fragment;
    }
}
