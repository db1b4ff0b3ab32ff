package app.calligraphy.handlers;

import com.bralevex.world.calligraphy.activity.CropActivity;

import ads.DisplayError;
import ads.FullScreenCallback;
import ads.LoadRequest;
import app.calli.util.Utils;
import interstitial.FullScreenAd;

/**
 * Handles interstitial events for CropActivity; only dismissal acts.
 */
public class CropAdCallback extends FullScreenCallback {

    public final CropAdLoader parent;

    public CropAdCallback(CropAdLoader parent) {
        this.parent = parent;
    }

    @Override
    public void onClicked() {
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onFailedToShow(DisplayError adError) {
    }

    @Override
    public void onDismissed() {
        CropActivity activity = parent.activity;
        String adUnitId = Utils.getPreference(activity, "second_interstitial");

        // Now that the previous ad is dismissed, let's load the new one.
        LoadRequest.Builder builder = new LoadRequest.Builder();
        // Each dismissal starts a fresh load using the second_interstitial preference, and the new
        // loader replaces activity.interstitialAd when it finishes.
        FullScreenAd.load(activity, adUnitId, new LoadRequest(builder), new CropAdLoader(activity));
    }
}
