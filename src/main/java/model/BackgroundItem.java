/*
 * Plain data holder; all three strings start null until a caller sets them.
 */
package model;

/**
 * One background or tab entry: name is a tab icon name, drawableName a sticker tab icon,
 * backgroundName a bare drawable name such as "ab1".
 */
public class BackgroundItem {
    public String name, drawableName, backgroundName;
}
