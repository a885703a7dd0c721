/*
 * Wires the login layout to the fragment and unwires it later. The constructor finds each required
 * view in source, casts it into the matching field, and attaches debouncing click listeners
 * calling onConfirmClick, fingerPrintClick and onForgotClick. The clicked views are kept so unbind
 * can detach their listeners and drop every reference.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.lormenix.totp.mobile.android.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View view7f0a0045;

  private View view7f0a0099;

  private View view7f0a0048;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView and its typed variant throw if the id is missing from the layout,
    // naming the field or method in the message.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onConfirmClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    view7f0a0045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutFingerPrint, "field 'layoutFingerPrint' and method 'fingerPrintClick'");
    target.layoutFingerPrint = Utils.castView(view, R.id.layoutFingerPrint, "field 'layoutFingerPrint'", LinearLayout.class);
    view7f0a0099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fingerPrintClick(p0);
      }
    });
    // The forgot button gets only a listener, with no field.
    view = Utils.findRequiredView(source, R.id.btnForgot, "method 'onForgotClick'");
    view7f0a0048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.btnConfirm = null;
    target.layoutFingerPrint = null;

    view7f0a0045.setOnClickListener(null);
    view7f0a0045 = null;
    view7f0a0099.setOnClickListener(null);
    view7f0a0099 = null;
    view7f0a0048.setOnClickListener(null);
    view7f0a0048 = null;
  }
}
