/*
 * Maps ChannelEntity to the SQLite table ChannelEntity through greenDAO. It creates and drops the
 * table, binds an entity's fields to statement parameters 1 to 11 for writes, and builds or
 * refills entities from cursor columns offset to offset+10 for reads. The column order in
 * Properties, createTable, bindValues and readEntity must stay identical, because every read and
 * write is positional. When the base DAO attaches an entity, attachEntity hands it the session,
 * which enables its card relation and its delete, refresh and update calls.
 */
package ir.lormenix.totp.mobile.android.data.database.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ChannelEntity".
 */
public class ChannelEntityDao extends AbstractDao<ChannelEntity, Long> {

    public static final String TABLENAME = "ChannelEntity";

    /**
     * Properties of entity ChannelEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is both the cursor offset and the bind index minus one. Id is the only
         * primary-key property and maps to column _id.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property ChannelNameEN = new Property(1, String.class, "channelNameEN", false, "channelNameEN");
        public final static Property ChannelNameFA = new Property(2, String.class, "channelNameFA", false, "channelNameFA");
        public final static Property CurrentTime = new Property(3, long.class, "currentTime", false, "currentTime");
        public final static Property OtpDigitCount = new Property(4, int.class, "otpDigitCount", false, "otpDigitCount");
        public final static Property OtpDisplayTimeStep = new Property(5, int.class, "otpDisplayTimeStep", false, "otpDisplayTimeStep");
        public final static Property OtpTimeStep = new Property(6, int.class, "otpTimeStep", false, "otpTimeStep");
        public final static Property UserNameType = new Property(7, String.class, "userNameType", false, "userNameType");
        public final static Property UserNameCharType = new Property(8, String.class, "userNameCharType", false, "userNameCharType");
        public final static Property UserNameMinLength = new Property(9, int.class, "userNameMinLength", false, "userNameMinLength");
        public final static Property UserNameMaxLength = new Property(10, int.class, "userNameMaxLength", false, "userNameMaxLength");
    }

    private DaoSession daoSession;


    public ChannelEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Only this constructor stores a session; with the one-argument constructor daoSession stays
     * null, so attachEntity would leave entities detached.
     */
    public ChannelEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as is; with false, creating an existing
        // table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TEXT columns allow NULL to match the String fields. INTEGER columns are NOT NULL to
        // match the primitive fields, which cannot hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"ChannelEntity\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"channelNameEN\" TEXT," + // 1: channelNameEN
                "\"channelNameFA\" TEXT," + // 2: channelNameFA
                "\"currentTime\" INTEGER NOT NULL ," + // 3: currentTime
                "\"otpDigitCount\" INTEGER NOT NULL ," + // 4: otpDigitCount
                "\"otpDisplayTimeStep\" INTEGER NOT NULL ," + // 5: otpDisplayTimeStep
                "\"otpTimeStep\" INTEGER NOT NULL ," + // 6: otpTimeStep
                "\"userNameType\" TEXT," + // 7: userNameType
                "\"userNameCharType\" TEXT," + // 8: userNameCharType
                "\"userNameMinLength\" INTEGER NOT NULL ," + // 9: userNameMinLength
                "\"userNameMaxLength\" INTEGER NOT NULL );"); // 10: userNameMaxLength
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ChannelEntity\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChannelEntity entity) {
        // Clearing is needed because null strings are skipped rather than bound. On a reused
        // statement the previous entity's value would otherwise stay in that slot; once cleared,
        // an unbound parameter is NULL.
        stmt.clearBindings();

        // The id is always bound, so an entity still holding 0 is written with key 0.
        stmt.bindLong(1, entity.getId());

        String channelNameEN = entity.getChannelNameEN();
        if (channelNameEN != null) {
            stmt.bindString(2, channelNameEN);
        }

        String channelNameFA = entity.getChannelNameFA();
        if (channelNameFA != null) {
            stmt.bindString(3, channelNameFA);
        }
        // The int columns are bound through bindLong after widening; for example, an otpDigitCount
        // of 6 is bound as 6L at index 5.
        stmt.bindLong(4, entity.getCurrentTime());
        stmt.bindLong(5, entity.getOtpDigitCount());
        stmt.bindLong(6, entity.getOtpDisplayTimeStep());
        stmt.bindLong(7, entity.getOtpTimeStep());

        String userNameType = entity.getUserNameType();
        if (userNameType != null) {
            stmt.bindString(8, userNameType);
        }

        String userNameCharType = entity.getUserNameCharType();
        if (userNameCharType != null) {
            stmt.bindString(9, userNameCharType);
        }
        stmt.bindLong(10, entity.getUserNameMinLength());
        stmt.bindLong(11, entity.getUserNameMaxLength());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChannelEntity entity) {
        stmt.clearBindings();

        stmt.bindLong(1, entity.getId());

        String channelNameEN = entity.getChannelNameEN();
        if (channelNameEN != null) {
            stmt.bindString(2, channelNameEN);
        }

        String channelNameFA = entity.getChannelNameFA();
        if (channelNameFA != null) {
            stmt.bindString(3, channelNameFA);
        }
        stmt.bindLong(4, entity.getCurrentTime());
        stmt.bindLong(5, entity.getOtpDigitCount());
        stmt.bindLong(6, entity.getOtpDisplayTimeStep());
        stmt.bindLong(7, entity.getOtpTimeStep());

        String userNameType = entity.getUserNameType();
        if (userNameType != null) {
            stmt.bindString(8, userNameType);
        }

        String userNameCharType = entity.getUserNameCharType();
        if (userNameCharType != null) {
            stmt.bindString(9, userNameCharType);
        }
        stmt.bindLong(10, entity.getUserNameMinLength());
        stmt.bindLong(11, entity.getUserNameMaxLength());
    }

    @Override
    protected final void attachEntity(ChannelEntity entity) {
        // After the base class's own attach step, the entity receives this DAO's session, which is
        // null if the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so with offset 3 it is read from cursor
        // column 3.
        return cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ChannelEntity readEntity(Cursor cursor, int offset) {
        // Nullable TEXT columns are checked with isNull so NULL stays null. The NOT NULL integers
        // are read directly. With offset 0 channelNameEN is column 1; with offset 5 it is column
        // 6.
        ChannelEntity entity = new ChannelEntity( //
                cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // channelNameEN
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // channelNameFA
                cursor.getLong(offset + 3), // currentTime
                cursor.getInt(offset + 4), // otpDigitCount
                cursor.getInt(offset + 5), // otpDisplayTimeStep
                cursor.getInt(offset + 6), // otpTimeStep
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userNameType
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userNameCharType
                cursor.getInt(offset + 9), // userNameMinLength
                cursor.getInt(offset + 10) // userNameMaxLength
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ChannelEntity entity, int offset) {
        // Overwrites an existing instance in place; its session, DAO and already loaded cards are
        // left untouched.
        entity.setId(cursor.getLong(offset + 0));
        entity.setChannelNameEN(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChannelNameFA(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCurrentTime(cursor.getLong(offset + 3));
        entity.setOtpDigitCount(cursor.getInt(offset + 4));
        entity.setOtpDisplayTimeStep(cursor.getInt(offset + 5));
        entity.setOtpTimeStep(cursor.getInt(offset + 6));
        entity.setUserNameType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserNameCharType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUserNameMinLength(cursor.getInt(offset + 9));
        entity.setUserNameMaxLength(cursor.getInt(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChannelEntity entity, long rowId) {
        // Copies the new row id into the entity, so after an insert that returns 42, getId()
        // returns 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChannelEntity entity) {
        // A null entity yields a null key. Otherwise the primitive id is boxed, so an id of 0
        // gives 0L, never null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChannelEntity entity) {
        // Throws for every argument, including null.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO apply update and refresh to these entities.
        return true;
    }

}
