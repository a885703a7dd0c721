/*
 * Binds InAppAuthDialog's views. It puts the password EditText and the message TextView into the
 * dialog's fields. It routes both the confirm and cancel buttons to the same onClickItem handler,
 * which must tell them apart by view id. The two button views are kept only so unbind can remove
 * their listeners. unbind nulls the fields and the dialog reference, and it may run only once.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.lormenix.totp.mobile.android.R;

public class InAppAuthDialog_ViewBinding implements Unbinder {
  private InAppAuthDialog target;

  private View btnConfirmView;
  private View btnCancelView;

  public InAppAuthDialog_ViewBinding(final InAppAuthDialog target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    // Confirm and cancel share onClickItem, so the clicked view is passed through unchanged for
    // that id check.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onClickItem'");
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
    InAppAuthDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.etPassword = null;
    target.tvMessage = null;

    // Removing both listeners breaks the views' link to the dialog after unbind.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
