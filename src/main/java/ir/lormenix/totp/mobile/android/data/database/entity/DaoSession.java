/*
 * Builds one DAO each for cards, channels and users on a shared database, each with its own cloned
 * config and an identity scope of the given type, and registers each with the base session.
 * Entities attached by these DAOs reach the other DAOs through the getters, as
 * ChannelEntity.getCards does with getCardEntityDao.
 */
package ir.lormenix.totp.mobile.android.data.database.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.identityscope.IdentityScopeType
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cardEntityDaoConfig;
    private final DaoConfig channelEntityDaoConfig;
    private final DaoConfig userEntityDaoConfig;

    private final CardEntityDao cardEntityDao;
    private final ChannelEntityDao channelEntityDao;
    private final UserEntityDao userEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope out of the shared config map. The map needs
        // an entry for each DAO class, or get returns null and clone throws NullPointerException.
        cardEntityDaoConfig = daoConfigMap.get(CardEntityDao.class).clone();
        cardEntityDaoConfig.initIdentityScope(type);

        channelEntityDaoConfig = daoConfigMap.get(ChannelEntityDao.class).clone();
        channelEntityDaoConfig.initIdentityScope(type);

        userEntityDaoConfig = daoConfigMap.get(UserEntityDao.class).clone();
        userEntityDaoConfig.initIdentityScope(type);

        // The configs are finished before the DAOs are built, and passing this session lets each
        // DAO's attachEntity link entities back to it.
        cardEntityDao = new CardEntityDao(cardEntityDaoConfig, this);
        channelEntityDao = new ChannelEntityDao(channelEntityDaoConfig, this);
        userEntityDao = new UserEntityDao(userEntityDaoConfig, this);

        registerDao(CardEntity.class, cardEntityDao);
        registerDao(ChannelEntity.class, channelEntityDao);
        registerDao(UserEntity.class, userEntityDao);
    }
    
    public void clear() {
        // Empties the identity scopes of all three DAOs. Entities already handed out keep their
        // state, but later loads build new instances.
        cardEntityDaoConfig.clearIdentityScope();
        channelEntityDaoConfig.clearIdentityScope();
        userEntityDaoConfig.clearIdentityScope();
    }

    public CardEntityDao getCardEntityDao() {
        return cardEntityDao;
    }

    public ChannelEntityDao getChannelEntityDao() {
        return channelEntityDao;
    }

    public UserEntityDao getUserEntityDao() {
        return userEntityDao;
    }

}
