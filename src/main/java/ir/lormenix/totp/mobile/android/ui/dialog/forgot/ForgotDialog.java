/*
 * A confirmation dialog whose confirm button is enabled only while the verify checkbox is ticked.
 * Confirming dismisses the dialog and then calls the registered CallBack, while cancel only
 * dismisses. onCreateView inflates the layout and, when an activity component exists, injects and
 * binds the checkbox and buttons. setUp sets the button to match the checkbox and keeps it in step
 * through a change listener. setCallBack must be called before confirm is pressed, because
 * onClickItem calls mCallBack without a null check.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.forgot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.di.component.ActivityComponent;
import ir.lormenix.totp.mobile.android.ui.base.BaseDialog;

/**
 * Asks before wiping the stored data on a forgotten password. Confirm works only with chbVerify
 * ticked.
 */
public class ForgotDialog extends BaseDialog {

    private static final String TAG = "ForgotDialog";

    @BindView(R.id.chbVerify)
    CheckBox chbVerify;

    @BindView(R.id.btnConfirm)
    AppCompatButton btnConfirm;

    /**
     * Set through setCallBack and used only when confirm is pressed.
     */
    private CallBack mCallBack;

    public static ForgotDialog newInstance() {
        ForgotDialog fragment = new ForgotDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_forgot, container, false);

        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
        }

        return view;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, TAG);
    }

    @Override
    protected void setUp(View view) {
        // The starting state is set here because the change listener fires only on later changes.
        btnConfirm.setEnabled(chbVerify.isChecked());
        chbVerify.setOnCheckedChangeListener((button, checked) -> btnConfirm.setEnabled(checked));
    }

    @OnClick({R.id.btnConfirm, R.id.btnCancel})
    void onClickItem(View view) {
        if (view.getId() == R.id.btnConfirm) {
            // The box is checked again even though the button is disabled while it is unticked, so
            // a click that still gets through does nothing.
            if (!chbVerify.isChecked()) {
                return;
            }
            // The dialog is dismissed before the callback runs, so the callback works with the
            // dialog already closed.
            dismiss();
            mCallBack.onConfirm();
        } else {
            dismiss();
        }
    }

    public interface CallBack {
        void onConfirm();
    }
}
