/* Stand-in for the Android SDK's RecentlyNullable marker (android.jar only; in no AndroidX artifact). */
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNullable {
}
