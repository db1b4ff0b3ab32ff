/*
 * Groups four untyped references (view, settings, host and config) with no logic.
 */
package bundle;

public class ComponentBundle {
    public Object view;
    public Object settings;
    public Object host;
    public Object config;
}
