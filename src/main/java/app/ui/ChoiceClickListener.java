/*
 * Stores the index of the dialog item last tapped into the shared AtomicInteger, overwriting any
 * earlier choice, so code holding the same counter can read it later.
 */
package app.ui;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final AtomicInteger selection;

    public ChoiceClickListener(AtomicInteger selection) {
        this.selection = selection;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        this.selection.set(which);
    }
}
