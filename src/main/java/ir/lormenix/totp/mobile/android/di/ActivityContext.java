/*
 * Runtime-kept qualifier that picks an activity-bound Context binding over other Context bindings.
 */
package ir.lormenix.totp.mobile.android.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {
}
