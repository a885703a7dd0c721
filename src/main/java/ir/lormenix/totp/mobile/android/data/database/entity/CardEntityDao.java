/*
 * Maps CardEntity objects to rows of the CardEntity table for greenDAO. The Properties ordinals
 * match both the column order in createTable and the cursor offsets in readEntity, so all three
 * must change together. Writes go through bindValues and reads go through readKey and readEntity.
 * After an insert, updateKeyAfterInsert copies the new row id back into the entity. A cached,
 * parameterised query returns the cards whose channelId equals a given channel id.
 */
package ir.lormenix.totp.mobile.android.data.database.entity;

import java.util.List;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "CardEntity".
 */
public class CardEntityDao extends AbstractDao<CardEntity, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CardEntity";

    /**
     * Properties of entity CardEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each property's ordinal is its column index, and its bind index is the ordinal plus one.
         * For example, Title has ordinal 1, is read at offset+1 and is bound at index 2. The key
         * lives in the _id column, not in a column called id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "title");
        public final static Property Pan = new Property(2, String.class, "pan", false, "pan");
        public final static Property Date = new Property(3, long.class, "date", false, "date");
        public final static Property ActivationCode = new Property(4, String.class, "activationCode", false, "activationCode");
        public final static Property TokenSerial = new Property(5, String.class, "tokenSerial", false, "tokenSerial");
        public final static Property Marked = new Property(6, boolean.class, "marked", false, "marked");
        public final static Property ChannelId = new Property(7, long.class, "channelId", false, "channelId");
    }

    /**
     * Built the first time it is used and then reused for every channel id; guarded by this DAO's
     * monitor.
     */
    private Query<CardEntity> channelEntity_CardsQuery;

    public CardEntityDao(DaoConfig config) {
        super(config);
    }

    public CardEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left untouched. With false, the statement
        // fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is declared INTEGER PRIMARY KEY, SQLite fills it with the rowid when no id
        // is bound, and updateKeyAfterInsert then copies that value back.
        db.execSQL("CREATE TABLE " + constraint + "\"CardEntity\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"title\" TEXT," + // 1: title
                "\"pan\" TEXT," + // 2: pan
                "\"date\" INTEGER NOT NULL ," + // 3: date
                "\"activationCode\" TEXT," + // 4: activationCode
                "\"tokenSerial\" TEXT," + // 5: tokenSerial
                "\"marked\" INTEGER NOT NULL ," + // 6: marked
                "\"channelId\" INTEGER NOT NULL );"); // 7: channelId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CardEntity\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CardEntity entity) {
        // Clearing first matters because statements are reused. A null field skips its bind, so
        // without clearing it would keep the previous entity's value; after clearing it is bound
        // as SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String pan = entity.getPan();
        if (pan != null) {
            stmt.bindString(3, pan);
        }
        // date, marked and channelId are primitives, so they are always bound. marked becomes 1L
        // for true and 0L for false.
        stmt.bindLong(4, entity.getDate());

        String activationCode = entity.getActivationCode();
        if (activationCode != null) {
            stmt.bindString(5, activationCode);
        }

        String tokenSerial = entity.getTokenSerial();
        if (tokenSerial != null) {
            stmt.bindString(6, tokenSerial);
        }
        stmt.bindLong(7, entity.getMarked() ? 1L: 0L);
        stmt.bindLong(8, entity.getChannelId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CardEntity entity) {
        // Same binding as the DatabaseStatement overload, but for the platform statement type; the
        // two must be kept in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String pan = entity.getPan();
        if (pan != null) {
            stmt.bindString(3, pan);
        }
        stmt.bindLong(4, entity.getDate());

        String activationCode = entity.getActivationCode();
        if (activationCode != null) {
            stmt.bindString(5, activationCode);
        }

        String tokenSerial = entity.getTokenSerial();
        if (tokenSerial != null) {
            stmt.bindString(6, tokenSerial);
        }
        stmt.bindLong(7, entity.getMarked() ? 1L: 0L);
        stmt.bindLong(8, entity.getChannelId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset and returns null when that column holds SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CardEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus the property ordinal, so with offset 2 the title comes
        // from column 3. Nullable columns are checked with isNull first so that NULL becomes null
        // and not 0 or an empty value. NOT NULL columns are read directly, and any nonzero marked
        // value becomes true.
        CardEntity entity = new CardEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pan
            cursor.getLong(offset + 3), // date
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // activationCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tokenSerial
            cursor.getShort(offset + 6) != 0, // marked
            cursor.getLong(offset + 7) // channelId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CardEntity entity, int offset) {
        // Refreshes an existing object in place, using the same column mapping as the constructor
        // form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPan(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.getLong(offset + 3));
        entity.setActivationCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTokenSerial(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMarked(cursor.getShort(offset + 6) != 0);
        entity.setChannelId(cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(CardEntity entity, long rowId) {
        // Stores the row id that SQLite assigned, so the object now counts as persisted. For
        // example, rowId 7 sets id to 7, and hasKey then returns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CardEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CardEntity entity) {
        // Unlike getKey, this dereferences entity, so a null argument throws a
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "cards" to-many relationship of ChannelEntity. */
    public List<CardEntity> _queryChannelEntity_Cards(long channelId) {
        // The lock only covers building the shared query once, so two threads arriving together
        // still end up with a single Query.
        synchronized (this) {
            if (channelEntity_CardsQuery == null) {
                QueryBuilder<CardEntity> queryBuilder = queryBuilder();
                // eq(null) reserves a parameter slot that is filled at index 0 on each call, which
                // lets the one built query serve any channel id.
                queryBuilder.where(Properties.ChannelId.eq(null));
                channelEntity_CardsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not disturb other threads using the cached query.
        Query<CardEntity> query = channelEntity_CardsQuery.forCurrentThread();
        query.setParameter(0, channelId);
        // Runs the query and returns the matching cards; if no row matches, the list is empty.
        return query.list();
    }

}
