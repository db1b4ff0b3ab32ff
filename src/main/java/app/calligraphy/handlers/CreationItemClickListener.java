/*
 * Opens a bottom sheet of actions for the tapped entry in CreationActivity's list. Each tap
 * inflates a new sheet and gives its open, share and delete rows CreationOptionClickListener
 * instances that carry the tapped position and the sheet, so each option acts on that entry and
 * dismisses the sheet itself.
 */
package app.calligraphy.handlers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bralevex.world.calligraphy.R;
import com.bralevex.world.calligraphy.activity.CreationActivity;

// show dialog box listener
public final class CreationItemClickListener implements AdapterView.OnItemClickListener {

    public final CreationActivity activity;

    public CreationItemClickListener(CreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A new sheet is built on each tap, so its listeners hold the position of this tap and not
        // of an earlier one.
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.SheetDialog);
        dialog.setContentView(R.layout.dialog_creation);

        // These ids must exist in dialog_creation; findViewById returns null for a missing id and
        // the setOnClickListener calls below would then throw.
        RelativeLayout rel_open = dialog.findViewById(R.id.rel_open);
        RelativeLayout rel_share = dialog.findViewById(R.id.rel_share);
        RelativeLayout rel_delete = dialog.findViewById(R.id.rel_delete);
        RelativeLayout rel_cancel = dialog.findViewById(R.id.rel_cancel);
        // Modes 0, 1 and 2 are open, share and delete; cancel hands the sheet to
        // DialogDismissClickListener.
        rel_open.setOnClickListener(new CreationOptionClickListener(activity, position, dialog, 0));
        rel_share.setOnClickListener(new CreationOptionClickListener(activity, position, dialog, 1));
        rel_delete.setOnClickListener(new CreationOptionClickListener(activity, position, dialog, 2));
        rel_cancel.setOnClickListener(new DialogDismissClickListener(dialog, 0));
        dialog.show();
    }
}
