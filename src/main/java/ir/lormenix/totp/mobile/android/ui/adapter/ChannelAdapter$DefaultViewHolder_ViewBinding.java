/*
 * Binds ChannelAdapter.DefaultViewHolder's one title view by id when the binding is built and
 * nulls it in unbind; a second unbind throws because target is already cleared.
 */
package ir.lormenix.totp.mobile.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.lormenix.totp.mobile.android.R;

public class ChannelAdapter$DefaultViewHolder_ViewBinding implements Unbinder {
  private ChannelAdapter.DefaultViewHolder target;

  public ChannelAdapter$DefaultViewHolder_ViewBinding(ChannelAdapter.DefaultViewHolder target,
      View source) {
    this.target = target;

    // Construction fails if the inflated item_channel row lacks a TextView with this id.
    target.tvChannelTitle = Utils.findRequiredViewAsType(source, R.id.tvChannelTitle, "field 'tvChannelTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ChannelAdapter.DefaultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChannelTitle = null;
  }
}
