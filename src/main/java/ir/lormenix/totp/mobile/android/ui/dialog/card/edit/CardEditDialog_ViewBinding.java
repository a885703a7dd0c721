/*
 * Binds CardEditDialog's views. It puts the tvCardPan text view and the title EditText into the
 * dialog's fields, and routes the submit and cancel views to onConfirmClick and onCancelClick. The
 * source view is the dialog's layout and is passed in by the caller. unbind clears both fields,
 * detaches both listeners and drops the dialog reference, and a second unbind throws.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.card.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.lormenix.totp.mobile.android.R;

public class CardEditDialog_ViewBinding implements Unbinder {
  private CardEditDialog target;

  private View tvSubmitView;
  private View tvCancelView;

  public CardEditDialog_ViewBinding(final CardEditDialog target, View source) {
    this.target = target;

    View view;
    target.tvCardPan = Utils.findRequiredViewAsType(source, R.id.tvCardPan, "field 'tvCardPan'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onConfirmClick'");
    tvSubmitView = view;
    // Wrapped in a debouncing listener, so a quick double tap on submit calls onConfirmClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onCancelClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CardEditDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes a repeated unbind fail at the check above.
    this.target = null;

    target.tvCardPan = null;
    target.etTitle = null;

    // Removing the listeners stops the views from holding the dialog through the anonymous classes
    // after unbind.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
