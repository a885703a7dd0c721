/*
 * Binds rvChannel from the inflated dialog layout and clears it again on unbind.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.channel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.lormenix.totp.mobile.android.R;

public class ChannelInfoDialog_ViewBinding implements Unbinder {
  private ChannelInfoDialog target;

  public ChannelInfoDialog_ViewBinding(ChannelInfoDialog target, View source) {
    this.target = target;

    // Throws if the layout has no RecyclerView with this id, so the layout and the field must stay
    // in step.
    target.rvChannel = Utils.findRequiredViewAsType(source, R.id.rvChannel, "field 'rvChannel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChannelInfoDialog target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChannel = null;
  }
}
