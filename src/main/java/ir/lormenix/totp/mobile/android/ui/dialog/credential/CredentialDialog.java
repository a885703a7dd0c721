/*
 * Collects three password entries, checks them in a fixed order, and when all checks pass, closes
 * and hands the trimmed values to the callback set by setCallBack. If the second entry breaks the
 * password rules, a separate password policy dialog opens instead of an error message. Cancel only
 * closes the dialog.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.credential;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.di.component.ActivityComponent;
import ir.lormenix.totp.mobile.android.ui.base.BaseDialog;
import ir.lormenix.totp.mobile.android.utils.CommonUtils;

public class CredentialDialog extends BaseDialog implements CredentialMvpView {

    private static final String TAG = "CredentialDialog";

    @BindView(R.id.etPassword)
    EditText etPassword;

    @BindView(R.id.etRePassword)
    EditText etRePassword;

    @BindView(R.id.etNewRePassword)
    EditText etNewRePassword;

    /**
     * Must be set through setCallBack before Confirm passes validation, because the success branch
     * calls it without a check.
     */
    private CallBack mCallBack;

    public static CredentialDialog newInstance() {
        CredentialDialog fragment = new CredentialDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_credential, container, false);

        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
        }

        return view;
    }

    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    protected void setUp(View view) {
        //NOP
    }

    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, TAG);
    }

    @Override
    public void openPasswordPolicyDialog() {
        PasswordPolicyDialog.newInstance().show(getFragmentManager());
    }

    @OnClick(R.id.btnConfirm)
    void onConfirmClick(View v) {
        // Only the first field gets a length check. After trimming, "  abc1234 " has 7 characters
        // and fails, while 8 or more characters move on to the next check.
        if (etPassword.getText().toString().trim().length() < 8) {
            onError(R.string.data_validation_password_null);
        } else if (!CommonUtils.isValidPassword(etRePassword.getText().toString().trim())) {
            openPasswordPolicyDialog();
        } else if (!etRePassword.getText().toString().trim().equals(etNewRePassword.getText().toString().trim())) {
            onError(R.string.data_validation_password_dis_match);
        } else {
            // The dialog is dismissed before the callback runs, so it is already closing when the
            // caller acts on the values.
            dismiss();
            mCallBack.onChangeCredential(etPassword.getText().toString().trim(),
                    etRePassword.getText().toString().trim(),
                    etNewRePassword.getText().toString().trim());
        }
    }

    @OnClick(R.id.btnCancel)
    void onCancelClick(View v) {
        dismiss();
    }

    public interface CallBack {

        void onChangeCredential(String password, String rePassword, String newRePassword);

    }

}
