/*
 * Wires the forgot dialog's views to the dialog object. It looks up the checkbox and the confirm
 * button into the dialog's fields, and sends clicks on both the confirm and cancel buttons to the
 * single onClickItem handler. Every lookup is a required one, so the layout passed as source must
 * contain all three ids. unbind releases the same references and listeners, and it can run only
 * once.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.forgot;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.lormenix.totp.mobile.android.R;

public class ForgotDialog_ViewBinding implements Unbinder {
  private ForgotDialog target;

  private View btnConfirmView;
  private View btnCancelView;

  public ForgotDialog_ViewBinding(final ForgotDialog target, View source) {
    this.target = target;

    View view;
    target.chbVerify = Utils.findRequiredViewAsType(source, R.id.chbVerify, "field 'chbVerify'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClickItem'");
    // The confirm view is looked up once and used twice: it is cast into the dialog's field, and
    // it is also kept as btnConfirmView so that unbind can detach its listener later.
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", AppCompatButton.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItem(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickItem'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItem(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotDialog target = this.target;
    // The target is nulled first, so a second call to unbind hits this check and throws before it
    // can touch views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chbVerify = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
