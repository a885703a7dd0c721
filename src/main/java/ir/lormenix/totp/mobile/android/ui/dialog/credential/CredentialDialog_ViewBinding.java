/*
 * Binds CredentialDialog's views. It puts the three password EditTexts (etPassword, etRePassword,
 * etNewRePassword) into the dialog's fields and routes the confirm and cancel buttons to
 * onConfirmClick and onCancelClick. The button views are kept only so that unbind can detach their
 * listeners. unbind nulls every bound field and the dialog reference, and calling it twice throws.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.credential;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.lormenix.totp.mobile.android.R;

public class CredentialDialog_ViewBinding implements Unbinder {
  private CredentialDialog target;

  private View btnConfirmView;
  private View btnCancelView;

  public CredentialDialog_ViewBinding(final CredentialDialog target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etRePassword = Utils.findRequiredViewAsType(source, R.id.etRePassword, "field 'etRePassword'", EditText.class);
    // All three fields must exist in the layout, or the lookup fails while the dialog's view is
    // being bound.
    target.etNewRePassword = Utils.findRequiredViewAsType(source, R.id.etNewRePassword, "field 'etNewRePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onConfirmClick'");
    btnConfirmView = view;
    // Debounced, so rapid repeated taps on confirm call onConfirmClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onCancelClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CredentialDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind is rejected at the check above.
    this.target = null;

    target.etPassword = null;
    target.etRePassword = null;
    target.etNewRePassword = null;

    // Detaching the listeners releases the anonymous classes that hold the dialog.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
