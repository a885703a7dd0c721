/*
 * Wires CardAdapter.ActiveViewHolder to its layout: the constructor looks up eight views in the
 * inflated row by id and stores each one in the holder's matching field, and unbind nulls all of
 * them again. Each lookup names its field, so a missing or wrongly typed view fails when the
 * binding is built rather than at first use. The binding keeps the holder until unbind, which may
 * run only once.
 */
package ir.lormenix.totp.mobile.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.lormenix.totp.mobile.android.R;

public class CardAdapter$ActiveViewHolder_ViewBinding implements Unbinder {
  private CardAdapter.ActiveViewHolder target;

  public CardAdapter$ActiveViewHolder_ViewBinding(CardAdapter.ActiveViewHolder target,
      View source) {
    this.target = target;

    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tvCardTitle, "field 'tvCardTitle'", TextView.class);
    target.tvLoginID = Utils.findRequiredViewAsType(source, R.id.tvLoginID, "field 'tvLoginID'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.ivMark = Utils.findRequiredViewAsType(source, R.id.ivMark, "field 'ivMark'", ImageView.class);
    target.ivMask = Utils.findRequiredViewAsType(source, R.id.ivMask, "field 'ivMask'", ImageView.class);
    target.ivClipboard = Utils.findRequiredViewAsType(source, R.id.ivClipboard, "field 'ivClipboard'", ImageView.class);
    target.pinLayout = Utils.findRequiredViewAsType(source, R.id.pinLayout, "field 'pinLayout'", LinearLayout.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.imgType, "field 'imgType'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardAdapter.ActiveViewHolder target = this.target;
    // A second unbind finds target already nulled and throws, so the holder's fields are cleared
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardTitle = null;
    target.tvLoginID = null;
    target.ivMenu = null;
    target.ivMark = null;
    target.ivMask = null;
    target.ivClipboard = null;
    target.pinLayout = null;
    target.imgType = null;
  }
}
