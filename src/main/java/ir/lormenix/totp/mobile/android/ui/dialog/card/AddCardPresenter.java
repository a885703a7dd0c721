/*
 * Backs the add-card dialog: it loads user messages, fetches channels from the network and saves
 * each one locally, reads saved channels back, and submits an add-card request. Each call runs its
 * interactor work on the io scheduler, delivers results on the ui scheduler and registers the
 * subscription in the shared CompositeDisposable from the base presenter. A successful add flows
 * from addCardClick into onInsertCardClick. That method builds a card entity, encrypts its token
 * serial, activation code and PAN with the user's hash password and the interactor's IV, stores
 * it, and then tells the view onAddedCard.
 */
package ir.lormenix.totp.mobile.android.ui.dialog.card;

import android.content.Context;

import com.androidnetworking.error.ANError;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import ir.lormenix.totp.mobile.android.data.database.entity.CardEntity;
import ir.lormenix.totp.mobile.android.data.database.entity.ChannelEntity;
import ir.lormenix.totp.mobile.android.model.card.UserCard;
import ir.lormenix.totp.mobile.android.model.card.add.AddCardRequest;
import ir.lormenix.totp.mobile.android.model.card.add.AddCardResult;
import ir.lormenix.totp.mobile.android.model.channel.ChannelInfo;
import ir.lormenix.totp.mobile.android.model.channel.ChannelResult;
import ir.lormenix.totp.mobile.android.rx.SchedulerProvider;
import ir.lormenix.totp.mobile.android.ui.base.BasePresenter;
import ir.lormenix.totp.mobile.android.utils.AESCrypt;
import ir.lormenix.totp.mobile.android.utils.UserCredential;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddCardPresenter<V extends AddCardMvpView, I extends AddCardMvpInteractor> extends BasePresenter<V, I>
        implements AddCardMvpPresenter<V, I> {

    @Inject
    public AddCardPresenter(I mvpInteractor, SchedulerProvider schedulerProvider,
                            CompositeDisposable compositeDisposable) {
        super(mvpInteractor, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewPrepared(Context context) {

        // User messages go to the view as one list; the subscription is held with the presenter's
        // others so it is disposed along with them.
        getCompositeDisposable().add(getInteractor()
                .getUserMessage(context)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(userMessageEntities -> getMvpView().onShowMessaged(userMessageEntities)));


    }

    @Override
    public void onChannelInfoClick() {
        // The loader is shown before the request, and every path below hides it again.
        getMvpView().showLoading();
        getCompositeDisposable().add(getInteractor()
                .fetchChannels()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<ChannelResult>() {
                    @Override
                    public void accept(ChannelResult channelResult) {
                        // A result code of 0 counts as success; any other code hides the loader
                        // and shows the result's response description through onError.
                        if (channelResult.getResultCode() == 0) {
                            // storeChannels only starts one asynchronous insert per channel, so
                            // the view list is updated without waiting for those inserts to
                            // finish.
                            storeChannels(channelResult.getChannelList());
                            getMvpView().updateChannelsList(channelResult.getChannelList());
                            getMvpView().hideLoading();
                        } else {
                            getMvpView().hideLoading();
                            getMvpView().onError(channelResult.getResponseDescFa());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                        // On a failed request the dialog is closed as well as the loader. A
                        // throwable that is not an ANError shows the default error.
                        getMvpView().hideLoading();
                        getMvpView().dismissDialog();
                        ANError anError = throwable instanceof ANError ? (ANError) throwable : null;
                        handleApiError(anError);
                    }
                }));

    }

    @Override
    public void showChannels() {
        // Reads the locally stored channels, which onChannelInfoClick saved earlier through
        // storeChannels.
        getCompositeDisposable().add(getInteractor()
                .getChannels()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<List<ChannelEntity>>() {
                    @Override
                    public void accept(List<ChannelEntity> channelEntities) {
                        ArrayList<ChannelInfo> channels = getChannelsInfo(channelEntities);
                        // An empty store leaves the view's list as it is rather than clearing it.
                        if (channels.size() > 0)
                            getMvpView().updateChannelsList(channels);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                }));
    }

    @Override
    public void addCardClick(AddCardRequest request, UserCard userCard, ChannelInfo channelInfo, String phoneId) {
        getMvpView().showLoading();
        // The phone id is written into the caller's request object before it is sent.
        request.setPhoneId(phoneId);
        getCompositeDisposable().add(getInteractor()
                .addCard(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<AddCardResult>() {
                    @Override
                    public void accept(AddCardResult addCardResult) {
                        // On success the entity takes title and PAN from userCard, the current
                        // time, and the request's activation code and token serial upper-cased
                        // ("ab12" becomes "AB12"). It starts unmarked and gets the channel's id.
                        // The values are still plain text here and are encrypted in
                        // onInsertCardClick.
                        if (addCardResult.getResultCode() == 0) {
                            CardEntity cardEntity = new CardEntity();
                            cardEntity.setTitle(userCard.getTitle());
                            cardEntity.setPan(userCard.getPan());
                            cardEntity.setDate(System.currentTimeMillis());
                            cardEntity.setActivationCode(request.getActivationCode().toUpperCase());
                            cardEntity.setTokenSerial(request.getTokenSerialNo().toUpperCase());
                            cardEntity.setMarked(false);
                            cardEntity.setChannelId(channelInfo.getChannelId());

                            // The insert runs asynchronously, so the loader below is hidden before
                            // the card is saved.
                            onInsertCardClick(cardEntity);
                        } else
                            getMvpView().onError(addCardResult.getResponseDescFa());

                        // Runs after both branches, so a rejected request also clears the loader.
                        getMvpView().hideLoading();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        getMvpView().hideLoading();
                        // Any throwable that is not an ANError reaches handleApiError as null.
                        ANError anError = throwable instanceof ANError ? (ANError) throwable : null;
                        handleApiError(anError);
                    }
                }));
    }

    @Override
    public void onInsertCardClick(CardEntity cardEntity) {


        try {
            // Each field is encrypted with a new AESCrypt built from the interactor's IV, using
            // the hash password as key. Token serial, activation code and PAN are replaced in
            // place on the same entity.
            String hashPassword = UserCredential.getInstance().getHashPassword();
            cardEntity.setTokenSerial(new AESCrypt(getInteractor().getIV())
                    .encrypt(hashPassword, cardEntity.getTokenSerial()));
            cardEntity.setActivationCode(new AESCrypt(getInteractor().getIV())
                    .encrypt(hashPassword, cardEntity.getActivationCode()));
            cardEntity.setPan(new AESCrypt(getInteractor().getIV())
                    .encrypt(hashPassword, cardEntity.getPan()));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return;
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
            return;
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return;
        }

        // The row id returned by the insert is not used; success only notifies the view.
        getCompositeDisposable().add(getInteractor()
                .insertCard(cardEntity)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        getMvpView().onAddedCard();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                }));
    }

    /**
     * Saves each channel in list order through addChannel; an empty list starts nothing.
     */
    public void storeChannels(List<ChannelInfo> channelInfos) {

        for (int i = 0; i < channelInfos.size(); i++)
            addChannel(channelInfos.get(i).getChannelEntity());
    }

    /**
     * Converts entities to ChannelInfo in the same order; an empty input gives an empty list.
     */
    public ArrayList<ChannelInfo> getChannelsInfo(List<ChannelEntity> channelEntities) {
        ArrayList<ChannelInfo> list = new ArrayList<>();
        for (int i = 0; i < channelEntities.size(); i++) {
            list.add(channelEntities.get(i).getChannelInfo());
        }

        return list;
    }


    /**
     * Both consumers are empty, so the inserted id and any insert failure have no visible effect.
     */
    public void addChannel(ChannelEntity channelEntity) {
        getCompositeDisposable().add(getInteractor()
                .insertChannel(channelEntity)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                }));
    }


}
