/*
 * Lists three consent requirement states: unknown, not required and required.
 */
package app.ads.callback;

import androidx.annotation.RecentlyNonNull;

public enum ConsentRequirement {
  @RecentlyNonNull UNKNOWN,
  @RecentlyNonNull NOT_REQUIRED,
  @RecentlyNonNull REQUIRED,
}
