package gallery;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker2.FontAdapter;
import callback.FontCallback;
import com.bralevex.world.calligraphy.R;
import com.bralevex.world.calligraphy.activity.CalligraphyActivity;
import listeners.FontItemClickListener;
import app.calli.util.PreferenceStore;
import app.calli.util.RecyclerItemClickListener;

import java.io.IOException;

/**
 * Horizontal list of the fonts in one category's asset folder. The font saved in preferences is
 * marked as selected.
 */
public class FontsFragment extends Fragment {

    public String categoryName;
    public String[] fontNames;

    public RecyclerView recyclerView;
    public PreferenceStore prefs;

    public FontAdapter fontAdapter;
    public FontCallback callback;
    public static final int INITIAL_INDEX;

    static {
        INITIAL_INDEX = 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_font, viewGroup, false);
        Context l = getContext();
        PreferenceStore preferenceStore = new PreferenceStore(l);
        this.prefs = preferenceStore;

        // The "categoryName" argument is required. The equals call below throws if it is null.
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            this.categoryName = bundle2.getString("categoryName");
        }

        // The host activity must implement FontCallback, or this cast throws ClassCastException.
        this.callback = (FontCallback) getActivity();

        // Only a category listed in fontFiles gets names. Otherwise fontNames stays null, and the
        // loop over it below throws once a font name has been saved.
        for (int i2 = 0; i2 < CalligraphyActivity.fontFiles.size(); i2++) {

            if (this.categoryName.equals(CalligraphyActivity.fontFiles.get(i2))) {
                String string = new StringBuilder("fonts/").append(this.categoryName).toString();
                String[] strArr = new String[0];
                try {
                    // A failed asset listing is logged and leaves an empty array, so the list
                    // shows nothing.
                    strArr = getActivity().getAssets().list(string);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.fontNames = strArr;
            }
        }

        FragmentActivity i3 = getActivity();

        FontAdapter fontAdapter2 = new FontAdapter(i3, this.categoryName, this.fontNames);

        this.fontAdapter = fontAdapter2;

        RecyclerView recyclerView2 = (RecyclerView) inflate.findViewById(R.id.recyclerview);

        this.recyclerView = recyclerView2;
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(this.fontAdapter);

        PreferenceStore preferenceStore2 = this.prefs;
        // The saved value is a full asset path, "fonts/" + category + "/" + file, and is compared
        // against each file in turn.
        String string2 = preferenceStore2.prefs.getString("fontName", null);
        if (string2 != null) {
            // Reset to -1 first, so a font saved from another category selects nothing here. If
            // several files match, the last match wins.
            this.fontAdapter.setSelectedPosition(-1);
            for (int j = 0; j < this.fontNames.length; j++) {
                if (new StringBuilder("fonts/").append(this.categoryName).append("/")
                        .append(this.fontNames[j]).toString().equals(string2)) {
                    this.fontAdapter.setSelectedPosition(j);
                }
            }
        }

        RecyclerView fontList = this.recyclerView;
        fontList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new FontItemClickListener(this)));

        return inflate;
    }
}
