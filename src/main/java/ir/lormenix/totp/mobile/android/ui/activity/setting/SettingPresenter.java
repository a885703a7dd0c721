/*
 * Changes the stored password and the fingerprint setting for the settings screen. A password
 * change runs as a chain of callbacks: read the user list, then the card list, then
 * convertCardsData checks the current password, saves a new credential and re-encrypts each card's
 * three secret fields. Work runs on the io scheduler and results arrive on the ui scheduler. Each
 * subscription joins the shared CompositeDisposable, so it is disposed together with that
 * container.
 */
package ir.lormenix.totp.mobile.android.ui.activity.setting;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.data.database.entity.CardEntity;
import ir.lormenix.totp.mobile.android.data.database.entity.UserEntity;
import ir.lormenix.totp.mobile.android.rx.SchedulerProvider;
import ir.lormenix.totp.mobile.android.ui.base.BasePresenter;
import ir.lormenix.totp.mobile.android.utils.AESCrypt;
import ir.lormenix.totp.mobile.android.utils.CommonUtils;
import ir.lormenix.totp.mobile.android.utils.UserCredential;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SettingPresenter<V extends SettingMvpView, I extends SettingMvpInteractor>
        extends BasePresenter<V, I>
        implements SettingMvpPresenter<V, I> {

    private List<CardEntity> mCardsDec = new ArrayList<>();
    private List<UserEntity> mUser;

    @Inject
    public SettingPresenter(I mvpInteractor,
                            SchedulerProvider schedulerProvider,
                            CompositeDisposable compositeDisposable) {
        super(mvpInteractor, schedulerProvider, compositeDisposable);
    }


    @Override
    public void onViewPrepared() {
        // Pushes the stored fingerprint flag to the view, so the switch starts in its saved state.
        getMvpView().onFingerPrintStatus(getInteractor().isFingerPrintEnabled());
    }

    @Override
    public void onDisableFingerPrint() {
        // Both writes to this flag in the presenter set it to false.
        getInteractor().setFingerPrintEnabled(false);
    }

    /* Get the user from the database, then get the cards,
       decrypt them and encrypt them again with the new credential,
       update the user's credential and update the cards. */
    private void changePass(String currentPassword, String newPassword) {
        // First step of the chain. The card read starts only once the user list arrives, so both
        // lists are in hand before any credential changes.
        getCompositeDisposable().add(getInteractor()
                .getUser()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<List<UserEntity>>() {
                    @Override
                    public void accept(List<UserEntity> list) {

                        getCards(list.get(0), currentPassword,newPassword);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                }));
    }

    private void getCards(UserEntity userEntity, String currentPassword, String newPassword) {
        // The user and both passwords ride along in the closure, so convertCardsData receives them
        // together with the card list.
        getCompositeDisposable().add(getInteractor()
                .getCards()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<List<CardEntity>>() {
                    @Override
                    public void accept(List<CardEntity> cardEntities) {

                        convertCardsData(userEntity,cardEntities,currentPassword,newPassword);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                }));
    }

    /**
     * Runs on the ui scheduler after both reads. It rebuilds the stored form of the typed current
     * password and compares it with the user's saved password. Only on a match does anything
     * change; otherwise the view gets a validation error. Any GeneralSecurityException reports the
     * default error instead.
     */
    private void convertCardsData(UserEntity userEntity,List<CardEntity> cards
            , String currentPassword,String newPassword) {
        try {
            // The typed password is hashed with the stored salt, then passed to encrypt with that
            // hash. The equality check below relies on the same password, salt and IV giving the
            // same string.
            String currentHashPassword = CommonUtils.generatePassword(getInteractor().getSalt()
                    , currentPassword);
            AESCrypt aesCrypt = new AESCrypt(getInteractor().getIV());
            String encryptedPassword = aesCrypt.encrypt(currentHashPassword, currentPassword);

            // Cards are decrypted with the hash held in the UserCredential singleton, not with the
            // one just derived from the typed password.
            String oldHashPassword = UserCredential.getInstance().getHashPassword();

            if (userEntity.getPassword().equals(encryptedPassword)){
                // every card must decrypt with the old credential before anything is changed
                for (CardEntity card : cards){
                    // The results are discarded. This pass exists so that a decrypt failure
                    // surfaces before the fingerprint flag, the user row or any card is changed.
                    aesCrypt.decrypt(oldHashPassword, card.getTokenSerial());
                    aesCrypt.decrypt(oldHashPassword, card.getActivationCode());
                    aesCrypt.decrypt(oldHashPassword, card.getPan());
                }
                // disable fingerprint login
                getInteractor().setFingerPrintEnabled(false);

                // Built the same way as the check value above, with the same salt and IV, so the
                // next password change can verify it.
                String newHashPassword = CommonUtils.generatePassword(getInteractor().getSalt()
                        , newPassword);
                String newEncryptedPassword = aesCrypt.encrypt(newHashPassword, newPassword);

                // store new credential in entity
                UserCredential.getInstance().setHashPassword(newHashPassword);
                // oldHashPassword was captured before the singleton changed, so the loop below
                // still decrypts with the previous hash.
                UserCredential.getInstance().setEncryptedPassword(newEncryptedPassword);
                userEntity.setPassword(newEncryptedPassword);
                // The user save is only started here; it is not awaited before the cards are
                // written or success is shown.
                onUpdateUser(userEntity);

                // re-encrypt the cards with the new credential
                for (CardEntity card : cards){
                    // decrypt with old creds...
                    String tokenSerial = new AESCrypt(getInteractor().getIV()).decrypt(oldHashPassword,card.getTokenSerial());
                    String activationCode = new AESCrypt(getInteractor().getIV()).decrypt( oldHashPassword,card.getActivationCode());
                    String pan = new AESCrypt(getInteractor().getIV()).decrypt(oldHashPassword,card.getPan());


                    // set new credential
                    card.setTokenSerial(new AESCrypt(getInteractor().getIV()).encrypt(newHashPassword,tokenSerial));
                    // The card object is changed in place, so the list passed in now holds the new
                    // ciphertexts too.
                    card.setActivationCode(new AESCrypt(getInteractor().getIV()).encrypt(newHashPassword,activationCode));
                    card.setPan(new AESCrypt(getInteractor().getIV()).encrypt(newHashPassword,pan));

                    // apply into database
                    updateCard(card);
                }
                // show message and change activity
                getMvpView().showMessage(R.string.success_request);
                // Shown as soon as the writes are started, not when they finish.
                // openCredentialActivity comes from the MvpView base, since SettingMvpView does
                // not declare it.
                getMvpView().openCredentialActivity();
            }else {
                // A wrong current password ends here with nothing written.
                getMvpView().onError(R.string.data_validation_password_null);
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            // Whichever step failed, the view sees the generic error; the cause is only printed as
            // a stack trace.
            getMvpView().onError(R.string.default_error);
        }
    }


    @Override
    public void onCredentialClick(String currentPassword, String newPassword) {
        // Returns at once; any result reaches the view later, from convertCardsData.
        changePass(currentPassword, newPassword);
    }

    @Override
    public void onUpdateUser(UserEntity userEntity) {
        getCompositeDisposable().add(getInteractor()
                .updateUser(userEntity)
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

    private void updateCard(CardEntity cardEntity) {
        // Called once per card, so N cards start N separate writes that may finish in any order.
        getCompositeDisposable().add(getInteractor()
                .updateCard(cardEntity)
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
}
