package app.calli.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import gallery.FontsFragment;

import app.sticker2.FontAdapter;

import fonts.FontListAdapter;

public class RecyclerItemClickListener implements RecyclerView.p_2 {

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
    public boolean a(RecyclerView view, MotionEvent e) {
        View childView = view.C(e.getX(), e.getY());
        int downPosition;
        // The listener must be a FontListAdapter whose fragment is a FontsFragment. The cast on
        // the next lines sits outside the try, so any other type throws here.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            RecyclerItemClickListener.ItemClickListener itemClickListener = listener;
            RecyclerView.a0_2 holder = RecyclerView.N(childView);
            if (holder != null) {
                downPosition = holder.e();
            } else {
                downPosition = -1;
            }
            FontsFragment fragment = (FontsFragment) ((FontListAdapter) itemClickListener).fragment;
            try {
                // mark the tapped font, remember it and apply it
                FontAdapter fontAdapter = fragment.fontAdapter;
                // A position of -1 is stored before fontFiles[-1] throws, and that exception is
                // caught below.
                fontAdapter.selectedPosition = downPosition;
                fontAdapter.a.b();
                PreferenceStore preferenceStore = fragment.preferenceStore;
                // The stored name omits the "fonts/" prefix, while the callback path includes it.
                // For example, "x/y.ttf" is stored and "fonts/x/y.ttf" is passed.
                String fontName = fragment.fontFolder + "/" + fragment.fontFiles[downPosition];
                preferenceStore.editor.putString("fontName", fontName);
                // commit writes synchronously, so the choice is saved before the callback runs.
                preferenceStore.editor.commit();
                String fontPath = "fonts/" + fragment.fontFolder + "/" + fragment.fontFiles[downPosition];
                fragment.fontCallback.onFontSelected(fragment.fontFolder, fontPath);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Always false, so the RecyclerView never takes over the gesture and scrolling keeps
        // working.
        return false;
    }

    @Override
    public void b(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void c(boolean z) {
    }
}
