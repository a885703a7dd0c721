/*
 * Validates a new password and, if it passes, saves the user and marks the app registered. Checks
 * run in order, policy first and then the confirmation match, so a weak password that also
 * mismatches only opens the policy dialog. The insert runs on the io scheduler and its result is
 * handled on the ui scheduler.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.register;

import io.reactivex.disposables.CompositeDisposable;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.data.database.entity.UserEntity;
import ir.lormenix.totp.mobile.android.rx.SchedulerProvider;
import ir.lormenix.totp.mobile.android.ui.base.BasePresenter;
import ir.lormenix.totp.mobile.android.utils.CommonUtils;

import javax.inject.Inject;

public class RegisterPresenter<V extends RegisterMvpView, I extends RegisterMvpInteractor>
        extends BasePresenter<V, I> implements RegisterMvpPresenter<V, I> {

    @Inject
    public RegisterPresenter(I mvpInteractor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(mvpInteractor, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onInsertUser(UserEntity entity, String pass, String confirmPass) {
        if (!CommonUtils.isValidPassword(pass)) {
            getMvpView().openPasswordPolicyDialog();
        } else if (!pass.equals(confirmPass)) {
            getMvpView().onError(R.string.data_validation_password_dis_match);
        } else {
            // The user is saved only after both checks pass, and the subscription joins the shared
            // CompositeDisposable.
            getCompositeDisposable().add(getInteractor().insertUser(entity)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(aLong -> {
                // After the insert emits, removePassword and removeRegistered run before
                // setRegistered(true), and only then is the view told registration finished; an
                // insert error shows the default error instead.
                getInteractor().removePassword();
                getInteractor().removeRegistered();
                getInteractor().setRegistered(true);
                getMvpView().onRegistered();
            }, throwable -> {
                getMvpView().onError(R.string.default_error);
            }));
        }
    }
}
