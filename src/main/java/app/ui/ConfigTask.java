/*
 * A Task that writes its key into a FileStore when executed; the store's path is resolved once, at
 * construction, from the context and file name through the service locator's utilities.
 */
package app.ui;

import android.content.Context;

import app.ads.FileStore;
import service.ServiceLocator;

public final class ConfigTask extends Task {

    public final FileStore store;

    public final String key;

    public ConfigTask(Context context, String name, String key) {
        super();
        String path = ServiceLocator.instance.utilities.resolve(context, name);
        this.store = new FileStore(path);
        this.key = key;
    }

    @Override // app.ui.Task
    public final void execute() {
        this.store.write(this.key);
    }
}
