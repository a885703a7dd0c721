/*
 * A login screen that takes a password, offers an optional fingerprint login, shows a lockout
 * countdown on the confirm button and opens a forgot-password dialog. onCreateView injects the
 * presenter, binds the views and attaches itself as the LoginMvpView, and setUp then asks the
 * presenter for initial state. Clicks are forwarded to the presenter, which can answer through the
 * LoginMvpView methods below; these clear the field, store the encrypted fingerprint password,
 * toggle fingerprint mode or start the lock timer. The integration values given to setCallBack are
 * passed on to openMainActivity once login succeeds.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mtramin.rxfingerprint.RxFingerprint;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.di.component.ActivityComponent;
import ir.lormenix.totp.mobile.android.ui.base.BaseFragment;
import ir.lormenix.totp.mobile.android.ui.dialog.fingerprint.FingerPrintDialog;
import ir.lormenix.totp.mobile.android.ui.dialog.forgot.ForgotDialog;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment implements LoginMvpView {

    public static final String TAG = "LoginFragment";

    private CallBack mCallBack;

    /**
     * Held until onLoginSuccess and forwarded unchanged; if setCallBack is never called they stay
     * null and the channel stays 0.
     */
    private String mIntegratedAction, mIntegratedSerial, mIntegratedValue;

    private long mIntegratedChannel;

    @Inject
    LoginMvpPresenter<LoginMvpView, LoginMvpInteractor> mPresenter;

    @BindView(R.id.layoutFingerPrint)
    LinearLayout layoutFingerPrint;

    @BindView(R.id.etPassword)
    EditText etPassword;

    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    /**
     * Set by onShowFingerPassword and handed to the fingerprint dialog; it stays null until the
     * presenter supplies it.
     */
    private String mFingerPasswordEncrypted;

    /**
     * Decides what a tap on the fingerprint row does: true opens the dialog, false starts the
     * password check that leads to registration.
     */
    private boolean mIsFingerPrintEnabled = false;

    /**
     * Only one lockout timer is kept, so a new lock replaces the running one instead of letting
     * two timers write to the button.
     */
    private CountDownTimer countDownTimer;

    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_login, container, false);

        ActivityComponent component = getActivityComponent();
        // With no component, nothing is injected or bound, so mPresenter and the view fields stay
        // null.
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            mPresenter.onAttach(this);
        }

        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (countDownTimer != null) {
            // CountDownTimer.cancel does not run onFinish, so it is called first to restore the
            // button text and re-enable both controls.
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
    }

    @Override
    protected void setUp(View view) {
        mPresenter.onViewPrepared();
        // The row's visibility depends only on device support; onFingerPrintStatus can then set
        // fingerprint mode through enabledFingerPrint.
        showFingerPrint(RxFingerprint.isAvailable(getActivity()));

        mPresenter.onFingerPrintStatus();
    }

    /**
     * Must run before onCheckSuccess, which calls mCallBack.
     */
    public void setCallBack(String integratedValue, long integratedChannel, String integratedSerial, String integratedAction, CallBack callBack) {
        mIntegratedValue = integratedValue;
        mIntegratedChannel = integratedChannel;
        mIntegratedSerial = integratedSerial;
        mIntegratedAction = integratedAction;
        this.mCallBack = callBack;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLoginSuccess() {
        openMainActivity(mIntegratedValue, mIntegratedChannel,
                mIntegratedSerial, mIntegratedAction);
    }

    @Override
    public void onLoginFailed() {
        etPassword.setText("");
    }

    @Override
    public void onCheckSuccess(String encrypt) {
        // Passes the trimmed text now in the field to the host, not the argument.
        mCallBack.showFingerPrint(etPassword.getText().toString().trim());
    }

    @Override
    public void onShowFingerPassword(String password) {
        mFingerPasswordEncrypted = password;
    }

    @OnClick(R.id.btnConfirm)
    void onConfirmClick(View view) {
        String password = etPassword.getText().toString().trim();
        mPresenter.onLoginClick(password);
    }

    @OnClick(R.id.layoutFingerPrint)
    void fingerPrintClick(View view) {
        if (mIsFingerPrintEnabled) {
            openFingerPrintDialog();
        } else {
            // An empty or all-space password shows a validation error and is not sent to the
            // presenter.
            String password = etPassword.getText().toString().trim();
            if (password.length() == 0) {
                onError(R.string.data_validation_password_null);
            } else {
                mPresenter.onCheckClick(password);
            }
        }
    }

    @Override
    public void openFingerPrintDialog() {
        FingerPrintDialog dialog = FingerPrintDialog.newInstance();
        // The dialog gets the presenter's salt and the stored encrypted password; on success the
        // fingerprint is marked registered before logging in with the password the dialog returns.
        dialog.setAuthCallBack(mPresenter.onRetrieveSalt(), mFingerPasswordEncrypted, new FingerPrintDialog.CallBack() {
            @Override
            public void onSuccessFingerPrint(String password) {
                mPresenter.onFingerPrintRegistered();
                mPresenter.onLoginClick(password);
            }

            @Override
            public void onFailedFingerPrint() {
                onError(R.string.fingerprint_failed);
            }
        });
        dialog.show(getFragmentManager());
    }

    @Override
    public void showFingerPrint(boolean check) {
        layoutFingerPrint.setVisibility(check ? View.VISIBLE : View.GONE);
    }

    @Override
    public void enabledFingerPrint(boolean isEnabled) {
        mIsFingerPrintEnabled = isEnabled;
    }

    @Override
    public void onLockedTime(long tickTime) {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
        // Ticks each second for tickTime ms. Example: 125000 ms gives 2 minutes and 125 - 120 = 5
        // seconds, shown as "02:05"; minutes are not capped, so 3600000 ms shows "60:00".
        countDownTimer = new CountDownTimer(tickTime, 1000) {
            @Override
            public void onTick(long millUntilFinished) {
                // Both controls are disabled on each tick, so they stay locked until onFinish.
                btnConfirm.setEnabled(false);
                layoutFingerPrint.setEnabled(false);

                String text = getString(R.string.user_blocked,
                        String.format(Locale.getDefault(),
                                "%02d:%02d",
                                TimeUnit.MILLISECONDS.toMinutes(millUntilFinished),
                                TimeUnit.MILLISECONDS.toSeconds(millUntilFinished) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millUntilFinished))));

                btnConfirm.setText(text);
            }

            @Override
            public void onFinish() {
                btnConfirm.setText(R.string.login_button);
                btnConfirm.setEnabled(true);
                layoutFingerPrint.setEnabled(true);
            }
        }.start();
    }

    @OnClick(R.id.btnForgot)
    void onForgotClick(View view) {
        ForgotDialog forgotDialog = ForgotDialog.newInstance();
        // The presenter's onForgotPassword runs only when the dialog calls back.
        forgotDialog.setCallBack(() -> mPresenter.onForgotPassword());
        forgotDialog.show(getFragmentManager());
    }

    /**
     * Implemented by the host to receive the typed password when fingerprint setup starts.
     */
    public interface CallBack {
        void showFingerPrint(String password);
    }

}
