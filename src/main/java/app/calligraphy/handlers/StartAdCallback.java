package app.calligraphy.handlers;

import com.bralevex.world.calligraphy.activity.StartActivity;

import ads.DisplayError;
import ads.FullScreenCallback;
import ads.LoadRequest;
import app.calli.util.Utils;
import interstitial.FullScreenAd;

/**
 * Handles interstitial events for StartActivity; only dismissal acts.
 */
public class StartAdCallback extends FullScreenCallback {

    public final StartAdLoader parent;

    public StartAdCallback(StartAdLoader parent) {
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
        StartActivity activity = parent.activity;
        String adUnitId = Utils.getPreference(activity, "first_interstitial");

        // Now that the previous ad is dismissed, let's load the new one.
        LoadRequest.Builder builder = new LoadRequest.Builder();
        // Each dismissal starts a fresh load using the first_interstitial preference, and the new
        // loader replaces activity.interstitialAd when it finishes.
        FullScreenAd.load(activity, adUnitId, new LoadRequest(builder), new StartAdLoader(activity));
    }
}
