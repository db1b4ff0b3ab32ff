/*
 * The defaults apply where a field is never set: textAlpha 100, bgAlpha 255, bgDrawable and
 * lastBgDrawable "0", marginPosition "0,0", textGravity "C". textureName, tag and textShader start
 * null.
 */
package model;

import android.graphics.Shader;

/**
 * The saved state of one text sticker (StickerView.getTextInfo / applyTextInfo).
 */
public class TextInfo {
    public float x, y, rotation;
    public int width, height, textColor, textAlpha = 100, textShadowColor, textShadowProg, bgColor, bgAlpha = 255,
            xRotateProg, yRotateProg, zRotateProg, curveRotateProg;
    public String text = "", fontName = "", bgDrawable = "0", lastBgDrawable = "0", textureName,
            marginPosition = "0,0", textGravity = "C", tag;
    public Shader textShader;
}
