// Stand-in for the SDK's androidx.annotation.RecentlyNonNull (in android.jar, not in the android-all jar): a nullness marker.
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
