package gallery;

import android.app.ProgressDialog;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Grid of the stickers of one asset folder. A pick is returned to the host activity as its result.
 */
public class StickerFragment extends Fragment {

    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;

    /**
     * "white" (tintable) or "colored", passed back with the pick as "StickerIdentifyPath".
     */
    public String identifyPath;

    /**
     * Persisted pick counter that drives the every-fourth-pick ad path.
     */
    public int clickCount;
    public SharedPreferences preferences;

    public class StickerPicker {
        public static final int INITIAL_INDEX = 0;

        // Outer fragment, reached by the click listener and the delayed result runnable.
        public final StickerFragment fragment = StickerFragment.this;
    }
}
