/*
 * Maps UserEntity objects to the UserEntity table for greenDAO, using the same layout rule as
 * CardEntityDao. Each Properties ordinal is the column's position in createTable and its offset in
 * readEntity, and the ordinal plus one is its bind index. The three login timestamps are nullable
 * Long values, while the try count, the status and the registered and locked flags are NOT NULL
 * primitives. Inserts leave the key to SQLite and write the new row id back into the entity.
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
 * DAO for table "UserEntity".
 */
public class UserEntityDao extends AbstractDao<UserEntity, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "UserEntity";

    /**
     * Properties of entity UserEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 9 follow the column order; id maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Password = new Property(1, String.class, "password", false, "password");
        public final static Property PasswordFinger = new Property(2, String.class, "passwordFinger", false, "passwordFinger");
        /**
         * LastLogin, PreLogin and FailedLogin use boxed Long so that a missing value can be stored
         * as NULL instead of 0.
         */
        public final static Property LastLogin = new Property(3, Long.class, "lastLogin", false, "lastLogin");
        public final static Property PreLogin = new Property(4, Long.class, "preLogin", false, "preLogin");
        public final static Property FailedLogin = new Property(5, Long.class, "failedLogin", false, "failedLogin");
        /**
         * LoginTryCount and LoginStatus are int columns. Registered and Locked are booleans stored
         * as 1 or 0.
         */
        public final static Property LoginTryCount = new Property(6, int.class, "loginTryCount", false, "loginTryCount");
        public final static Property Registered = new Property(7, boolean.class, "registered", false, "registered");
        public final static Property LoginStatus = new Property(8, int.class, "loginStatus", false, "loginStatus");
        public final static Property Locked = new Property(9, boolean.class, "locked", false, "locked");
    }


    public UserEntityDao(DaoConfig config) {
        super(config);
    }

    public UserEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept. With false, the statement fails if the
        // table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring _id as INTEGER PRIMARY KEY lets SQLite assign the rowid when no id is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"UserEntity\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"password\" TEXT," + // 1: password
                "\"passwordFinger\" TEXT," + // 2: passwordFinger
                "\"lastLogin\" INTEGER," + // 3: lastLogin
                "\"preLogin\" INTEGER," + // 4: preLogin
                "\"failedLogin\" INTEGER," + // 5: failedLogin
                "\"loginTryCount\" INTEGER NOT NULL ," + // 6: loginTryCount
                "\"registered\" INTEGER NOT NULL ," + // 7: registered
                "\"loginStatus\" INTEGER NOT NULL ," + // 8: loginStatus
                "\"locked\" INTEGER NOT NULL );"); // 9: locked
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UserEntity\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserEntity entity) {
        // The statement is reused, so it is cleared first. A null field then stays SQL NULL
        // instead of keeping the previous user's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(2, password);
        }

        String passwordFinger = entity.getPasswordFinger();
        if (passwordFinger != null) {
            stmt.bindString(3, passwordFinger);
        }

        // Each nullable timestamp is bound only when it is present; otherwise its slot stays NULL
        // from the clear above.
        Long lastLogin = entity.getLastLogin();
        if (lastLogin != null) {
            stmt.bindLong(4, lastLogin);
        }

        Long preLogin = entity.getPreLogin();
        if (preLogin != null) {
            stmt.bindLong(5, preLogin);
        }

        Long failedLogin = entity.getFailedLogin();
        if (failedLogin != null) {
            stmt.bindLong(6, failedLogin);
        }
        // Primitive fields are always bound, and booleans become 1 or 0. For example, a locked
        // user binds 1L at index 10.
        stmt.bindLong(7, entity.getLoginTryCount());
        stmt.bindLong(8, entity.getRegistered() ? 1L: 0L);
        stmt.bindLong(9, entity.getLoginStatus());
        stmt.bindLong(10, entity.getLocked() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserEntity entity) {
        // Mirrors the DatabaseStatement overload for the platform statement type; the two must
        // change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(2, password);
        }

        String passwordFinger = entity.getPasswordFinger();
        if (passwordFinger != null) {
            stmt.bindString(3, passwordFinger);
        }

        Long lastLogin = entity.getLastLogin();
        if (lastLogin != null) {
            stmt.bindLong(4, lastLogin);
        }

        Long preLogin = entity.getPreLogin();
        if (preLogin != null) {
            stmt.bindLong(5, preLogin);
        }

        Long failedLogin = entity.getFailedLogin();
        if (failedLogin != null) {
            stmt.bindLong(6, failedLogin);
        }
        stmt.bindLong(7, entity.getLoginTryCount());
        stmt.bindLong(8, entity.getRegistered() ? 1L: 0L);
        stmt.bindLong(9, entity.getLoginStatus());
        stmt.bindLong(10, entity.getLocked() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key column at offset, giving null when that column is SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so that NULL becomes null and not 0. NOT NULL columns
        // are read directly, and getShort(...) != 0 turns any nonzero flag into true. With offset
        // 0, for example, the try count comes from column 6.
        UserEntity entity = new UserEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // password
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // passwordFinger
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // lastLogin
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // preLogin
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // failedLogin
            cursor.getInt(offset + 6), // loginTryCount
            cursor.getShort(offset + 7) != 0, // registered
            cursor.getInt(offset + 8), // loginStatus
            cursor.getShort(offset + 9) != 0 // locked
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserEntity entity, int offset) {
        // Refreshes an existing object in place, using the same mapping as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPassword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPasswordFinger(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastLogin(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setPreLogin(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setFailedLogin(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setLoginTryCount(cursor.getInt(offset + 6));
        entity.setRegistered(cursor.getShort(offset + 7) != 0);
        entity.setLoginStatus(cursor.getInt(offset + 8));
        entity.setLocked(cursor.getShort(offset + 9) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(UserEntity entity, long rowId) {
        // Writes the assigned row id into the entity. For example, rowId 1 sets id to 1, so later
        // saves update that row instead of inserting a new one.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserEntity entity) {
        // A null entity gives a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserEntity entity) {
        // Unlike getKey, this calls entity.getId() directly, so a null argument throws a
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
