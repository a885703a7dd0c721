/*
 * Declares the single action of the update dialog: opening a store link.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.update;

public interface UpdateDialogMvpView {
    void openStoreUrl(String url);
}
