/*
 * Passes the bundle straight to RenderController and adds nothing of its own.
 */
package tools;

import brush.render.RenderController;

import bundle.ComponentBundle;

public class ConfigurableBrush extends RenderController {
    public ConfigurableBrush(ComponentBundle bundle) {
        super(bundle);
    }
}
