/*
 * Routes clicks on the permission dialog's confirm and cancel buttons to its single onClickItem
 * handler, which tells them apart by view id. Both ids must exist in the source layout. unbind
 * removes the listeners and can run only once.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.permission;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.lormenix.totp.mobile.android.R;

public class PermissionDialog_ViewBinding implements Unbinder {
  private PermissionDialog target;

  private View btnConfirmView;
  private View btnCancelView;

  public PermissionDialog_ViewBinding(final PermissionDialog target, View source) {
    this.target = target;

    View view;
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
    // Clearing the target marks the binding as spent. The views are kept only so their listeners
    // can be removed below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
