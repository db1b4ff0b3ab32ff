package app.calligraphy.handlers;

import com.bralevex.world.calligraphy.activity.CreationActivity;

import ads.DisplayError;
import ads.FullScreenCallback;
import ads.LoadRequest;
import app.calli.util.Utils;
import interstitial.FullScreenAd;

/**
 * Handles interstitial events for CreationActivity; only dismissal acts.
 */
public class CreationAdCallback extends FullScreenCallback {

    public final CreationAdLoader parent;

    public CreationAdCallback(CreationAdLoader parent) {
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
        CreationActivity activity = parent.activity;
        String adUnitId = Utils.getPreference(activity, "third_interstitial");

        // Now that the previous ad is dismissed, let's load the new one.
        LoadRequest.Builder builder = new LoadRequest.Builder();
        // Each dismissal starts a fresh load using the third_interstitial preference, and the new
        // loader replaces activity.interstitialAd when it finishes.
        FullScreenAd.load(activity, adUnitId, new LoadRequest(builder), new CreationAdLoader(activity));
    }
}
