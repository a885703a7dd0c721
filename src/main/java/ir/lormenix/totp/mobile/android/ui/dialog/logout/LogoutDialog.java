/*
 * A dialog that asks before leaving. newInstance creates it with an empty argument bundle.
 * onCreateView inflates the layout and, when an activity component is available, injects and binds
 * the dialog, which connects both button clicks to onClickItem. setUp makes the dialog cancelable.
 * Either button dismisses the dialog, and only confirm goes on to closeApp.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.logout;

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
 * Asks before leaving; confirm closes the app through BaseDialog.closeApp.
 */
public class LogoutDialog extends BaseDialog {

    private static final String TAG = "LogoutDialog";

    public static LogoutDialog newInstance() {
        LogoutDialog fragment = new LogoutDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_logout, container, false);

        ActivityComponent component = getActivityComponent();
        // Without a component, no binding happens, so neither button responds to clicks.
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
        }

        return view;
    }

    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, TAG);
    }

    @Override
    protected void setUp(View view) {
        // Cancelable, so the back button can close the dialog without choosing either option.
        setCancelable(true);
    }

    @OnClick({R.id.btnConfirm, R.id.btnCancel})
    void onClickItem(View view) {
        // The dialog is dismissed first for both buttons; only confirm then closes the app.
        dismiss();
        if (view.getId() == R.id.btnConfirm)
            closeApp();
    }
}
