/*
 * Wires the Confirm button of a PasswordPolicyDialog to its onConfirmClick method and removes that
 * wiring on unbind.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.credential;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.lormenix.totp.mobile.android.R;

public class PasswordPolicyDialog_ViewBinding implements Unbinder {
  private PasswordPolicyDialog target;

  private View view2131361861;

  public PasswordPolicyDialog_ViewBinding(final PasswordPolicyDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onConfirmClick'");
    view2131361861 = view;
    // The debouncing listener ignores repeat clicks until the current one has been handled, so
    // rapid taps do not call onConfirmClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the button's reference to the dialog.
    view2131361861.setOnClickListener(null);
    view2131361861 = null;
  }
}
