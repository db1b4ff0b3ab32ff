/*
 * A one-method listener; CalligraphyActivity implements it to restyle the selected stickers.
 */
package callback;

/**
 * Told by the font list which font was tapped: its category folder and its asset path.
 */
public interface FontCallback {
    void onFontSelected(String folder, String fontPath);
}
