/*
 * Registration screen. After injection and view binding in onCreateView, a confirm click derives a
 * PBKDF2 hash from the stored salt, encrypts the typed password under it with the stored IV, and
 * passes the resulting UserEntity with both raw entries to the presenter. The presenter answers
 * through openPasswordPolicyDialog or onRegistered, and onRegistered forwards the remembered
 * password to the CallBack the host set.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.data.database.entity.UserEntity;
import ir.lormenix.totp.mobile.android.data.preference.PreferencesHelper;
import ir.lormenix.totp.mobile.android.di.component.ActivityComponent;
import ir.lormenix.totp.mobile.android.ui.base.BaseFragment;
import ir.lormenix.totp.mobile.android.ui.dialog.credential.PasswordPolicyDialog;
import ir.lormenix.totp.mobile.android.utils.AESCrypt;
import ir.lormenix.totp.mobile.android.utils.CommonUtils;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Registration screen: a password and its confirmation. The user is stored with the password
 * encrypted the way LoginPresenter checks it.
 */
public class RegisterFragment extends BaseFragment implements RegisterMvpView {

    public static final String TAG = "RegisterFragment";

    @Inject
    RegisterMvpPresenter<RegisterMvpView, RegisterMvpInteractor> mPresenter;

    @Inject
    PreferencesHelper pref;

    @BindView(R.id.etPassword)
    EditText etPassword;

    @BindView(R.id.etRePassword)
    EditText etRePassword;

    /**
     * Must be set through setCallBack before registration completes, because onRegistered calls it
     * without a null check.
     */
    private CallBack mCallBack;

    /**
     * The password from the last confirm click, kept so onRegistered can pass it on.
     */
    private String mPassword;

    public static RegisterFragment newInstance() {
        Bundle args = new Bundle();
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);

        // Without a component, nothing is injected or bound and the presenter is not attached, so
        // the confirm button gets no handler.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            mPresenter.onAttach(this);
        }

        return view;
    }

    @Override
    protected void setUp(View view) {
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @OnClick(R.id.btnConfirm)
    void onConfirmClick(View view) {
        // Both fields are trimmed, so leading and trailing spaces never reach the hash.
        String password = etPassword.getText().toString().trim();
        String rePassword = etRePassword.getText().toString().trim();
        try {
            // Salted hash as the key, the plain password as the value, as LoginPresenter checks.
            String hashPassword = CommonUtils.generatePassword(pref.getSalt(), password);
            UserEntity entity = new UserEntity();
            // The same salt, IV and password always give the same ciphertext, so a later entry can
            // be compared by encrypting it the same way.
            entity.setPassword(new AESCrypt(pref.getIV()).encrypt(hashPassword, password));
            entity.setRegistered(true);
            mPassword = password;
            mPresenter.onInsertUser(entity, password, rePassword);
        } catch (Exception e) {
            // A salt that is not Base64, or any crypto failure, ends up here. It is only logged,
            // no entity reaches the presenter and the screen shows nothing.
            Timber.e(e);
        }
    }

    @Override
    public void openPasswordPolicyDialog() {
        PasswordPolicyDialog.newInstance().show(getFragmentManager());
    }

    @Override
    public void onRegistered() {
        mCallBack.onSuccessRegistered(mPassword);
    }

    public interface CallBack {
        void onSuccessRegistered(String password);
    }

}
