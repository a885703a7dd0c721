/*
 * Qualifier that separates the Signature String binding from the other injected Strings.
 */
package ir.lormenix.totp.mobile.android.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Signature {
}
