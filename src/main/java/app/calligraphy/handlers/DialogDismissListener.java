package app.calligraphy.handlers;

import android.app.Dialog;
import android.view.View;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;
import com.bralevex.world.calligraphy.activity.CreationActivity;
import com.bralevex.world.calligraphy.activity.PenDrawActivity;
import com.bralevex.world.calligraphy.activity.StartActivity;

import java.util.List;

public final class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int mode;

    public DialogDismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    /**
     * Every mode only closes the dialog. Modes 0 to 3 dismiss it. Any other mode cancels it, so
     * the dialog's OnCancelListener also runs.
     */
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
            case 1: {
                List<String> list = CalligraphyActivity.txtBgImages;
                dialog.dismiss();
                break;
            }
            case 2: {
                int REQUEST_CODE = CreationActivity.DEFAULT_FLAG;
                dialog.dismiss();
                break;
            }
            case 3: {
                List<String> textureNames = PenDrawActivity.textureNames;
                dialog.dismiss();
                break;
            }
            default: {
                int REQUEST_CODE = StartActivity.DEFAULT_FLAG;
                dialog.cancel();
                break;
            }
        }
    }
}
