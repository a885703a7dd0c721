/*
 * Wires CardAdapter.DefaultViewHolder to its layout: the constructor looks up the five views a
 * default card row has (no mask, clipboard or pin views) and stores them in the holder's fields,
 * and unbind nulls them.
 */
package ir.lormenix.totp.mobile.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.lormenix.totp.mobile.android.R;

public class CardAdapter$DefaultViewHolder_ViewBinding implements Unbinder {
  private CardAdapter.DefaultViewHolder target;

  public CardAdapter$DefaultViewHolder_ViewBinding(CardAdapter.DefaultViewHolder target,
      View source) {
    this.target = target;

    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tvCardTitle, "field 'tvCardTitle'", TextView.class);
    target.tvLoginID = Utils.findRequiredViewAsType(source, R.id.tvLoginID, "field 'tvLoginID'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.ivMark = Utils.findRequiredViewAsType(source, R.id.ivMark, "field 'ivMark'", ImageView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.imgType, "field 'imgType'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardAdapter.DefaultViewHolder target = this.target;
    // A repeat call throws because the first call already set target to null, so each binding is
    // released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardTitle = null;
    target.tvLoginID = null;
    target.ivMenu = null;
    target.ivMark = null;
    target.imgType = null;
  }
}
