/*
 * Opens the app's private "app.calli" preferences once and keeps a single editor; callers write
 * through that editor and must commit or apply their changes.
 */
package app.calli.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    @SuppressLint("CommitPrefEdits")
    public PreferenceStore(Context context) {
        this.prefs = context.getSharedPreferences("app.calli", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }
}
