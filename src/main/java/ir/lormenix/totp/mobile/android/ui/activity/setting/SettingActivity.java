/*
 * Settings screen. In onCreate it sets the layout, injects the presenter, binds the views,
 * attaches itself to the presenter and then runs setUp. setUp asks the presenter for the current
 * state, which comes back through onFingerPrintStatus and sets the switch. Clicks on the switch go
 * to the presenter. The change-password button opens a credential dialog, and the about row opens
 * the about screen.
 */
package ir.lormenix.totp.mobile.android.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.ui.activity.about.AboutActivity;
import ir.lormenix.totp.mobile.android.ui.base.BaseActivity;
import ir.lormenix.totp.mobile.android.ui.dialog.credential.CredentialDialog;

import javax.inject.Inject;

/**
 * Settings: fingerprint login switch (it can only be turned off here), change password and about.
 */
public class SettingActivity extends BaseActivity implements SettingMvpView {

    @Inject
    SettingMvpPresenter<SettingMvpView, SettingMvpInteractor> mPresenter;

    @BindView(R.id.scFingerPrint)
    SwitchCompat scFingerPrint;

    /**
     * The intent is explicit and carries no extras.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);

        // Injection must happen before onAttach and setUp, since both use mPresenter and it is
        // null until injected.
        getActivityComponent().inject(this);

        // Binding must follow setContentView, because it looks up scFingerPrint in the inflated
        // layout.
        setUnBinder(ButterKnife.bind(this));

        mPresenter.onAttach(SettingActivity.this);

        setUp();
    }

    @Override
    protected void setUp() {
        mPresenter.onViewPrepared();
    }

    @Override
    public void onFingerPrintStatus(boolean status) {
        scFingerPrint.setChecked(status);
    }

    @OnClick(R.id.scFingerPrint)
    void onFingerPrintSwitchClick(View view) {
        // isChecked already reflects the toggle made by this click. An unchecked switch means the
        // user asked to turn fingerprint off; turning it on makes no request and only triggers the
        // refresh below.
        if (!scFingerPrint.isChecked()) {
            mPresenter.onDisableFingerPrint();
        }
        // Shows the stored state again; turning it on is done from the login screen.
        mPresenter.onViewPrepared();
    }

    @OnClick(R.id.btnCredential)
    void onCredentialClick(View view) {
        showCredentialDialog();
    }

    @OnClick(R.id.layoutAbout)
    void onAboutClick(View view) {
        openAboutActivity();
    }

    @Override
    public void showCredentialDialog() {
        // Of the callback's three values, only the current password and the new password reach
        // onCredentialClick.
        CredentialDialog dialog = CredentialDialog.newInstance();
        // Current password, new password and its confirmation; the dialog has checked the last two.
        dialog.setCallBack((password, rePassword, newRePassword) ->
                mPresenter.onCredentialClick(password, rePassword));
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void openAboutActivity() {
        startActivity(AboutActivity.getStartIntent(this));
    }
}
