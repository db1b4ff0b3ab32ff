/*
 * Marker interface: an ExtensionContract under the Options name that adds no members.
 */
package app.options;

import app.api.ApiSpec;

public interface Options extends ApiSpec.ExtensionContract {
}
