/*
 * Scope: scoped bindings are created once for each built ActivityComponent instance.
 */
package ir.lormenix.totp.mobile.android.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
