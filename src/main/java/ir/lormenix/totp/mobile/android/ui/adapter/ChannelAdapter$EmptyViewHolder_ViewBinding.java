/*
 * Binds ChannelAdapter.EmptyViewHolder's tvNoItem by id when the holder is built and nulls it
 * again in unbind, which may run only once.
 */
package ir.lormenix.totp.mobile.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.lormenix.totp.mobile.android.R;

public class ChannelAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private ChannelAdapter.EmptyViewHolder target;

  public ChannelAdapter$EmptyViewHolder_ViewBinding(ChannelAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    // The holder writes its no-channel text into this view right after binding, so the view must
    // be set here first.
    target.tvNoItem = Utils.findRequiredViewAsType(source, R.id.tvNoItem, "field 'tvNoItem'", TextView.class);
  }

  @Override
  public void unbind() {
    ChannelAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoItem = null;
  }
}
