/*
 * Exposes the channel table through RxJava Observables backed by the injected DaoSession, each
 * operation deferred until subscription. Writes use insertOrReplace, so saving a channel whose key
 * already exists overwrites that row instead of failing.
 */
package ir.lormenix.totp.mobile.android.data.database.repository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import ir.lormenix.totp.mobile.android.data.database.entity.ChannelEntity;
import ir.lormenix.totp.mobile.android.data.database.entity.DaoSession;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class ChannelRepository {

    private final DaoSession mDaoSession;

    @Inject
    public ChannelRepository(DaoSession mDaoSession) {
        this.mDaoSession = mDaoSession;
    }

    public Observable<Long> insert(final ChannelEntity entity) {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                // Emits the row id of the inserted or replaced row.
                return mDaoSession.getChannelEntityDao().insertOrReplace(entity);
            }
        });
    }

    public Observable<List<ChannelEntity>> getAll() {
        return Observable.fromCallable(new Callable<List<ChannelEntity>>() {
            @Override
            public List<ChannelEntity> call() {
                // No filter, so every stored channel is emitted as one list, which is empty when
                // the table is.
                return mDaoSession.getChannelEntityDao().queryBuilder().list();
            }
        });
    }

    public Observable<Void> update(final ChannelEntity entity) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) {
                // Emits no item and completes after the update; an exception thrown by update is
                // passed to the subscriber as onError by Observable.create.
                mDaoSession.getChannelEntityDao().update(entity);
                emitter.onComplete();
            }
        });
    }
}
