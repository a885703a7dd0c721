/*
 * Binds a RegisterFragment's views: the constructor fills both password fields and sends
 * confirm-button clicks to onConfirmClick through a debouncing listener, and unbind reverses this.
 * Every lookup is required, so a layout that lacks one of these ids fails at bind time.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.register;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.lormenix.totp.mobile.android.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * Keeps the confirm button so that unbind can detach its listener.
   */
  private View view7f0a0045;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etRePassword = Utils.findRequiredViewAsType(source, R.id.etRePassword, "field 'etRePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onConfirmClick'");
    view7f0a0045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etRePassword = null;

    view7f0a0045.setOnClickListener(null);
    view7f0a0045 = null;
  }
}
