/*
 * Response type with no fields of its own; everything comes from BaseResult.
 */
package ir.lormenix.totp.mobile.android.model.card.add;

import ir.lormenix.totp.mobile.android.model.base.BaseResult;

public class AddCardResult extends BaseResult {
}
