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
        V view = getMvpView();
        I interactor = getInteractor();
        view.onFingerPrintStatus(interactor.isFingerPrintEnabled());
    }

    @Override
    public void onDisableFingerPrint() {
        I interactor = getInteractor();
        interactor.setFingerPrintEnabled(false);
    }

    /* Get the user from the database, then get the cards,
       decrypt them and encrypt them again with the new credential,
       update the user's credential and update the cards. */
    private void changePass(String currentPassword, String newPassword) {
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

    private void convertCardsData(UserEntity userEntity,List<CardEntity> cards
            , String currentPassword,String newPassword) {
        try {
            String oldSalt = CommonUtils.generatePassword(getInteractor().getSalt()
                    , currentPassword);
            AESCrypt aC = new AESCrypt(getInteractor().getIV());
            String encPassword = aC.encrypt(oldSalt, currentPassword);

            String oldHashPassword = UserCredential.getInstance().getHashPassword();

            if (userEntity.getPassword().equals(encPassword)){
                // every card must decrypt with the old credential before anything is changed
                for (CardEntity card : cards){
                    aC.decrypt(oldHashPassword, card.getTokenSerial());
                    aC.decrypt(oldHashPassword, card.getActivationCode());
                    aC.decrypt(oldHashPassword, card.getPan());
                }
                I interactor = getInteractor();
                // disable fingerprint login
                interactor.setFingerPrintEnabled(false);

                String newSalt = CommonUtils.generatePassword(getInteractor().getSalt()
                        , newPassword);
                AESCrypt aC2 = new AESCrypt(getInteractor().getIV());
                String encPassword2 = aC2.encrypt(newSalt, newPassword);

                // store new credential in entity
                UserCredential.getInstance().setHashPassword(newSalt);
                UserCredential.getInstance().setEncryptedPassword(encPassword2);
                userEntity.setPassword(encPassword2);
                onUpdateUser(userEntity);

                // re-encrypt the cards with the new credential
                for (CardEntity card : cards){
                    // decrypt with old creds...
                    String tokenSerial = new AESCrypt(getInteractor().getIV()).decrypt(oldHashPassword,card.getTokenSerial());
                    String acCode = new AESCrypt(getInteractor().getIV()).decrypt( oldHashPassword,card.getActivationCode());
                    String pan = new AESCrypt(getInteractor().getIV()).decrypt(oldHashPassword,card.getPan());


                    // set new credential
                    card.setTokenSerial(new AESCrypt(getInteractor().getIV()).encrypt(newSalt,tokenSerial));
                    card.setActivationCode(new AESCrypt(getInteractor().getIV()).encrypt(newSalt,acCode));
                    card.setPan(new AESCrypt(getInteractor().getIV()).encrypt(newSalt,pan));

                    // apply into database
                    updateCard(card);
                }
                // show message and change activity
                getMvpView().showMessage(R.string.success_request);
                getMvpView().openCredentialActivity();
            }else {
                getMvpView().onError(R.string.data_validation_password_null);
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            getMvpView().onError(R.string.default_error);
        }
    }


    @Override
    public void onCredentialClick(String currentPassword, String newPassword) {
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
        getCompositeDisposable().add(getInteractor()
                .updateCard(cardEntity)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void avoid) {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                }));
    }
}
