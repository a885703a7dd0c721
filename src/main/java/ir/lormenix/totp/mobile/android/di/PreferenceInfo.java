/*
 * Qualifier that picks the preferences file name String injected into AppPreferencesHelper.
 */
package ir.lormenix.totp.mobile.android.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface PreferenceInfo {
}
