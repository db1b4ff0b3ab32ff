/*
 * Options value with no fields: every EmptyOptions equals every other, they all share one hash,
 * and EMPTY is the shared instance.
 */
package app.options;

import androidx.annotation.RecentlyNonNull;

import java.util.Arrays;

import app.api.ApiSpec;
import com.google.android.gms.common.internal.Objects;

public final class EmptyOptions implements ApiSpec.OptionsContract {

  @RecentlyNonNull
  public static final EmptyOptions EMPTY = new EmptyOptions();


  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }

    if (!(other instanceof EmptyOptions)) {
      return false;
    }

    // Each Objects.equal(null, null) is true, so any two EmptyOptions compare equal.
    return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null)
        && Objects.equal(null, null) && Objects.equal(null, null);
  }

  @Override
  public final int hashCode() {
    Boolean no = Boolean.FALSE;
    // A fixed array gives one constant hash for every instance, which matches equals.
    return Arrays.hashCode(new Object[] {no, no, null, no, no, null, null, null, null});
  }
}
