/*
 * Applies the choice made in a gesture selection dialog when its button is pressed. It reads the
 * index held in the shared AtomicInteger, sends the matching DebugGesture to the host's sink, and
 * dismisses the host.
 */
package app.ui;

import android.content.DialogInterface;

import app.ads.DebugGesture;

import java.util.concurrent.atomic.AtomicInteger;

public final class ShakeClickListener implements DialogInterface.OnClickListener {

    public final AtomicInteger selection;

    public final int normalDialog;

    public final int knockDialog;

    public final int shakeDialog;

    public final DialogHost dialog;

    public ShakeClickListener(DialogHost dialog, AtomicInteger selection, int normalDialog, int knockDialog, int shakeDialog) {
        this.dialog = dialog;
        this.selection = selection;
        this.normalDialog = normalDialog;
        this.knockDialog = knockDialog;
        this.shakeDialog = shakeDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        DialogHost dialogHost = this.dialog;
        AtomicInteger atomicInteger = this.selection;
        int normalDialog = this.normalDialog;
        int knockDialog = this.knockDialog;
        int shakeDialog = this.shakeDialog;
        // Selecting normalDialog sends no gesture. knockDialog sends SHAKE, shakeDialog sends
        // FLICK, and any other stored value sends NONE, each with the flag true.
        if (atomicInteger.get() != normalDialog) {
            if (atomicInteger.get() == knockDialog) {
                dialogHost.sink.handleGesture(DebugGesture.SHAKE, true);
            } else if (atomicInteger.get() == shakeDialog) {
                dialogHost.sink.handleGesture(DebugGesture.FLICK, true);
            } else {
                dialogHost.sink.handleGesture(DebugGesture.NONE, true);
            }
        }
        // Dismissal happens on every path, whether or not a gesture was sent.
        dialogHost.dismiss();
    }
}
