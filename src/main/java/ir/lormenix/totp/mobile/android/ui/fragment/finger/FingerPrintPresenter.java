/*
 * Handles fingerprint enrolment. onUpdateUser reads the stored users off the main thread, writes
 * the ciphertext into the first one on the UI thread and passes it to updateUser, which saves it
 * back on the IO scheduler. onFingerPrintRegistered sets the enabled flag separately. Both
 * subscriptions go into the shared composite, so disposing it cancels any read or write still
 * pending.
 */
package ir.lormenix.totp.mobile.android.ui.fragment.finger;

import io.reactivex.disposables.CompositeDisposable;

import ir.lormenix.totp.mobile.android.data.database.entity.UserEntity;
import ir.lormenix.totp.mobile.android.rx.SchedulerProvider;
import ir.lormenix.totp.mobile.android.ui.base.BasePresenter;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presenter for fingerprint enrolment: stores the sensor's ciphertext on the user and turns
 * fingerprint login on.
 */
public class FingerPrintPresenter<V extends FingerPrintMvpView, I extends FingerPrintMvpInteractor>
        extends BasePresenter<V, I> implements FingerPrintMvpPresenter<V, I> {

    @Inject
    public FingerPrintPresenter(I mvpInteractor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(mvpInteractor, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewPrepared() {
    }

    /**
     * Stores the encrypted password from the fingerprint dialog as the first user's passwordFinger.
     */
    @Override
    public void onUpdateUser(String encrypted) {
        getCompositeDisposable().add(getInteractor()
                .getUser()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(users -> {
                    // An empty user list makes get(0) throw inside the consumer. RxJava routes
                    // that to the error handler, which only logs it, and nothing is saved.
                    UserEntity entity = users.get(0);
                    entity.setPasswordFinger(encrypted);
                    updateUser(entity);
                }, throwable -> Timber.e(throwable)));
    }

    @Override
    public void onFingerPrintRegistered() {
        // Set directly through the interactor; nothing here orders it against the asynchronous
        // write that onUpdateUser starts.
        getInteractor().setFingerPrintEnabled(true);
    }

    private void updateUser(UserEntity entity) {
        getCompositeDisposable().add(getInteractor()
                .updateUser(entity)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(aVoid -> {
                }, throwable -> Timber.e(throwable)));
    }
}
