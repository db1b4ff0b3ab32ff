/*
 * Abstract, read-only snapshot whose getters may each return null, plus a listener callback that
 * receives a non-null snapshot when the config changes. Subclasses supply the values; Metadata and
 * Attachment are empty nested types.
 */
package app.settings;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class ConfigSnapshot {

  @RecentlyNullable
  public abstract String getSubtitle();

  @RecentlyNullable
  public abstract NativeAd.Image getIcon();

  @RecentlyNullable
  public abstract String getId();

  @RecentlyNullable
  public abstract String getTitle();

  @RecentlyNullable
  public abstract String getDescription();

  @RecentlyNullable
  public abstract String getUrl();

  @RecentlyNullable
  public abstract String getLabel();

  /**
   * A boxed Double, so a missing score is null rather than zero.
   */
  @RecentlyNullable
  public abstract Double getScore();

  public abstract static class Metadata {}

  public abstract static class Attachment {}

  public interface ConfigListener {
    void onConfigChanged(@RecentlyNonNull ConfigSnapshot config);
  }
}
