/*
 * Asks the user to unlock the app, either by typing a password or, when enabled and supported, by
 * fingerprint, and passes the result to a callback the caller provides. setCallBack must run
 * before setUp, because it supplies the enabled flag, IV, salt and callback that setUp and the
 * click handler read. A typed password is derived with the salt and then encrypted with the IV
 * before it is handed on. A recognized fingerprint instead hands on the encrypted password already
 * stored in UserCredential.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mtramin.rxfingerprint.RxFingerprint;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.di.component.ActivityComponent;
import ir.lormenix.totp.mobile.android.ui.base.BaseDialog;
import ir.lormenix.totp.mobile.android.utils.AESCrypt;
import ir.lormenix.totp.mobile.android.utils.CommonUtils;
import ir.lormenix.totp.mobile.android.utils.UserCredential;

import timber.log.Timber;

public class InAppAuthDialog extends BaseDialog {
    private static final String TAG = "LogoutDialog";

    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    private CallBack mCallBack;
    /**
     * Starts as an empty disposable, so onDismiss can dispose it even when fingerprint
     * authentication never started.
     */
    private Disposable fingerprintDisposable = Disposables.empty();
    private boolean mIsEnabled;
    private String mIV;
    private String mSalt;

    public static InAppAuthDialog newInstance() {
        InAppAuthDialog fragment = new InAppAuthDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_login, container, false);

        ActivityComponent component = getActivityComponent();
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
        setCancelable(false);
        // A fingerprint is listened for only when the device supports it and the caller enabled
        // it. Otherwise the message from the layout stays in place and only the typed password is
        // accepted.
        if (RxFingerprint.isAvailable(mActivity) && mIsEnabled) {
            tvMessage.setText(R.string.dialog_password_text_with_fingerprint);
            startTraditional();
        }
    }

    private void startTraditional() {
        fingerprintDisposable = RxFingerprint
                .authenticate(mActivity)
                .subscribe(
                        result -> {
                            // FAILED shows an error without closing the dialog, and HELP is only
                            // logged. AUTHENTICATED passes on the stored credential and dismisses.
                            // Any other result does nothing.
                            switch (result.getResult()) {
                                case FAILED:
                                    Timber.e("Fingerprint not recognized, try again!");
                                    onError(R.string.fingerprint_failed);
                                    break;
                                case HELP:
                                    Timber.i(result.getMessage());
                                    break;
                                case AUTHENTICATED:
                                    mCallBack.onEnteredPassword(UserCredential.getInstance().getEncryptedPassword());
                                    dismiss();
                                    break;
                            }
                        },
                        throwable -> {
                            // An error ends the fingerprint subscription and is only logged, which
                            // leaves the dialog open for typing the password.
                            RxFingerprint.keyInvalidated(throwable);
                            Timber.e("encrypt" + throwable);
                        }
                );
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Disposing here stops fingerprint listening however the dialog closes, whether from a
        // button click or a successful fingerprint.
        fingerprintDisposable.dispose();
    }

    @OnClick({R.id.btnConfirm, R.id.btnCancel})
    void onClickItem(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                try {
                    String password = etPassword.getText().toString();
                    // The salt and the raw password produce a derived value, which an AESCrypt
                    // built from the stored IV encrypts, with the raw password passed as the
                    // second argument. If any step throws, the trace is printed and the callback
                    // is skipped, but the dialog still closes.
                    String hashPassword = CommonUtils.generatePassword(mSalt, password);
                    String encryptedPassword = new AESCrypt(mIV).encrypt(hashPassword, password);
                    mCallBack.onEnteredPassword(encryptedPassword);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                dismiss();
                break;
            case R.id.btnCancel:
                dismiss();
                break;
        }
        dismiss();
    }

    public void setCallBack(boolean isEnabled, String iv, String salt, CallBack callBack) {
        this.mCallBack = callBack;
        this.mIsEnabled = isEnabled;
        this.mIV = iv;
        this.mSalt = salt;
    }

    public interface CallBack {
        void onEnteredPassword(String password);

        void onTouchedFingerPrint();
    }
}
