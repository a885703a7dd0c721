/*
 * Routes clicks on the card menu's remove and edit buttons to the menu's single onClickItem
 * handler, which tells them apart by view id. Both ids must exist in the source layout. unbind
 * removes the listeners and may run only once.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.menu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.lormenix.totp.mobile.android.R;

public class CardMenuDialog_ViewBinding implements Unbinder {
  private CardMenuDialog target;

  private View btnRemoveView;
  private View btnEditView;

  public CardMenuDialog_ViewBinding(final CardMenuDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnRemove, "method 'onClickItem'");
    btnRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItem(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEdit, "method 'onClickItem'");
    btnEditView = view;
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

    btnRemoveView.setOnClickListener(null);
    btnRemoveView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
  }
}
