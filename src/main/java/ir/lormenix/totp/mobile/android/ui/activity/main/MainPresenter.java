/*
 * Runs the main card list. onViewPrepared loads the stored users and cards into two fields, and
 * every later action works on the in-memory card list by position. Removing a card first decrypts
 * two request fields and calls the server. Only a result code of zero then deletes the local row
 * and the list entry. Renaming and marking write the changed cards back through the interactor. A
 * password unlock is checked against the first stored user, while a fingerprint unlock succeeds
 * directly. Every subscription runs on the io scheduler, delivers on the ui scheduler, and joins
 * the shared CompositeDisposable.
 */
package ir.lormenix.totp.mobile.android.ui.activity.main;

import com.androidnetworking.error.ANError;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.data.database.entity.CardEntity;
import ir.lormenix.totp.mobile.android.data.database.entity.UserEntity;
import ir.lormenix.totp.mobile.android.model.card.remove.RemoveCardRequest;
import ir.lormenix.totp.mobile.android.model.card.remove.RemoveCardResult;
import ir.lormenix.totp.mobile.android.model.update.CheckUpdateResult;
import ir.lormenix.totp.mobile.android.rx.SchedulerProvider;
import ir.lormenix.totp.mobile.android.ui.base.BasePresenter;
import ir.lormenix.totp.mobile.android.utils.AESCrypt;
import ir.lormenix.totp.mobile.android.utils.UserCredential;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainPresenter<V extends MainMvpView, I extends MainMvpInteractor> extends BasePresenter<V, I>
        implements MainMvpPresenter<V, I> {

    /**
     * Filled asynchronously by onViewPrepared and null until the user query emits, so
     * onEnteredPassword does nothing before then.
     */
    private List<UserEntity> mUser ;
    /**
     * The same list instance is handed to the view and is refilled rather than replaced, so
     * positions coming from the view index straight into it.
     */
    private List<CardEntity> mCards = new ArrayList<>() ;

    @Inject
    public MainPresenter(I mvpInteractor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(mvpInteractor, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewPrepared() {
        // The user and card queries run independently, so cards can reach the view before mUser is
        // set.
        getCompositeDisposable().add(getInteractor().getUser()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(users -> mUser = users, throwable -> {
                    getMvpView().onError(R.string.default_error);
                }));

        getCompositeDisposable().add(getInteractor().getCards()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<List<CardEntity>>() {
                    @Override
                    public void accept(List<CardEntity> cardEntities) {
                        // Clearing first makes each emission replace the contents, so a later
                        // emission from the repository does not duplicate entries.
                        mCards.clear() ;
                        mCards.addAll(cardEntities) ;
                        getMvpView().onShowCards(mCards);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        getMvpView().onError(R.string.default_error);
                    }
                }));
    }

    @Override
    public void removeCardClick(RemoveCardRequest request, int position, String phoneId) {
        // The request arrives with an encrypted activation code and token serial. Both are
        // decrypted with the stored hash password and the interactor's IV before the request is
        // sent.
        String hashPassword = UserCredential.getInstance().getHashPassword();
        try {
            request.setActivationCode(new AESCrypt(getInteractor().getIV()).decrypt(hashPassword, request.getActivationCode()));
            request.setTokenSerialNo(new AESCrypt(getInteractor().getIV()).decrypt(hashPassword, request.getTokenSerialNo()));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            getMvpView().onError(R.string.default_error);
            // Returning before showLoading means a decryption failure leaves no loading indicator
            // to hide.
            return;
        }
        getMvpView().showLoading();
        request.setPhoneId(phoneId);
        getCompositeDisposable().add(getInteractor().removeCard(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<RemoveCardResult>() {
                    @Override
                    public void accept(RemoveCardResult removeCardResult) {
                        // A result code of 0 means success. Any other code hides the loading
                        // indicator and shows the text from getResponseDescFa.
                        if(removeCardResult.getResultCode() == 0) {
                            // The order matters because removeLocalCard reads the PAN and channel
                            // id from mCards.get(position) while it builds its call. For cards A,
                            // B, C and position 1, B's row is deleted first, then B leaves the
                            // list, giving A, C.
                            removeLocalCard(position);
                            mCards.remove(position);
                            getMvpView().onShowCards(mCards);
                            getMvpView().hideLoading();
                            getMvpView().showMessage(R.string.remove_card_done);
                        } else {
                            getMvpView().hideLoading();
                            getMvpView().onError(removeCardResult.getResponseDescFa());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        getMvpView().hideLoading();
                        // Only an ANError is passed on with its details. Any other throwable
                        // reaches handleApiError as null.
                        ANError error = throwable instanceof ANError ? (ANError) throwable : null;
                        handleApiError(error);
                    }
                }));
    }

    @Override
    public void removeLocalCard(int position) {
        // Both arguments are read from the current list at once, so an out-of-range position
        // throws before anything is subscribed. The success consumer is empty, so neither the list
        // nor the view changes here; removeCardClick updates them itself.
        getCompositeDisposable().add(getInteractor().removeCard(mCards.get(position).getPan() , mCards.get(position).getChannelId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void aVoid) {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        getMvpView().onError(R.string.default_error);
                    }
                }));
    }

    @Override
    public void markCard(int position) {
        // Clears the mark on every other card and writes each one back, even cards already
        // unmarked, so at most one card stays marked. Example: with three cards and card 1
        // unmarked, cards 0 and 2 are set false and card 1 becomes true. Calling it again on 1
        // toggles card 1 back, leaving none marked.
        for (int i = 0 ; i < mCards.size() ; i ++){
            if(i != position){
                mCards.get(i).setMarked(false);
                updateCard(mCards.get(i));
            }
        }

        mCards.get(position).setMarked(!mCards.get(position).getMarked());
        updateCard(mCards.get(position));
    }

    @Override
    public void updateCard(int position, String title) {
        // The list's own entity is changed in place, so the title changes in memory before the
        // write finishes. A failed write shows nothing to the user.
        CardEntity entity = mCards.get(position) ;
        entity.setTitle(title);
        getCompositeDisposable().add(getInteractor().updateCard(entity)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void aVoid) {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                }));
    }

    /**
     * Private overload used by markCard. It writes the entity as it is and, like the public
     * updateCard, does nothing on success or failure.
     */
    private void updateCard(CardEntity entity) {
        getCompositeDisposable().add(getInteractor().updateCard(entity)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void aVoid) {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                }));
    }

    @Override
    public void onEnteredPassword(String password , int position) {
        // Nothing happens, not even an error message, until at least one user has been loaded.
        // Only the first user's password is compared.
        if(mUser != null && mUser.size() > 0){
            UserEntity entity = mUser.get(0) ;

            try {
                // An empty entry and a wrong password both show the same message.
                if (!password.isEmpty()) {
                    if (entity.getPassword().equals(password)) {
                        getMvpView().onSuccessLogin(position);
                    } else {
                        getMvpView().onError(R.string.data_validation_password_null);
                    }
                } else {
                    getMvpView().onError(R.string.data_validation_password_null);
                }

            } catch (Exception e) {
                // Any exception, such as a null stored password, is only printed, and the view
                // receives no message.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFingerPrintEnable() {
        // Reads the flag from the interactor and passes it to the view unchanged.
        getMvpView().showFingerPrintEnabled(getInteractor().isFingerPrintEnabled());
    }

    @Override
    public void onTouchedFingerPrint(int position) {
        // No check is made here; reaching this method counts as a successful unlock for the given
        // position.
        getMvpView().onSuccessLogin(position);
    }

    @Override
    public void checkUpdate() {
        getCompositeDisposable().add(getInteractor().checkUpdate()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CheckUpdateResult>() {
                    @Override
                    public void accept(CheckUpdateResult checkUpdateResult) {
                        // A forced update takes priority. The optional prompt is checked only when
                        // isForceUpdate is false, and nothing is shown if neither flag is set.
                        if (checkUpdateResult.getResultCode() == 0) {
                            if(checkUpdateResult.isForceUpdate()){
                                getMvpView().showForceUpdate(
                                        checkUpdateResult.getVersion(),
                                        checkUpdateResult.getUrl(),
                                        checkUpdateResult.getContentMessage()
                                );
                            } else {
                                if(checkUpdateResult.isNewVersionIsAvailable()){
                                    getMvpView().showMinorUpdate(
                                            checkUpdateResult.getVersion(),
                                            checkUpdateResult.getUrl()
                                    );
                                }
                            }
                        } else {
                            getMvpView().onError(checkUpdateResult.getResponseDescFa());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failure only hides the loading indicator and reports no error. This
                        // method never shows that indicator itself.
                        getMvpView().hideLoading();
                    }
                }));

    }

}
