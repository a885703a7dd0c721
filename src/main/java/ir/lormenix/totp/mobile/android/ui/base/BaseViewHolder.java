/*
 * RecyclerView holder base that records the position passed to onBind and returns it from
 * getCurrentPosition; each subclass must implement clear.
 */
package ir.lormenix.totp.mobile.android.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    private int mCurrentPosition;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    protected abstract void clear();

    public void onBind(int position) {
        // A subclass that overrides onBind should call super, or getCurrentPosition keeps
        // returning a stale position.
        mCurrentPosition = position;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }
}
