/*
 * Maps DBMine objects to rows of the SQLite table DBMINE through greenDAO's AbstractDao, keyed by
 * the long mid stored in the _id column. Properties gives each field an ordinal, and three things
 * must stay aligned with it: the column order in createTable, the 1-based bind index in bindValues
 * (ordinal plus one) and the cursor column read in readEntity (offset plus ordinal). After an
 * insert, the new row id is passed to updateKeyAfterInsert, which copies it back into mid. Reads
 * go the other way, turning a cursor row into a new DBMine or refreshing an existing one.
 */
package com.evrinix.commonlibrary.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrinix.commonlibrary.database.entity.DBMine;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DBMINE".
*/
public class DBMineDao extends AbstractDao<DBMine, Long> {

    public static final String TABLENAME = "DBMINE";

    /**
     * Properties of entity DBMine.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key; its column is _id, which
         * createTable declares INTEGER PRIMARY KEY, making it an alias of the SQLite rowid.
         */
        public final static Property Mid = new Property(0, long.class, "mid", true, "_id");
        /**
         * Ordinals 1 to 11 follow field order; NickName, for example, has ordinal 7, is bound at
         * statement index 8 and is read at cursor offset + 7.
         */
        public final static Property FollowCount = new Property(1, int.class, "followCount", false, "FOLLOW_COUNT");
        public final static Property FsCount = new Property(2, int.class, "fsCount", false, "FS_COUNT");
        public final static Property Gender = new Property(3, int.class, "gender", false, "GENDER");
        public final static Property Icons = new Property(4, String.class, "icons", false, "ICONS");
        public final static Property IsFollow = new Property(5, int.class, "isFollow", false, "IS_FOLLOW");
        public final static Property MediaCount = new Property(6, int.class, "mediaCount", false, "MEDIA_COUNT");
        public final static Property NickName = new Property(7, String.class, "nickName", false, "NICK_NAME");
        public final static Property Sign = new Property(8, String.class, "sign", false, "SIGN");
        public final static Property WarningCollectCount = new Property(9, int.class, "warningCollectCount", false, "WARNING_COLLECT_COUNT");
        public final static Property VolunteerGrade = new Property(10, String.class, "volunteerGrade", false, "VOLUNTEER_GRADE");
        public final static Property Rank = new Property(11, int.class, "rank", false, "RANK");
    }


    public DBMineDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to AbstractDao along with the table configuration.
     */
    public DBMineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL starts CREATE TABLE IF NOT EXISTS "DBMINE", so the call
        // does nothing on an existing table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The int columns are NOT NULL because their Java fields are primitives; the four TEXT
        // columns allow NULL to hold null Strings.
        db.execSQL("CREATE TABLE " + constraint + "\"DBMINE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: mid
                "\"FOLLOW_COUNT\" INTEGER NOT NULL ," + // 1: followCount
                "\"FS_COUNT\" INTEGER NOT NULL ," + // 2: fsCount
                "\"GENDER\" INTEGER NOT NULL ," + // 3: gender
                "\"ICONS\" TEXT," + // 4: icons
                "\"IS_FOLLOW\" INTEGER NOT NULL ," + // 5: isFollow
                "\"MEDIA_COUNT\" INTEGER NOT NULL ," + // 6: mediaCount
                "\"NICK_NAME\" TEXT," + // 7: nickName
                "\"SIGN\" TEXT," + // 8: sign
                "\"WARNING_COLLECT_COUNT\" INTEGER NOT NULL ," + // 9: warningCollectCount
                "\"VOLUNTEER_GRADE\" TEXT," + // 10: volunteerGrade
                "\"RANK\" INTEGER NOT NULL );"); // 11: rank
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBMINE\"";
        db.execSQL(sql);
    }

    /**
     * Binds all twelve columns in ordinal order, each at index ordinal + 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBMine entity) {
        // Clearing first resets every parameter to NULL, so a null String skipped below is stored
        // as NULL instead of keeping the value bound for a previous entity when the statement is
        // reused.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMid());
        stmt.bindLong(2, entity.getFollowCount());
        stmt.bindLong(3, entity.getFsCount());
        stmt.bindLong(4, entity.getGender());
 
        // A null String is left unbound rather than bound, relying on the clearBindings call above
        // to make it NULL.
        String icons = entity.getIcons();
        if (icons != null) {
            stmt.bindString(5, icons);
        }
        stmt.bindLong(6, entity.getIsFollow());
        stmt.bindLong(7, entity.getMediaCount());
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(8, nickName);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(9, sign);
        }
        stmt.bindLong(10, entity.getWarningCollectCount());
 
        String volunteerGrade = entity.getVolunteerGrade();
        if (volunteerGrade != null) {
            stmt.bindString(11, volunteerGrade);
        }
        stmt.bindLong(12, entity.getRank());
    }

    /**
     * Same binding as the DatabaseStatement overload but for Android's SQLiteStatement; a change
     * to one has to be repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBMine entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMid());
        stmt.bindLong(2, entity.getFollowCount());
        stmt.bindLong(3, entity.getFsCount());
        stmt.bindLong(4, entity.getGender());
 
        String icons = entity.getIcons();
        if (icons != null) {
            stmt.bindString(5, icons);
        }
        stmt.bindLong(6, entity.getIsFollow());
        stmt.bindLong(7, entity.getMediaCount());
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(8, nickName);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(9, sign);
        }
        stmt.bindLong(10, entity.getWarningCollectCount());
 
        String volunteerGrade = entity.getVolunteerGrade();
        if (volunteerGrade != null) {
            stmt.bindString(11, volunteerGrade);
        }
        stmt.bindLong(12, entity.getRank());
    }

    /**
     * The key is the long in the first column of this entity's range, boxed to Long.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /**
     * offset is where this entity's columns start in the cursor, which lets the same code read
     * rows that hold other columns too; with offset 3, rank is read from column 14.
     */
    @Override
    public DBMine readEntity(Cursor cursor, int offset) {
        // TEXT columns are checked with isNull so that SQL NULL becomes a null String; INTEGER
        // columns are read directly because the schema forbids NULL there.
        DBMine entity = new DBMine( //
            cursor.getLong(offset + 0), // mid
            cursor.getInt(offset + 1), // followCount
            cursor.getInt(offset + 2), // fsCount
            cursor.getInt(offset + 3), // gender
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // icons
            cursor.getInt(offset + 5), // isFollow
            cursor.getInt(offset + 6), // mediaCount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nickName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sign
            cursor.getInt(offset + 9), // warningCollectCount
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // volunteerGrade
            cursor.getInt(offset + 11) // rank
        );
        return entity;
    }
     
    /**
     * Refreshes an existing object in place instead of allocating a new one, reading the same
     * column positions as the constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, DBMine entity, int offset) {
        entity.setMid(cursor.getLong(offset + 0));
        entity.setFollowCount(cursor.getInt(offset + 1));
        entity.setFsCount(cursor.getInt(offset + 2));
        entity.setGender(cursor.getInt(offset + 3));
        entity.setIcons(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsFollow(cursor.getInt(offset + 5));
        entity.setMediaCount(cursor.getInt(offset + 6));
        entity.setNickName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSign(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWarningCollectCount(cursor.getInt(offset + 9));
        entity.setVolunteerGrade(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRank(cursor.getInt(offset + 11));
     }
    
    /**
     * Copies the SQLite row id into mid and returns it as the key; because _id aliases the rowid,
     * the two values are equal.
     */
    @Override
    protected final Long updateKeyAfterInsert(DBMine entity, long rowId) {
        entity.setMid(rowId);
        return rowId;
    }
    
    /**
     * Returns null only for a null entity; otherwise the primitive mid is boxed, so an entity that
     * was never stored reports key 0.
     */
    @Override
    public Long getKey(DBMine entity) {
        if(entity != null) {
            return entity.getMid();
        } else {
            return null;
        }
    }

    /**
     * Always throws, so callers cannot test for key presence through this DAO; mid is a primitive
     * and therefore always holds some value.
     */
    @Override
    public boolean hasKey(DBMine entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returns true; DBMine has a setter for every column, which the in-place readEntity relies on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
