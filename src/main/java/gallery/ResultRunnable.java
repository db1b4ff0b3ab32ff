/*
 * Delayed work posted after the progress dialog appears, serving two pickers. Kind 0 carries a
 * BackgroundsFragment.LoadImagesTask and returns the chosen background name and position. Kind 1
 * carries a StickerFragment.StickerPicker and returns the chosen sticker's path. Each branch sets
 * RESULT_OK with an Intent, finishes the activity, shows the fragment's interstitial if one
 * loaded, and dismisses the dialog.
 */
package gallery;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import model.BackgroundItem;
import model.StickerItem;

public final class ResultRunnable implements Runnable {

    // 0: background result, 1: sticker result.
    final public int kind;

    /**
     * Cast in run according to kind; each constructor fixes which type goes with which kind.
     */
    final public Object target;

    final public int position;

    final public ArrayList items;

    @Override
    public final void run() {
        // Any kind other than 0 takes the sticker branch; only the constructors set kind, to 0 or
        // 1.
        switch (this.kind) {
            case 0:
                BackgroundsFragment.LoadImagesTask task = (BackgroundsFragment.LoadImagesTask) target;

                int position = this.position;
                ArrayList items = this.items;

                // An exception while building or setting the result, such as a position outside
                // the list, is printed; the ad and dialog steps below still run.
                try {
                    task.fragment.selectedBackground = "Background";

                    Intent intent = new Intent();
                    intent.putExtra("profile", task.fragment.selectedBackground);
                    intent.putExtra("postexturebg", position);
                    intent.putExtra("serverbgurl", ((BackgroundItem) items.get(position)).backgroundName);
                    task.fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                    task.fragment.getActivity().finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                BackgroundsFragment backgroundsFragment = task.fragment;
                InterstitialAd interstitialAd = backgroundsFragment.interstitialAd;
                // Null when no load has succeeded yet or the last one failed; the result is then
                // returned without an ad.
                if (interstitialAd != null) {
                    interstitialAd.show(backgroundsFragment.getActivity());
                }

                task.fragment.progressDialog.dismiss();
                return;
            default:
                StickerFragment.StickerPicker stickerPicker = (StickerFragment.StickerPicker) target;

                ArrayList items2 = this.items;
                int position2 = this.position;
                Intent intent2 = new Intent();
                // The result carries the item's path under "emojipath" and the fragment's
                // identifyPath under "StickerIdentifyPath".
                intent2.putExtra("emojipath", ((StickerItem) items2.get(position2)).path);
                intent2.putExtra("StickerIdentifyPath", stickerPicker.fragment.identifyPath);

                stickerPicker.fragment.getActivity().setResult(Activity.RESULT_OK, intent2);
                stickerPicker.fragment.getActivity().finish();

                StickerFragment stickerFragment = stickerPicker.fragment;
                InterstitialAd interstitialAd2 = stickerFragment.interstitialAd;
                if (interstitialAd2 != null) {
                    interstitialAd2.show(stickerFragment.getActivity());
                }

                stickerPicker.fragment.progressDialog.dismiss();
        }
    }

    public ResultRunnable(BackgroundsFragment.LoadImagesTask task, int position, ArrayList items) {
        this.kind = 0;

        this.target = task;

        this.position = position;

        this.items = items;
    }

    /**
     * Takes the list before the position, the reverse of the background constructor's order.
     */
    public ResultRunnable(StickerFragment.StickerPicker stickerPicker, ArrayList arrayList, int i) {
        this.kind = 1;

        this.target = stickerPicker;

        this.items = arrayList;

        this.position = i;
    }
}
