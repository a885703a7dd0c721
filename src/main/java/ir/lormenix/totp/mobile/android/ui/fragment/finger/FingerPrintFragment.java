/*
 * Shows a screen that offers to register a fingerprint, with a confirm button that opens a
 * fingerprint dialog and a cancel button that reports dismissal through CallBack. setCallBack must
 * run before either button is pressed, because both click paths read the fields it fills. When the
 * dialog succeeds, the password is hashed with the presenter's salt and encrypted with the
 * presenter's IV. Both results go into the UserCredential singleton, the presenter is told
 * registration finished, and the main activity opens with the four integrated values. The
 * presenter is injected and attached in onCreateView only when an activity component exists.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.finger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.di.component.ActivityComponent;
import ir.lormenix.totp.mobile.android.ui.base.BaseFragment;
import ir.lormenix.totp.mobile.android.ui.dialog.fingerprint.FingerPrintDialog;
import ir.lormenix.totp.mobile.android.utils.AESCrypt;
import ir.lormenix.totp.mobile.android.utils.CommonUtils;
import ir.lormenix.totp.mobile.android.utils.UserCredential;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.inject.Inject;

import timber.log.Timber;

public class FingerPrintFragment extends BaseFragment
        implements FingerPrintMvpView {

    public static final String TAG = "FingerPrintFragment";

    /**
     * Set by component.inject in onCreateView, and stays null if no component was available there.
     */
    @Inject
    FingerPrintMvpPresenter<FingerPrintMvpView, FingerPrintMvpInteractor> mPresenter;

    /**
     * The four integrated values are not used here; they pass unchanged to openMainActivity after
     * a successful registration.
     */
    private String mIntegratedValue;
    private long mIntegratedChannel;
    private String mIntegratedSerial;
    private String mIntegratedAction;
    /**
     * Plain password given to the dialog, then used as the hashing input and as the second
     * argument to encrypt.
     */
    private String mPassword;
    private CallBack mCallBack;

    public interface CallBack {
        void onFingerPrintDismiss();
    }

    /**
     * The Bundle stays empty, so everything this fragment needs lives only in the fields filled by
     * setCallBack, not in its arguments.
     */
    public static FingerPrintFragment newInstance() {
        Bundle args = new Bundle();
        FingerPrintFragment fragment = new FingerPrintFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_fingerprint, container, false);

        ActivityComponent component = getActivityComponent();
        // Without a component, injection, view binding and presenter attachment are all skipped
        // together.
        if (component != null) {
            component.inject(this);

            // The base fragment keeps the Unbinder so the click listeners bound here can be
            // released later.
            setUnBinder(ButterKnife.bind(this, view));

            // Attaching must follow inject, since mPresenter is null until then.
            mPresenter.onAttach(FingerPrintFragment.this);
        }

        return view;
    }

    @Override
    protected void setUp(View view) {
        mPresenter.onViewPrepared();
    }

    public void setCallBack(String integratedValue, long integratedChannel, String integratedSerial, String integratedAction,
                            String password, CallBack callBack) {
        mIntegratedValue = integratedValue;
        mIntegratedChannel = integratedChannel;
        mIntegratedSerial = integratedSerial;
        mIntegratedAction = integratedAction;
        mPassword = password;
        mCallBack = callBack;
    }

    @OnClick(R.id.btnConfirm)
    void onConfirmClick(View v) {
        openFingerPrintDialog();
    }

    @OnClick(R.id.btnCancel)
    void onCancelClick(View v) {
        // Only notifies the holder; the fragment does not remove itself.
        mCallBack.onFingerPrintDismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void openFingerPrintDialog() {
        FingerPrintDialog dialog = FingerPrintDialog.newInstance();
        // The dialog receives the presenter's current salt and the password before it is shown.
        dialog.setRegisterCallBack(mPresenter.onRetrieveSalt(), mPassword, new FingerPrintDialog.CallBack() {
            @Override
            public void onSuccessFingerPrint(String salt) {
                try {
                    // The salt from the dialog goes to the presenter first, and the hash below
                    // reads the salt back from the presenter rather than using this parameter.
                    mPresenter.onUpdateUser(salt);

                    String hashedPassword = CommonUtils.generatePassword(mPresenter.onRetrieveSalt(), mPassword);

                    // The IV comes from the presenter, so the encrypted password depends on both
                    // the stored IV and mPassword.
                    AESCrypt aesCrypt = new AESCrypt(mPresenter.onRetrieveIV());
                    String encryptedPassword = aesCrypt.encrypt(hashedPassword, mPassword);

                    UserCredential.getInstance().setHashPassword(hashedPassword);
                    UserCredential.getInstance().setEncryptedPassword(encryptedPassword);

                    mPresenter.onFingerPrintRegistered();

                    openMainActivity(mIntegratedValue, mIntegratedChannel, mIntegratedSerial, mIntegratedAction);
                } catch (final NoSuchAlgorithmException ex) {
                    Timber.e(ex);
                } catch (final InvalidKeySpecException ex) {
                    Timber.e(ex);
                } catch (final Exception ex) {
                    Timber.e(ex);
                }
            }

            @Override
            public void onFailedFingerPrint() {
                // A failed scan only shows an error, and the user stays on this screen and can
                // press confirm again.
                onError(getString(R.string.fingerprint_failed));
            }
        });
        dialog.show(getFragmentManager());
    }


}
