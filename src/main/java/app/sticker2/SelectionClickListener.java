/*
 * Row click handler for FontAdapter that moves the highlight to its position, refreshing only the
 * previously selected row and the newly selected row.
 */
package app.sticker2;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener
{
    public final FontAdapter owner;
    public final int position;

    public SelectionClickListener(FontAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FontAdapter fontAdapter = this.owner;
        int position = this.position;

        // Tapping the row that is already selected changes nothing, so there is no deselect.
        if (fontAdapter.selectedPosition != position) {
            fontAdapter.notifyItemRangeChanged(fontAdapter.selectedPosition, 1);
            fontAdapter.selectedPosition = position;
            fontAdapter.notifyItemRangeChanged(fontAdapter.selectedPosition, 1);
        }
    }
}
