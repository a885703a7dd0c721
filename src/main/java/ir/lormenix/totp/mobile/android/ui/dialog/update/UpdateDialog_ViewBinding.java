/*
 * Binds an UpdateDialog's views: the constructor looks up the message text and the confirm button
 * in the source view and sends button clicks to onUpdateClick. unbind clears both and detaches the
 * listener.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.update;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.lormenix.totp.mobile.android.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View btnConfirmView;

  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onUpdateClick'");
    btnConfirmView = view;
    // The debouncing listener ignores further clicks until the main thread has finished handling
    // the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUpdateClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateDialog target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
