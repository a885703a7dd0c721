/*
 * Runtime-kept qualifier letting two bindings of one type be injected separately.
 */
package ir.lormenix.totp.mobile.android.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface DatabaseInfo {
}
