/*
 * Callbacks CardAdapter rows fire on row, mark, menu, mask and copy taps.
 */
package ir.lormenix.totp.mobile.android.ui.adapter;

public interface ItemClick {
    void onItemClicked(int pos);

    void onMarkClick(int pos);

    void onMenuClicked(int position);

    void onMaskItem(int position);

    void onCopyClipBoard(String pin);
}
