/*
 * Reads and writes user rows through greenDAO, wrapped in RxJava Observables that run only when
 * subscribed. Inserts replace on a key conflict, reads return only unlocked users, and updates
 * complete without emitting. dropUserTables is the only synchronous method and runs on the
 * caller's thread.
 */
package ir.lormenix.totp.mobile.android.data.database.repository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import ir.lormenix.totp.mobile.android.data.database.entity.DaoSession;
import ir.lormenix.totp.mobile.android.data.database.entity.UserEntity;
import ir.lormenix.totp.mobile.android.data.database.entity.UserEntityDao;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.greenrobot.greendao.AbstractDao;

public class UserRepository {

    private final DaoSession mDaoSession;

    @Inject
    public UserRepository(DaoSession mDaoSession) {
        this.mDaoSession = mDaoSession;
    }

    public Observable<Long> insertUser(final UserEntity entity) {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                return mDaoSession.getUserEntityDao().insertOrReplace(entity);
            }
        });
    }

    public Observable<List<UserEntity>> getUser() {
        return Observable.fromCallable(new Callable<List<UserEntity>>() {
            @Override
            public List<UserEntity> call() {
                // Filters on Locked == false, so a locked user is never emitted; when no user is
                // unlocked the emitted list is empty.
                return mDaoSession.getUserEntityDao().queryBuilder().where(UserEntityDao.Properties.Locked.eq(false)).list();
            }
        });
    }

    public Observable<Void> updateUser(final UserEntity entity) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) {
                mDaoSession.getUserEntityDao().update(entity);
                emitter.onComplete();
            }
        });
    }

    /**
     * Clears every DAO the session holds, not only the user DAO, deleting all rows while the
     * tables themselves stay; it blocks the calling thread until every DAO is done.
     */
    public void dropUserTables() {
        for (AbstractDao<?, ?> dao : mDaoSession.getAllDaos()) {
            dao.deleteAll();
        }
    }

}
