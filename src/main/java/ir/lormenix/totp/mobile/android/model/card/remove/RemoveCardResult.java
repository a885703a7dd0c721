/*
 * Response of the remove-card call; it carries only what BaseResult holds.
 */
package ir.lormenix.totp.mobile.android.model.card.remove;

import ir.lormenix.totp.mobile.android.model.base.BaseResult;

public class RemoveCardResult extends BaseResult {
}
