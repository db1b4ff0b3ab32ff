package gallery;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    /**
     * Shared stateless instance. A click has no effect beyond reading a constant.
     */
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
        int n = LayerFragment.INITIAL_INDEX;
    }
}
