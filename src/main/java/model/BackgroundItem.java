package model;

/**
 * One background or tab entry: name is a tab icon name, drawableName a sticker tab icon, url a
 * bare drawable name such as "ab1".
 */
public class BackgroundItem {
    public String name, drawableName, url;
}
