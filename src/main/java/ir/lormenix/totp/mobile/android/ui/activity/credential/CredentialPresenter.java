/*
 * Drives the credential screen. On preparation it makes sure a salt and IV exist, loads the stored
 * user and tells the view whether that user is registered. While the interactor's migrated flag is
 * unset, it first converts the user's password and card fields to AES-encrypted form. The
 * migration runs in order: migrateUser, then migrateCards, which saves each card through
 * updateCard, sets the flag and reloads through initPage. Database and network reads run on the io
 * scheduler and deliver on the ui scheduler, and each Rx chain except the user insert in
 * migrateUser is held in the shared CompositeDisposable. It also stores the IMEI and FCM token,
 * checks bundle ids and saves channel settings.
 */
package ir.lormenix.totp.mobile.android.ui.activity.credential;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import ir.lormenix.totp.mobile.android.R;
import ir.lormenix.totp.mobile.android.data.database.entity.CardEntity;
import ir.lormenix.totp.mobile.android.data.database.entity.ChannelEntity;
import ir.lormenix.totp.mobile.android.data.database.entity.UserEntity;
import ir.lormenix.totp.mobile.android.model.channel.ChannelInfo;
import ir.lormenix.totp.mobile.android.model.channel.ChannelResult;
import ir.lormenix.totp.mobile.android.rx.SchedulerProvider;
import ir.lormenix.totp.mobile.android.ui.base.BasePresenter;
import ir.lormenix.totp.mobile.android.utils.AESCrypt;
import ir.lormenix.totp.mobile.android.utils.AppConstants;
import ir.lormenix.totp.mobile.android.utils.CommonUtils;
import ir.lormenix.totp.mobile.android.utils.UserCredential;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Generic over the view and interactor types, so it works with any CredentialMvpView and
 * CredentialMvpInteractor pair; getInteractor, getMvpView, getSchedulerProvider and
 * getCompositeDisposable are inherited from BasePresenter.
 */
