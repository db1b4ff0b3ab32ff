/*
 * Reloads the color picker screen's interstitial once the user closes the one on screen.
 * ColorPickerAdLoader attaches an instance to each ad it loads, and the dismissal handler starts a
 * new load with a fresh loader, which attaches a fresh callback in turn, so the cycle keeps one ad
 * pending for the activity.
 */
package app.calligraphy.handlers;

import com.bralevex.world.calligraphy.activity.ColorPickerActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdRequest;
import app.calli.util.Utils;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class ColorPickerAdCallback extends FullScreenContentCallback {

    public final ColorPickerAdLoader parent;

    public ColorPickerAdCallback(ColorPickerAdLoader parent) {
        this.parent = parent;
    }

    /**
     * The click, shown and failed-to-show handlers are empty, so only a dismissal starts a reload
     * and a failed show leaves interstitialAd as it was.
     */
    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        ColorPickerActivity activity = parent.activity;
        // The ad unit id is read from the stored preference under the third_interstitial key.
        String adUnitId = Utils.getPreference(activity, "third_interstitial");

        // Now that the previous ad is dismissed, let's load the new one.
        AdRequest.Builder builder = new AdRequest.Builder();
        InterstitialAd.load(activity, adUnitId, builder.build(), new ColorPickerAdLoader(activity));
    }
}
