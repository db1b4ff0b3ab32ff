package app.calli.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import gallery.FontsFragment;

import app.sticker2.FontAdapter;

import listeners.FontItemClickListener;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public GestureDetector gestureDetector;
    public RecyclerItemClickListener.ItemClickListener listener;

    public interface ItemClickListener {
    }

    public RecyclerItemClickListener(Context context, ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
        // Returns true only on single tap up, so the selection below runs on taps, not on drags or
        // long presses.
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        int downPosition;
        // The listener must be a FontItemClickListener whose fragment is a FontsFragment. The cast on
        // the next lines sits outside the try, so any other type throws here.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            RecyclerItemClickListener.ItemClickListener itemClickListener = listener;
            downPosition = view.getChildAdapterPosition(childView);
            FontsFragment fragment = ((FontItemClickListener) itemClickListener).fragment;
            try {
                // mark the tapped font, remember it and apply it
                FontAdapter fontAdapter = fragment.fontAdapter;
                // A position of -1 is stored before fontNames[-1] throws, and that exception is
                // caught below.
                fontAdapter.selectedPosition = downPosition;
                fontAdapter.notifyDataSetChanged();
                PreferenceStore preferenceStore = fragment.prefs;
                // The stored name is the full asset path, the same one the callback gets.
                String fontName = "fonts/" + fragment.categoryName + "/" + fragment.fontNames[downPosition];
                preferenceStore.editor.putString("fontName", fontName);
                // commit writes synchronously, so the choice is saved before the callback runs.
                preferenceStore.editor.commit();
                String fontPath = "fonts/" + fragment.categoryName + "/" + fragment.fontNames[downPosition];
                fragment.callback.onFontSelected(fragment.categoryName, fontPath);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Always false, so the RecyclerView never takes over the gesture and scrolling keeps
        // working.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean z) {
    }
}
