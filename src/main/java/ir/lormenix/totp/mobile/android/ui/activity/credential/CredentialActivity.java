/*
 * Hosts the credential flow in one container, swapping between the register, login and fingerprint
 * fragments. onCreate injects and attaches the presenter and asks it for channel info. setUp then
 * reads integration extras from the launch intent and ends the activity for a rejected source
 * bundle, a rooted device or an empty device ID; otherwise it registers the ID and asks the
 * presenter to prepare the view. onUserCredentialStatus picks the first fragment, and each
 * fragment's callback moves to the next, carrying the integration values and any password.
 */
package ir.lormenix.totp.mobile.android.ui.activity.credential;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mtramin.rxfingerprint.RxFingerprint;
import com.scottyab.rootbeer.RootBeer;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.ui.base.BaseActivity;
import ir.lormenix.totp.mobile.android.ui.fragment.finger.FingerPrintFragment;
import ir.lormenix.totp.mobile.android.ui.fragment.login.LoginFragment;
import ir.lormenix.totp.mobile.android.ui.fragment.register.RegisterFragment;
import ir.lormenix.totp.mobile.android.utils.CommonUtils;

import javax.inject.Inject;

public class CredentialActivity extends BaseActivity implements CredentialMvpView  {

    @Inject
    CredentialMvpPresenter<CredentialMvpView, CredentialMvpInteractor> mPresenter;

    @BindView(R.id.tvVersion)
    TextView tvVersion;

    /**
     * Integration values copied from the launch intent's extras and forwarded to the login and
     * fingerprint fragments. They keep these defaults when an extra is absent, and mSourceBundle
     * stays null without "totp_bundle".
     */
    private String mIntegratedValue = "";
    private long mIntegratedChannel = -1;
    private String mIntegratedSerial = "";
    private String mIntegratedAction = "";
    private String mSourceBundle = null;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, CredentialActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_credential);

        // Injection must come before onAttach, because mPresenter is null until the component
        // fills it.
        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this));

        mPresenter.onAttach(CredentialActivity.this);

        mPresenter.getChannelInfo();

        setUp();

    }

    @Override
    protected void onResume() {

        // Stores the current elapsed-realtime clock in mUserInteraction before the base onResume
        // runs.
        mUserInteraction = SystemClock.elapsedRealtime();

        super.onResume();

    }

    @Override
    protected void onPause() {

        super.onPause();

    }

    @Override
    public void onUserInteraction() {

    }

    @Override
    protected void setUp() {

        tvVersion.setText(getString(R.string.app_version) + " 2.1.1");

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            if (bundle.containsKey("totp_integrated")) {
                mIntegratedValue = bundle.getString("totp_integrated");
            }

            if (bundle.containsKey("totp_integrated_channel")) {
                mIntegratedChannel = bundle.getInt("totp_integrated_channel");
            }

            if (bundle.containsKey("totp_integrated_serial")) {
                mIntegratedSerial = bundle.getString("totp_integrated_serial");
            }

            if (bundle.containsKey("totp_integrated_action")) {
                mIntegratedAction = bundle.getString("totp_integrated_action");
            }

            // A rejected source bundle finishes the activity and returns early, so no FCM token
            // fetch, root check or device ID registration happens.
            if (bundle.containsKey("totp_bundle")) {
                mSourceBundle = bundle.getString("totp_bundle");

                if (!mPresenter.isValidBundle(mSourceBundle)) {
                    finish();
                    return;
                }
            }
        }

        mPresenter.onFetchFCMToken();

        RootBeer rootBeer = new RootBeer(CredentialActivity.this);

        // A rooted device gets the root_break error, and the screen closes without registering a
        // device ID.
        if (rootBeer.isRooted()) {

            onError(R.string.root_break);

            finish();

        } else {

            String IMEI = CommonUtils.getDeviceID(getApplicationContext());

            // An empty device ID shows imei_break and finishes; otherwise the ID is registered
            // before onViewPrepared is called.
            if (!IMEI.isEmpty()) {

                mPresenter.onRegisterIMEI(IMEI);
                mPresenter.onViewPrepared();

            } else {
                onError(R.string.imei_break);

                finish();

            }

        }

    }

    @Override
    public void onUserCredentialStatus(boolean hasUser) {

        if (hasUser) {
            showLoginFragment();
        } else {
            showRegisterFragment();
        }
    }

    @Override
    public void showRegisterFragment() {

        RegisterFragment fragment = RegisterFragment.newInstance();

        // After registration the password goes to the fingerprint fragment only if RxFingerprint
        // reports it available; otherwise login is shown and the password is dropped.
        fragment.setCallBack(new RegisterFragment.CallBack() {
            @Override
            public void onSuccessRegistered(String password) {

                if (RxFingerprint.isAvailable(getApplicationContext())) {

                    showFingerFragment(password);

                } else {

                    showLoginFragment();

                }
            }
        });

        // Each step replaces whatever sits in credential_layout with no back-stack entry, so Back
        // does not return to an earlier step.
        getSupportFragmentManager()
                .beginTransaction()
                .disallowAddToBackStack()
                .replace(R.id.credential_layout, fragment, RegisterFragment.TAG)
                .commit();

    }

    @Override
    public void showLoginFragment() {

        LoginFragment fragment = LoginFragment.newInstance();

        // Login receives the integration values read in setUp, and its callback can move on to the
        // fingerprint fragment with a password.
        fragment.setCallBack(mIntegratedValue,
                mIntegratedChannel,
                mIntegratedSerial,
                mIntegratedAction,
                new LoginFragment.CallBack() {

                    @Override
                    public void showFingerPrint(String password) {

                        showFingerFragment(password);

                    }

                });

        getSupportFragmentManager()
                .beginTransaction()
                .disallowAddToBackStack()
                .replace(R.id.credential_layout, fragment, LoginFragment.TAG)
                .commit();

    }

    @Override
    public void showFingerFragment(String password) {

        FingerPrintFragment fragment = FingerPrintFragment.newInstance();

        // The fingerprint fragment gets the same values plus the password; dismissing it falls
        // back to the login fragment.
        fragment.setCallBack(mIntegratedValue,
                mIntegratedChannel,
                mIntegratedSerial,
                mIntegratedAction,
                password, new FingerPrintFragment.CallBack() {
                    @Override
                    public void onFingerPrintDismiss() {

                        showLoginFragment();

                    }
                });

        getSupportFragmentManager()
                .beginTransaction()
                .disallowAddToBackStack()
                .replace(R.id.credential_layout, fragment, FingerPrintFragment.TAG)
                .commit();

    }

}
