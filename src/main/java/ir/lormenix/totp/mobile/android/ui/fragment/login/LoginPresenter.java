/*
 * Drives the login screen: each action loads the stored user list through the interactor on the io
 * scheduler, handles it on the ui scheduler and reports back to the view, with every subscription
 * added to the shared CompositeDisposable. The first user in the list carries the failed-attempt
 * count and the time of the last failure, and together they decide whether a login is blocked: 5
 * failures lock for 30 seconds, 6 for 60, 7 for 180, 8 for 1800, 9 for 3600, and 10 or more wipe
 * the tables and open the credential screen. A typed password is hashed with the stored salt and
 * then encrypted with the stored IV. It matches only if the result equals the stored value. A
 * correct login resets the counters and puts both derived values in the UserCredential instance.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.login;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.data.database.entity.UserEntity;
import ir.lormenix.totp.mobile.android.rx.SchedulerProvider;
import ir.lormenix.totp.mobile.android.ui.base.BasePresenter;
import ir.lormenix.totp.mobile.android.utils.AESCrypt;
import ir.lormenix.totp.mobile.android.utils.CommonUtils;
import ir.lormenix.totp.mobile.android.utils.UserCredential;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class LoginPresenter<V extends LoginMvpView, I extends LoginMvpInteractor>
        extends BasePresenter<V, I> implements LoginMvpPresenter<V, I> {

    /**
     * Last user list loaded from the interactor; each subscription overwrites it and only its
     * first element is ever read.
     */
    private List<UserEntity> mUser;

    @Inject
    public LoginPresenter(I mvpInteractor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(mvpInteractor, schedulerProvider, compositeDisposable);
    }

    /**
     * Shows the first user's fingerprint-password state and, if that user's lock tier is still
     * running, shows the tier's error and the remaining lock time in milliseconds. It runs on view
     * setup and again after the fifth or later failed login. Example: count 6, last failure 20 s
     * ago, gives time 20, which is within 60, so onLockedTime gets 60000 - 20000 = 40000.
     */
    @Override
    public void onViewPrepared() {
        getCompositeDisposable().add(getInteractor()
                .getUser()
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(users -> {
            this.mUser = users;
            // A null or empty list shows nothing; a count below 5 or above 9, or a lock whose
            // window has passed, shows only the fingerprint state.
            if (users != null) {
                if (this.mUser.size() > 0) {
                    UserEntity entity = this.mUser.get(0);
                    getMvpView().onShowFingerPassword(entity.getPasswordFinger());
                    if (entity.getLoginTryCount() == 5) {
                        // Elapsed whole seconds since the last failure, truncated by integer
                        // division; the remaining time a few lines down is worked out again in
                        // milliseconds from a fresh clock read.
                        long time = (System.currentTimeMillis() - entity.getFailedLogin()) / 1000;
                        // The bound is inclusive on truncated seconds, so the lock applies while
                        // fewer than 31 whole seconds have passed.
                        if (time <= 30) {
                            getMvpView().onError(R.string.invalid_password_five_time);
                            getMvpView().onLockedTime((30 * 1000) - (System.currentTimeMillis() - entity.getFailedLogin()));
                        }
                    } else if (entity.getLoginTryCount() == 6) {
                        long time = (System.currentTimeMillis() - entity.getFailedLogin()) / 1000;
                        if (time <= 60) {
                            getMvpView().onError(R.string.invalid_password_six_time);
                            getMvpView().onLockedTime((60 * 1000) - (System.currentTimeMillis() - entity.getFailedLogin()));
                        }
                    } else if (entity.getLoginTryCount() == 7) {
                        long time = (System.currentTimeMillis() - entity.getFailedLogin()) / 1000;
                        if (time <= 180) {
                            getMvpView().onError(R.string.invalid_password_seven_time);
                            getMvpView().onLockedTime((180 * 1000) - (System.currentTimeMillis() - entity.getFailedLogin()));
                        }
                    } else if (entity.getLoginTryCount() == 8) {
                        long time = (System.currentTimeMillis() - entity.getFailedLogin()) / 1000;
                        if (time <= 1800) {
                            getMvpView().onError(R.string.invalid_password_eight_time);
                            getMvpView().onLockedTime((1800 * 1000) - (System.currentTimeMillis() - entity.getFailedLogin()));
                        }
                    } else if (entity.getLoginTryCount() == 9) {
                        long time = (System.currentTimeMillis() - entity.getFailedLogin()) / 1000;
                        if (time <= 3600) {
                            getMvpView().onError(R.string.invalid_password_nine_time);
                            getMvpView().onLockedTime((3600 * 1000) - (System.currentTimeMillis() - entity.getFailedLogin()));
                        }
                    }
                }
            }
        }, throwable -> {
            // A failed load is logged through Timber with an empty message and leaves the view as
            // it is.
            Timber.i("");
        }));
    }

    /**
     * Rejects an empty password, enforces the lock tiers, then compares the derived password with
     * the stored one and updates the attempt counters either way.
     */
    @Override
    public void onLoginClick(String password) {
        getCompositeDisposable().add(getInteractor().
                getUser()
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(users -> {
            // The empty check runs only after the user list arrives, so an empty password still
            // costs a database read.
            if (password.length() == 0) {
                getMvpView().onError(R.string.data_validation_password_null);
                return;
            }
            this.mUser = users;
            // Needs at least one stored user; with an empty list, get(0) throws and the error
            // handler at the end receives the exception.
            UserEntity entity = this.mUser.get(0);
            // Lockout time grows with the number of failed attempts
            if (entity.getLoginTryCount() == 5) {
                // Inside the lock window the attempt is refused before the password is checked;
                // once the window has passed, the failure time is cleared and saved but the count
                // stays at 5, so the next wrong password raises it to 6.
                long time = (System.currentTimeMillis() - entity.getFailedLogin()) / 1000;
                if (time <= 30) {
                    getMvpView().onError(R.string.invalid_password_five_time);
                    return;
                } else {
                    entity.setFailedLogin(0L);
                    onUpdateUser(entity);
                }
            } else if (entity.getLoginTryCount() == 6) {
                long time = (System.currentTimeMillis() - entity.getFailedLogin()) / 1000;
                if (time <= 60) {
                    getMvpView().onError(R.string.invalid_password_six_time);
                    return;
                } else {
                    entity.setFailedLogin(0L);
                    onUpdateUser(entity);
                }
            } else if (entity.getLoginTryCount() == 7) {
                long time = (System.currentTimeMillis() - entity.getFailedLogin()) / 1000;
                if (time <= 180) {
                    getMvpView().onError(R.string.invalid_password_seven_time);
                    return;
                } else {
                    entity.setFailedLogin(0L);
                    onUpdateUser(entity);
                }
            } else if (entity.getLoginTryCount() == 8) {
                long time = (System.currentTimeMillis() - entity.getFailedLogin()) / 1000;
                if (time <= 1800) {
                    getMvpView().onError(R.string.invalid_password_eight_time);
                    return;
                } else {
                    entity.setFailedLogin(0L);
                    onUpdateUser(entity);
                }
            } else if (entity.getLoginTryCount() == 9) {
                long time = (System.currentTimeMillis() - entity.getFailedLogin()) / 1000;
                if (time <= 3600) {
                    getMvpView().onError(R.string.invalid_password_nine_time);
                    return;
                } else {
                    entity.setFailedLogin(0L);
                    onUpdateUser(entity);
                }
            } else if (entity.getLoginTryCount() >= 10) {
                getMvpView().onError(R.string.invalid_password_ten_time);
                getInteractor().dropTables();
                getMvpView().openCredentialActivity();
                return;
            }

            // The typed password is hashed with the stored salt, and encrypt is given that hash
            // and the typed password under the stored IV; a match means the output equals the
            // stored password string exactly.
            String hashPassword = CommonUtils.generatePassword(getInteractor().getSalt(), password);
            String encryptedPassword = new AESCrypt(getInteractor().getIV()).encrypt(hashPassword, password);
            if (entity.getPassword().equals(encryptedPassword)) {
                // On success the previous last-login time moves into preLogin, the new time is
                // stamped, and all failure state is zeroed before saving.
                entity.setPreLogin(entity.getLastLogin());
                entity.setLastLogin(System.currentTimeMillis());
                entity.setLoginStatus(0);
                entity.setFailedLogin(0L);
                entity.setLoginTryCount(0);
                onUpdateUser(entity);
                UserCredential.getInstance().setHashPassword(hashPassword);
                UserCredential.getInstance().setEncryptedPassword(encryptedPassword);
                getMvpView().onLoginSuccess();
            } else {
                // A failure records its time and raises the count. From the fifth failure on,
                // onViewPrepared reloads the user to show the new lock and its remaining time in
                // place of the plain error. Example: count 4 becomes 5, so the 30 s lock is shown.
                entity.setFailedLogin(System.currentTimeMillis());
                entity.setLoginTryCount(entity.getLoginTryCount() + 1);
                onUpdateUser(entity);
                getMvpView().onLoginFailed();
                if (entity.getLoginTryCount() < 5) {
                    getMvpView().onError(R.string.data_validation_password_null);
                } else {
                    onViewPrepared();
                }
            }

        }, throwable -> {
            Timber.i("");
        }));
    }

    /**
     * Checks the password the same way as login, but with no lock tiers, no counter changes and no
     * saved user; on a match it stores both derived values and hands the plain password to the
     * view.
     */
    @Override
    public void onCheckClick(String password) {
        getCompositeDisposable().add(getInteractor().
                getUser()
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(users -> {
            if (password.length() == 0) {
                getMvpView().onError(R.string.data_validation_password_null);
                return;
            }

            this.mUser = users;
            UserEntity entity = this.mUser.get(0);
            String hashPassword = CommonUtils.generatePassword(getInteractor().getSalt(), password);
            String encryptedPassword = new AESCrypt(getInteractor().getIV()).encrypt(hashPassword, password);
            if (entity.getPassword().equals(encryptedPassword)) {
                UserCredential.getInstance().setHashPassword(hashPassword);
                UserCredential.getInstance().setEncryptedPassword(encryptedPassword);
                getMvpView().onCheckSuccess(password);
            } else {
                getMvpView().onLoginFailed();
                getMvpView().onError(R.string.data_validation_password_null);
            }
        }, throwable -> {
            Timber.i("");
        }));
    }

    /**
     * Passes the stored fingerprint-enabled flag straight to the view, with no scheduler involved.
     */
    @Override
    public void onFingerPrintStatus() {
        getMvpView().enabledFingerPrint(getInteractor().isFingerPrintEnabled());
    }

    @Override
    public void onFingerPrintRegistered() {
        getInteractor().setFingerPrintEnabled(true);
    }

    /**
     * Saves a user on the io scheduler and reports login success once the insert emits; insert
     * errors are dropped.
     */
    @Override
    public void onInsertUser(UserEntity entity) {
        getCompositeDisposable().add(getInteractor()
                .insertUser(entity)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                getMvpView().onLoginSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }

    /**
     * Saves the entity in the background with both result and error ignored; callers above go on
     * without waiting, so the view can change before the write lands.
     */
    @Override
    public void onUpdateUser(UserEntity entity) {
        getCompositeDisposable().add(getInteractor()
                .updateUser(entity)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(new Consumer<Void>() {
            @Override
            public void accept(Void aVoid) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }

    /**
     * Resets the app for a forgotten password: tables dropped, registered flag cleared and the
     * stored password removed, in that order, before the credential activity opens.
     */
    @Override
    public void onForgotPassword() {
        getInteractor().dropTables();
        getInteractor().setRegistered(false);
        getInteractor().removePassword();
        getMvpView().openCredentialActivity();
    }
}
