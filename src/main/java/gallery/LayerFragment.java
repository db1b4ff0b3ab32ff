/*
 * Lets the user reorder the layers of a canvas by dragging rows in a vertical DragListView.
 * relativeLayer must be set before onCreateView, because its children are read there into
 * indexedViews. That list of (index, view) pairs is passed to StickerDragAdapter along with
 * frameLayer. When a drag ends at a new position, the canvas children are removed and re-added in
 * list order, so the drawing order matches the rows. SnapshotDragItem shows a bitmap of the row
 * being dragged.
 */
package gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralevex.world.calligraphy.R;
import com.woxthebox.draglistview.DragListView;

import com.woxthebox.draglistview.DragItem;

import java.util.ArrayList;

import app.sticker2.StickerDragAdapter;

public class LayerFragment extends Fragment {

    public CardView textCard;

    public FrameLayout frameLayer;

    public RelativeLayout relativeLayer;

    public DragListView dragListView;

    public ArrayList<View> views = new ArrayList<>();

    /**
     * The Long is the child's index when the list was built and does not change as rows move. The
     * same list object is shared by the adapter and the drag listener.
     */
    public ArrayList<Pair<Long, View>> indexedViews = new ArrayList<>();

    public static final int INITIAL_INDEX;

    static {
        INITIAL_INDEX = 0;
    }

    /**
     * Drag item inflated from item_layer_drag; it replaces the default floating row during a drag.
     */
    public static class SnapshotDragItem extends DragItem {

        public SnapshotDragItem(Context context, int i) {
            super(context, i);
        }

        // Shows a snapshot of the dragged view inside the drag view.
        @Override
        public void onBindDragView(View view, View view2) {
            // The bitmap matches the row's size, and ARGB_8888 keeps transparency. A row of zero
            // width or height makes createBitmap throw IllegalArgumentException.
            Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

            view.draw(new Canvas(createBitmap));

            ((ImageView) view2.findViewById(R.id.backimg)).setImageBitmap(createBitmap);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Lets this fragment take part in the activity's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View fragmentView = layoutInflater.inflate(R.layout.fragment_layer, viewGroup, false);

        this.dragListView = (DragListView) fragmentView.findViewById(R.id.drag_list_view);

        this.dragListView.getRecyclerView().setVerticalScrollBarEnabled(true);

        // Row i stands for child i of the canvas (relativeLayer): the first row is the bottom layer.
        for (int i = 0; i < this.relativeLayer.getChildCount(); i++) {
            this.indexedViews.add(new Pair<>((long) i, this.relativeLayer.getChildAt(i)));
        }
        this.dragListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.dragListView.setAdapter(new StickerDragAdapter(getActivity(), this.indexedViews, R.layout.item_layer, R.id.drag_handle, false, this.frameLayer), true);
        // Rows move only vertically.
        this.dragListView.setCanDragHorizontally(false);
        this.dragListView.setCustomDragItem(new SnapshotDragItem(getActivity(), R.layout.item_layer_drag));

        // A finished drag has already moved the row in the adapter's list (indexedViews). The
        // canvas children are re-added in that order, so the stacking follows the list.
        this.dragListView.setDragListListener(new DragListView.DragListListenerAdapter() {
            @Override
            public void onItemDragEnded(int fromPosition, int toPosition) {
                // A drop at the starting position leaves the canvas order as it is.
                if (fromPosition != toPosition) {
                    // Example: canvas children A, B, C with C dragged to row 0 gives the list C,
                    // A, B. Each step removes the view and re-adds it at index i, so the children
                    // end up as C, A, B, and C is drawn first, underneath A and B.
                    for (int i = 0; i < indexedViews.size(); i++) {
                        relativeLayer.removeView(indexedViews.get(i).second);
                        relativeLayer.addView(indexedViews.get(i).second, i);
                    }
                }
            }
        });

        this.textCard = (CardView) fragmentView.findViewById(R.id.lay_text);

        // A no-op click listener makes lay_frame clickable, so it takes taps instead of letting
        // them reach views behind it.
        fragmentView.findViewById(R.id.lay_frame).setOnClickListener(EmptyClickListener.INSTANCE);

        return fragmentView;
    }
}
