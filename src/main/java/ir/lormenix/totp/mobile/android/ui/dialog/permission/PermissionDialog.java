/*
 * A dialog that explains a permission request before it is made. show displays it under a fixed
 * tag and stores the caller's CallBack. setUp makes the dialog non-cancelable, so it closes only
 * through its two buttons. Both buttons dismiss the dialog, and only confirm is reported, through
 * onConfirmClick. onCreateView injects and binds the dialog only when an activity component is
 * available.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.permission;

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
 * Explains a permission request; confirm is reported through CallBack.
 */
public class PermissionDialog extends BaseDialog {

    private static final String TAG = "PermissionDialog";

    private CallBack mCallBack;

    public static PermissionDialog newInstance() {
        PermissionDialog fragment = new PermissionDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_permission, container, false);

        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
        }

        return view;
    }

    public void show(FragmentManager fragmentManager, CallBack callBack) {
        super.show(fragmentManager, TAG);
        mCallBack = callBack;
    }

    @Override
    protected void setUp(View view) {
        // Not cancelable, so back presses and outside taps are ignored and the user must press a
        // button.
        setCancelable(false);
    }

    @OnClick({R.id.btnConfirm, R.id.btnCancel})
    void onClickItem(View view) {
        dismiss();
        // Cancel only dismisses; the callback has no method for it, so the caller is never told of
        // a refusal.
        if (view.getId() == R.id.btnConfirm)
            mCallBack.onConfirmClick();
    }

    /**
     * Holds a single method, called only after the dialog has been dismissed by confirm.
     */
    public interface CallBack {

        void onConfirmClick();
    }
}
