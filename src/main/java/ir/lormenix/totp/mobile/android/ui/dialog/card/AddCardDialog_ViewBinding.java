/*
 * Wires an AddCardDialog to an inflated view tree. The constructor looks up each required view by
 * id under source, stores it in the dialog's fields, and attaches click listeners and text
 * watchers that forward to the dialog's handlers. The same views and watchers are also kept in
 * this object's own fields, so unbind can detach exactly what was added. Construction must come
 * before unbind, and unbind may run only once; after it, the dialog's view fields are null.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.card;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.lormenix.totp.mobile.android.R;

public class AddCardDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private AddCardDialog target;

  private View tvGatewayView;

  /**
   * Each watcher field is paired with the view field after it, because unbind needs both to remove
   * the same watcher instance from the same view.
   */
  private TextWatcher etPanSectionOneTextWatcher;

  private View etPanSectionOneView;

  private TextWatcher etPanSectionTwoTextWatcher;

  private View etPanSectionTwoView;

  private TextWatcher etPanSectionThreeTextWatcher;

  private View etPanSectionThreeView;

  private TextWatcher etPanSectionFourTextWatcher;

  private View etPanSectionFourView;

  private TextWatcher etOtherIDTextWatcher;

  private View etOtherIDView;

  private View btnConfirmView;

  private View btnCancelView;

  public AddCardDialog_ViewBinding(AddCardDialog target, View source) {
    this.target = target;

    View view;
    TextWatcher view1TW;
    TextWatcher view2TW;
    TextWatcher view3TW;
    TextWatcher view4TW;
    TextWatcher view5TW;
    // findRequiredView fails with this description text if the id is not found under source, so
    // every id looked up here must exist in the layout passed in.
    view = Utils.findRequiredView(source, R.id.tvGateway, "field 'tvGateway' and method 'onGatewayClick'");
    // castView checks that the view is an AppCompatTextView before storing it on the dialog. The
    // untyped view is kept separately in tvGatewayView for unbinding.
    target.tvGateway = Utils.castView(view, R.id.tvGateway, "field 'tvGateway'", AppCompatTextView.class);
    tvGatewayView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap calls onGatewayClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGatewayClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etPanSectionOne, "field 'etPanSectionOne' and method 'onPanSectionOneChanged'");
    target.etPanSectionOne = Utils.castView(view, R.id.etPanSectionOne, "field 'etPanSectionOne'", EditText.class);
    etPanSectionOneView = view;
    // Only onTextChanged is forwarded, and beforeTextChanged and afterTextChanged do nothing.
    // castParam checks that the CharSequence is an Editable and fails with a descriptive message
    // if it is some other type.
    view1TW = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPanSectionOneChanged(Utils.castParam(p0, "onTextChanged", 0, "onPanSectionOneChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view1TW);
    // Kept so unbind can pass this exact instance to removeTextChangedListener. A different
    // watcher object would not match and would stay attached.
    etPanSectionOneTextWatcher = view1TW;
    view = Utils.findRequiredView(source, R.id.etPanSectionTwo, "field 'etPanSectionTwo' and method 'onPanSectionTwoChanged'");
    target.etPanSectionTwo = Utils.castView(view, R.id.etPanSectionTwo, "field 'etPanSectionTwo'", EditText.class);
    etPanSectionTwoView = view;
    // Each of the four PAN section fields gets its own watcher routed to its own handler, so the
    // dialog can react to each section separately.
    view2TW = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPanSectionTwoChanged(Utils.castParam(p0, "onTextChanged", 0, "onPanSectionTwoChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2TW);
    etPanSectionTwoTextWatcher = view2TW;
    view = Utils.findRequiredView(source, R.id.etPanSectionThree, "field 'etPanSectionThree' and method 'onPanSectionThreeChanged'");
    target.etPanSectionThree = Utils.castView(view, R.id.etPanSectionThree, "field 'etPanSectionThree'", EditText.class);
    etPanSectionThreeView = view;
    view3TW = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPanSectionThreeChanged(Utils.castParam(p0, "onTextChanged", 0, "onPanSectionThreeChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view3TW);
    etPanSectionThreeTextWatcher = view3TW;
    view = Utils.findRequiredView(source, R.id.etPanSectionFour, "field 'etPanSectionFour' and method 'onPanSectionFourChanged'");
    target.etPanSectionFour = Utils.castView(view, R.id.etPanSectionFour, "field 'etPanSectionFour'", EditText.class);
    etPanSectionFourView = view;
    view4TW = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPanSectionFourChanged(Utils.castParam(p0, "onTextChanged", 0, "onPanSectionFourChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view4TW);
    etPanSectionFourTextWatcher = view4TW;
    // These three fields are only looked up and carry no listeners, so unbind simply clears them
    // on the dialog.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etTokenSerial = Utils.findRequiredViewAsType(source, R.id.etTokenSerial, "field 'etTokenSerial'", EditText.class);
    target.etActivationCode = Utils.findRequiredViewAsType(source, R.id.etActivationCode, "field 'etActivationCode'", EditText.class);
    // etOtherID follows the same watcher pattern as the PAN sections.
    view = Utils.findRequiredView(source, R.id.etOtherID, "field 'etOtherID' and method 'onOtherIDChanged'");
    target.etOtherID = Utils.castView(view, R.id.etOtherID, "field 'etOtherID'", EditText.class);
    etOtherIDView = view;
    view5TW = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onOtherIDChanged(Utils.castParam(p0, "onTextChanged", 0, "onOtherIDChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view5TW);
    etOtherIDTextWatcher = view5TW;
    target.panelCardInput = Utils.findRequiredViewAsType(source, R.id.panelCardInput, "field 'panelCardInput'", LinearLayout.class);
    target.tvItemNumber = Utils.findRequiredViewAsType(source, R.id.tvItemNumber, "field 'tvItemNumber'", TextView.class);
    // btnConfirm and btnCancel are not stored on the dialog. Both route to the same onClicked,
    // which receives the clicked view so it can tell them apart.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCardDialog target = this.target;
    // A second unbind call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so repeat calls are rejected even if a later step throws.
    this.target = null;

    // Dropping these references means the dialog no longer holds the view tree after unbinding.
    target.tvGateway = null;
    target.etPanSectionOne = null;
    target.etPanSectionTwo = null;
    target.etPanSectionThree = null;
    target.etPanSectionFour = null;
    target.etTitle = null;
    target.etTokenSerial = null;
    target.etActivationCode = null;
    target.etOtherID = null;
    target.panelCardInput = null;
    target.tvItemNumber = null;

    // Listeners are detached through this object's stored views, not the dialog's fields, which
    // were set to null above.
    tvGatewayView.setOnClickListener(null);
    tvGatewayView = null;
    ((TextView) etPanSectionOneView).removeTextChangedListener(etPanSectionOneTextWatcher);
    etPanSectionOneTextWatcher = null;
    etPanSectionOneView = null;
    ((TextView) etPanSectionTwoView).removeTextChangedListener(etPanSectionTwoTextWatcher);
    etPanSectionTwoTextWatcher = null;
    etPanSectionTwoView = null;
    ((TextView) etPanSectionThreeView).removeTextChangedListener(etPanSectionThreeTextWatcher);
    etPanSectionThreeTextWatcher = null;
    etPanSectionThreeView = null;
    ((TextView) etPanSectionFourView).removeTextChangedListener(etPanSectionFourTextWatcher);
    etPanSectionFourTextWatcher = null;
    etPanSectionFourView = null;
    ((TextView) etOtherIDView).removeTextChangedListener(etOtherIDTextWatcher);
    etOtherIDTextWatcher = null;
    etOtherIDView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
