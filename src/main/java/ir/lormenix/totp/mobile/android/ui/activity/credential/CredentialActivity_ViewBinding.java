/*
 * Binds CredentialActivity's tvVersion field to the R.id.tvVersion view and clears that field on
 * unbind. When no source view is given, it searches the window's decor view.
 * findRequiredViewAsType throws if the view is missing or has another type.
 */
package ir.lormenix.totp.mobile.android.ui.activity.credential;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.lormenix.totp.mobile.android.R;

public class CredentialActivity_ViewBinding implements Unbinder {
  private CredentialActivity target;

  public CredentialActivity_ViewBinding(CredentialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CredentialActivity_ViewBinding(CredentialActivity target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    CredentialActivity target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
  }
}
