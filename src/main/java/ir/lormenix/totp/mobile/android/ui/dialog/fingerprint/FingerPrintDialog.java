/*
 * Runs one fingerprint prompt in one of two modes. In register mode, a password is encrypted
 * behind the fingerprint; in authenticate mode, a stored encrypted value is decrypted. A caller
 * picks the mode and its inputs with setRegisterCallBack or setAuthCallBack before the dialog is
 * shown, and setUp then starts the prompt and keeps its subscription. Outcomes go to CallBack: a
 * rejected finger reports failure but leaves the prompt open, while success or an error reports
 * and closes the dialog. onDismiss disposes the subscription, which ends the prompt.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.fingerprint;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.mtramin.rxfingerprint.EncryptionMethod;
import com.mtramin.rxfingerprint.RxFingerprint;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.di.component.ActivityComponent;
import ir.lormenix.totp.mobile.android.ui.base.BaseDialog;

import timber.log.Timber;

public class FingerPrintDialog extends BaseDialog {

    private static final String TAG = "FingerPrintFragment";

    /**
     * In authenticate mode this holds the encrypted value to decrypt; after a successful
     * registration it holds the newly produced encrypted value.
     */
    private String mFingerPasswordEncrypted = "";

    /**
     * Starts as an empty disposable, so onDismiss can dispose it even if no prompt was ever
     * started.
     */
    private Disposable fingerprintDisposable = Disposables.empty();

    /**
     * True by default, so if neither setter is called the dialog runs in register mode.
     */
    private boolean isRegister = true;

    private String mSalt;

    private String mPassword;

    private CallBack mCallBack;

    public static FingerPrintDialog newInstance() {
        FingerPrintDialog fragment = new FingerPrintDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fingerprint, container, false);

        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
        }

        return view;
    }

    /**
     * Each setter leaves the other mode's input untouched, and whichever setter is called last
     * decides the mode.
     */
    public void setRegisterCallBack(String salt, String password, CallBack callBack) {
        isRegister = true;
        mSalt = salt;
        mPassword = password;
        mCallBack = callBack;
    }

    public void setAuthCallBack(String salt, String encrypted, CallBack callBack) {
        isRegister = false;
        mSalt = salt;
        mFingerPasswordEncrypted = encrypted;
        mCallBack = callBack;
    }

    @Override
    protected void setUp(View view) {
        startTraditional();

    }

    /**
     * Traditional fingerprint: directly prompt the user for the fingerprint by using the {@link RxFingerprint} class.
     * The observable returned by the encrypt or decrypt methods, will callback to the given Consumers
     */
    private void startTraditional() {
        if (isRegister) {

            // mSalt and mPassword come from setRegisterCallBack. The encrypted result is what a
            // later setAuthCallBack call needs as its encrypted argument.
            fingerprintDisposable = RxFingerprint.encrypt(EncryptionMethod.AES, mActivity, mSalt, mPassword)
                    .subscribe(
                            result -> {
                                switch (result.getResult()) {
                                    case FAILED:
                                        Timber.e("Fingerprint not recognized, try again!");
                                        // There is no dismiss here, so the prompt stays open and
                                        // the user can try again. Each rejected attempt calls
                                        // onFailedFingerPrint once.
                                        mCallBack.onFailedFingerPrint();
                                        break;
                                    case HELP:
                                        // HELP carries a hint message and is only logged.
                                        Timber.i(result.getMessage());
                                        break;
                                    case AUTHENTICATED:
                                        mFingerPasswordEncrypted = result.getEncrypted();
                                        // The caller receives the encrypted value before the
                                        // dialog is dismissed.
                                        mCallBack.onSuccessFingerPrint(mFingerPasswordEncrypted);
                                        dismiss();
                                        Timber.i(mFingerPasswordEncrypted);
                                        break;
                                }

                            }, e -> {
                                // An error, such as a lockout or a key that is no longer valid,
                                // is logged and reported as a failure, and the dialog closes.
                                RxFingerprint.keyInvalidated(e);
                                Timber.e("encrypt" + e);
                                mCallBack.onFailedFingerPrint();
                                dismiss();
                            });

        } else {

            // Mirrors the register branch, but decrypts the value passed to setAuthCallBack and,
            // on success, hands the plain text to onSuccessFingerPrint.
            fingerprintDisposable = RxFingerprint.decrypt(EncryptionMethod.AES, mActivity, mSalt, mFingerPasswordEncrypted)
                    .subscribe(
                            result -> {
                                switch (result.getResult()) {
                                    case FAILED:
                                        Timber.e("Fingerprint not recognized, try again!");
                                        mCallBack.onFailedFingerPrint();
                                        break;
                                    case HELP:
                                        Timber.i(result.getMessage());
                                        break;
                                    case AUTHENTICATED:
                                        String decrypted = result.getDecrypted();
                                        mCallBack.onSuccessFingerPrint(decrypted);
                                        dismiss();
                                        break;
                                }
                            }, e -> {
                                RxFingerprint.keyInvalidated(e);
                                Timber.e("encrypt" + e);
                                mCallBack.onFailedFingerPrint();
                                dismiss();
                            });

        }

    }

    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, TAG);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The success and error paths call dismiss(), so they also end up here and release the
        // fingerprint subscription. Closing the dialog any other way stops the prompt as well.
        fingerprintDisposable.dispose();
    }

    public interface CallBack {

        void onFailedFingerPrint();

        void onSuccessFingerPrint(String result);

    }

}
