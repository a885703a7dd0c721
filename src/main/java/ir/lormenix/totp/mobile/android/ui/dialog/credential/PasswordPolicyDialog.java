/*
 * A dialog that shows the password policy, with a single confirm button that dismisses it.
 * newInstance creates the dialog with an empty argument bundle. onCreateView inflates the layout
 * and, when an activity component is available, injects and binds the dialog, which also connects
 * the confirm click. show uses a fixed tag.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.credential;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.di.component.ActivityComponent;
import ir.lormenix.totp.mobile.android.ui.base.BaseDialog;

/**
 * States the password policy that CommonUtils.isValidPassword checks.
 */
public class PasswordPolicyDialog extends BaseDialog {

    private static final String TAG = "PasswordPolicyDialog";

    public static PasswordPolicyDialog newInstance() {
        PasswordPolicyDialog fragment = new PasswordPolicyDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_password_policy, container, false);

        // If the component is null, no ButterKnife binding happens, so the confirm click handler
        // is never attached.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
        }

        return view;
    }

    public void show(FragmentManager fragmentManager) {
        // The constant TAG identifies this fragment in the manager.
        super.show(fragmentManager, TAG);
    }

    @Override
    protected void setUp(View view) {
    }

    /**
     * Confirm only closes the dialog; no result is reported to the caller.
     */
    @OnClick(R.id.btnConfirm)
    void onConfirmClick(View view) {
        dismiss();
    }
}
