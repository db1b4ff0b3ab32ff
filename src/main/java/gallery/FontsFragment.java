/*
 * Lists the fonts of one category in a horizontal RecyclerView. onCreateView finds the category
 * from the "categoryName" argument in CalligraphyActivity.fontFiles and lists the asset folder
 * "fonts/<category>" for its file names. It passes those names to FontAdapter and marks the font
 * whose full asset path matches the saved "fontName" preference. Taps reach a
 * FontItemClickListener holding this fragment through RecyclerItemClickListener. The host activity
 * is cast to FontCallback.
 */
package gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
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
        PreferenceStore preferenceStore = new PreferenceStore(getContext());
        this.prefs = preferenceStore;

        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            this.categoryName = bundle2.getString("categoryName");
        }

        // The hosting activity must implement FontCallback, or this cast throws
        // ClassCastException.
        this.callback = (FontCallback) getActivity();

        for (int i = 0; i < CalligraphyActivity.fontFiles.size(); i++) {

            // Assets are listed only when the category name appears in fontFiles.
            if (this.categoryName.equals(CalligraphyActivity.fontFiles.get(i))) {
                String fontFolder = new StringBuilder("fonts/").append(this.categoryName).toString();
                // If listing throws IOException, this empty array is kept and the adapter shows no
                // fonts.
                String[] strArr = new String[0];
                try {
                    strArr = getActivity().getAssets().list(fontFolder);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.fontNames = strArr;
            }
        }

        this.fontAdapter = new FontAdapter(getActivity(), this.categoryName, this.fontNames);

        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerview);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(this.fontAdapter);

        // Full asset path of the saved font, or null when none is stored; with null, the adapter's
        // selection is left untouched.
        String savedFont = this.prefs.prefs.getString("fontName", null);
        if (savedFont != null) {
            // Reset to -1 first, so no row stays marked unless a path matches. For example, a
            // saved "fonts/X/a.ttf" with categoryName "X" selects the index of "a.ttf".
            this.fontAdapter.setSelectedPosition(-1);
            for (int j = 0; j < this.fontNames.length; j++) {
                if (new StringBuilder("fonts/").append(this.categoryName).append("/")
                        .append(this.fontNames[j]).toString().equals(savedFont)) {
                    this.fontAdapter.setSelectedPosition(j);
                }
            }
        }

        this.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new FontItemClickListener(this)));

        return inflate;
    }
}
