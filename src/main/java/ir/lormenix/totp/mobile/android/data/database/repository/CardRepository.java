/*
 * Wraps greenDAO card-table operations in RxJava Observables, all reached through the one injected
 * DaoSession. Each query or write is deferred: nothing touches the database until someone
 * subscribes, and the work runs on whatever scheduler the caller chooses. Insert and read emit one
 * value each, while delete and update emit no item and only complete or fail.
 */
package ir.lormenix.totp.mobile.android.data.database.repository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import ir.lormenix.totp.mobile.android.data.database.entity.CardEntity;
import ir.lormenix.totp.mobile.android.data.database.entity.CardEntityDao;
import ir.lormenix.totp.mobile.android.data.database.entity.DaoSession;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class CardRepository {

    /**
     * Shared by all four methods, which look up the card DAO from it on each call instead of
     * keeping it in a field.
     */
    private final DaoSession mDaoSession;

    @Inject
    public CardRepository(DaoSession mDaoSession) {
        this.mDaoSession = mDaoSession;
    }

    public Observable<Long> insertCard(final CardEntity entity) {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                // greenDAO's plain insert emits the new row id and, unlike the channel and user
                // repositories, does not replace on a key conflict, so a duplicate primary key
                // fails and reaches the subscriber as onError.
                return mDaoSession.getCardEntityDao().insert(entity);
            }
        });
    }

    public Observable<List<CardEntity>> getCards() {
        return Observable.fromCallable(new Callable<List<CardEntity>>() {
            @Override
            public List<CardEntity> call() {
                return mDaoSession.getCardEntityDao().queryBuilder().list();
            }
        });
    }

    public Observable<Void> deleteCard(final String pan, final long channelId) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) {
                // Rows must match both pan and channelId; the matches are fetched first and then
                // removed in one transaction, so zero matches still completes normally.
                mDaoSession.getCardEntityDao().deleteInTx(
                        mDaoSession.queryBuilder(CardEntity.class).where(CardEntityDao.Properties.Pan.eq(pan), CardEntityDao.Properties.ChannelId.eq(channelId)).list()
                );
                emitter.onComplete();
            }
        });
    }

    public Observable<Void> updateCard(final CardEntity entity) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) {
                mDaoSession.getCardEntityDao().update(entity);
                emitter.onComplete();
            }
        });
    }
}
