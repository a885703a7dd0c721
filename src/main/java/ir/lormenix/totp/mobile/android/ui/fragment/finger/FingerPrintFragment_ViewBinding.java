package ir.lormenix.totp.mobile.android.ui.fragment.finger;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.lormenix.totp.mobile.android.R;

/**
 * Wires the confirm and cancel buttons found in the inflated layout to the fragment's click
 * methods and keeps the views so unbind can detach them.
 */
public class FingerPrintFragment_ViewBinding implements Unbinder {
  private FingerPrintFragment target;

  private View view7f0a0045;

  private View view7f0a0044;

  public FingerPrintFragment_ViewBinding(final FingerPrintFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks the button; the string names the method in that
    // failure message.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onConfirmClick'");
    view7f0a0045 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not open two
    // fingerprint dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onCancelClick'");
    view7f0a0044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners and view references lets the fragment and views be released after the
    // view is destroyed.
    view7f0a0045.setOnClickListener(null);
    view7f0a0045 = null;
    view7f0a0044.setOnClickListener(null);
    view7f0a0044 = null;
  }
}