public class CredentialPresenter<V extends CredentialMvpView, I extends CredentialMvpInteractor> extends BasePresenter<V, I>
        implements CredentialMvpPresenter<V, I> {

    /**
     * Holds the last user list read from the database and is replaced on every load; only its
     * first element is ever used.
     */
    private List<UserEntity> mUser;

    /**
     * Passes all three injected dependencies straight to BasePresenter.
     */
    @Inject
     public CredentialPresenter(I mvpInteractor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(mvpInteractor, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewPrepared(){
        // Must run before the user is read, because migrateUser derives its key from getSalt and
        // encrypts with getIV.
        generateKeys();
        getCompositeDisposable().add(getInteractor().getUser()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<List<UserEntity>>() {
                    @Override
                    public void accept(List<UserEntity> userEntities) throws Exception {
                        mUser = userEntities;
                        // A null or empty list means no user exists yet, so there is nothing to
                        // migrate and the flag is set at once.
                        if (mUser != null && mUser.size() != 0){
                            // Migration runs only while the flag is unset; migrateCards sets it
                            // when it finishes, and the else branch sets it when there is no user.
                            if (!getInteractor().isMigrated()){
                                migrateUser(mUser.get(0));
                            }
                            // migrateUser sets registered to true on this same object before
                            // returning unless it throws, so a freshly migrated user reports true
                            // here.
                            getMvpView().onUserCredentialStatus(mUser.get(0).getRegistered());
                        } else {
                            getInteractor().setMigrate(true);
                            getMvpView().onUserCredentialStatus(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));

    }

    // Creates the salt and IV once, when either is still missing
    private void generateKeys(){
        // Both values are regenerated together even when only one of them is empty.
        if (getInteractor().getSalt().equals("") || getInteractor().getIV().equals("")){
            getInteractor().setSalt(CommonUtils.getBase64Salt());
            getInteractor().setIV(CommonUtils.getBase64IV());
        }
    }

    /**
     * Re-reads the user and reports registration status without the migration check, so calling it
     * from migrateCards cannot start migration again.
     */
    private void initPage(){
        getCompositeDisposable().add(getInteractor().getUser()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<List<UserEntity>>() {
                    @Override
                    public void accept(List<UserEntity> userEntities) throws Exception {
                        mUser = userEntities;
                        if (mUser != null && mUser.size()!= 0){
                            getMvpView().onUserCredentialStatus(mUser.get(0).getRegistered());
                        } else {
                            getMvpView().onUserCredentialStatus(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    @Override
    public void onRegisterIMEI(String imei) {
        getInteractor().setIMEI(imei);
    }

    @Override
    public void onFetchFCMToken(){
        // The Firebase task completes asynchronously and apart from the Rx chains; on failure it
        // returns early, so no token is stored and the view is not told.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()){
                            return;
                        }

                        String token = task.getResult().getToken();
                        getInteractor().setFCMToken(token);
                    }
                });
    }

    @Override
    public boolean isValidBundle(String bundleId) {
        // Matching ignores case, so "ABC" matches a listed "abc"; a null bundleId matches nothing
        // because equalsIgnoreCase returns false for null.
        for (String validBundle: AppConstants.VALID_BUNDLES){
            if (validBundle.equalsIgnoreCase(bundleId)){
                return true;
            }
        }
        return false;
    }

    // Replaces the stored password with one encrypted under a key derived from it, then migrates the cards
    private void migrateUser(UserEntity user){
        try {
            // The hash comes from the stored salt and the plain password and is kept in the
            // UserCredential singleton, so migrateCards reuses it without deriving it again.
            String hashPass = CommonUtils.generatePassword(getInteractor().getSalt(), user.getPassword());
            UserCredential.getInstance().setHashPassword(hashPass);
            // The plain password is encrypted with its own derived hash as key.
            String encryptedPass = new AESCrypt(getInteractor().getIV()).encrypt(hashPass, user.getPassword());
            user.setPassword(encryptedPass);
            user.setRegistered(true);
            // Subscribed directly, without the io/ui schedulers or the CompositeDisposable the
            // other chains use.
            getInteractor().insertUser(user).subscribe();
            // Fingerprint login is switched off here; the view hears of it through
            // fingerprint_lost at the end of migrateCards.
            getInteractor().setFingerPrintEnabled(false);
            // Reached only if derivation and encryption both succeed; on any caught exception the
            // user is not saved, cards are not touched and the flag stays unset, so the next
            // onViewPrepared tries again.
            migrateCards();
        }catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
    }

    // Encrypts the stored card fields with the hashed password and saves them back
    private void migrateCards(){
        // Final so the callback can use it; it is filled from the query and later narrowed to the
        // encrypted cards.
        final List<CardEntity> cards = new ArrayList<>();

        getCompositeDisposable().add(getInteractor()
                .getCards()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<List<CardEntity>>() {
                    @Override
                    public void accept(List<CardEntity> cardEntities) throws Exception {
                        cards.addAll(cardEntities);
                        String hashPassword = UserCredential.getInstance().getHashPassword();
                        List<CardEntity> encryptedCards = new ArrayList<>();
                        // All three fields use the same hash and IV. A card that throws is left
                        // out of encryptedCards and is not written back.
                        for (CardEntity card: cards){
                            try {
                                // If the second or third field throws, the fields already replaced
                                // on that card stay changed in memory, though the card is not
                                // saved.
                                card.setPan(new AESCrypt(getInteractor().getIV()).encrypt(hashPassword, card.getPan()));
                                card.setTokenSerial(new AESCrypt(getInteractor().getIV()).encrypt(hashPassword, card.getTokenSerial()));
                                card.setActivationCode(new AESCrypt(getInteractor().getIV()).encrypt(hashPassword, card.getActivationCode()));
                                encryptedCards.add(card);
                            } catch (GeneralSecurityException e) {
                                e.printStackTrace();
                            }
                        }
                        // From here on cards holds only the cards that were fully encrypted.
                        cards.clear();
                        cards.addAll(encryptedCards);

                        for (CardEntity card: cards){
                            // Each update is a separate subscription, so this loop returns before
                            // any write has finished.
                            updateCard(card);
                        }

                        // Set without waiting for the updates. It depends only on reaching this
                        // line, not on how many cards were encrypted or saved.
                        getInteractor().setMigrate(true);
                        initPage();
                        // Reports fingerprint_lost through onError, matching
                        // setFingerPrintEnabled(false) in migrateUser.
                        getMvpView().onError(R.string.fingerprint_lost);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    /**
     * Writes one card. Both its success and error callbacks are empty, so neither result is acted
     * on.
     */
    private void updateCard(CardEntity card){
        getCompositeDisposable().add(getInteractor()
                .updateCard(card)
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

    @Override
    public void getChannelInfo(){
        // Only result code 0 with a non-null list has any effect; other codes and errors leave
        // stored settings unchanged.
        getCompositeDisposable().add(getInteractor().fetchChannels()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<ChannelResult>() {
                    @Override
                    public void accept(ChannelResult channelResult) throws Exception {
                        if (channelResult.getResultCode() == 0) {
                            List<ChannelInfo> channelList = channelResult.getChannelList();
                            if (channelList != null) {
                                // Every channel in the list is stored, not only the one that
                                // supplies OTP settings.
                                storeChannels(channelList);
                                for (ChannelInfo channelInfo: channelList){
                                    // Only a channel whose id is 11 sets the time step, display
                                    // time step and digit count; if several match the last one
                                    // wins, and if none match the old values stay.
                                    if (channelInfo.getChannelId() == 11){
                                        getInteractor().setTimeStep(channelInfo.getOtpTimeStep());
                                        getInteractor().setDisplayTimeStep(channelInfo.getOtpDisplayTimeStep());
                                        getInteractor().setDigitCount(channelInfo.getOtpDigitCount());
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    /**
     * Starts one insert per channel without waiting for any of them; an empty list does nothing.
     */
    public void storeChannels(List<ChannelInfo> channelList) {
        for (int i=0; i<channelList.size();i++){
            addChannel(channelList.get(i).getChannelEntity());
        }
    }

    /**
     * The Long that insertChannel emits is discarded, and errors are ignored.
     */
    public void addChannel(ChannelEntity channel) {

        getCompositeDisposable().add(getInteractor()
                .insertChannel(channel)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }
}
