/*
 * Bare holder; StickerPicker.doInBackground fills path for each listed asset file.
 */
package model;

/**
 * One sticker image of the picker. path is relative to the assets root:
 * "Stickers/<folder>/<file>.png".
 */
public class StickerItem {
    public String path;
}
