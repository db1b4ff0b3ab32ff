package gallery;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    /**
     * Shared stateless instance. A click has no effect.
     */
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
