/*
 * Maps DBUser objects to the DBUSER table for greenDAO's AbstractDao. It creates and drops the
 * table, binds an entity's fields to insert or update statements, reads entities back from cursors
 * and exposes mid as the Long key. The Properties ordinals fix the column order. That same order
 * drives createTable, both bindValues methods and both readEntity methods, so adding or moving a
 * column means changing all of them together.
 */
package com.evrinix.commonlibrary.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evrinix.commonlibrary.database.entity.DBUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DBUSER".
*/
public class DBUserDao extends AbstractDao<DBUser, Long> {

    /**
     * DaoConfig reads this constant by reflection, which is how MigrationHelper learns which table
     * to migrate.
     */
    public static final String TABLENAME = "DBUSER";

    /**
     * Properties of entity DBUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal equals the cursor offset and is one less than the bind index, so mid
         * is offset 0 and bind index 1.
         */
        public final static Property Mid = new Property(0, long.class, "mid", true, "_id");
        /**
         * The Java type matches the SQL side: long, int and double columns are NOT NULL, and
         * String columns are nullable. MigrationHelper checks isPrimitive on these types to choose
         * 0 for a new column.
         */
        public final static Property Phone = new Property(1, long.class, "phone", false, "PHONE");
        public final static Property Birthday = new Property(2, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Icons = new Property(3, String.class, "icons", false, "ICONS");
        public final static Property IdCard = new Property(4, String.class, "idCard", false, "ID_CARD");
        public final static Property NickName = new Property(5, String.class, "nickName", false, "NICK_NAME");
        public final static Property Position = new Property(6, String.class, "position", false, "POSITION");
        public final static Property RealName = new Property(7, String.class, "realName", false, "REAL_NAME");
        public final static Property RegTime = new Property(8, String.class, "regTime", false, "REG_TIME");
        public final static Property Sign = new Property(9, String.class, "sign", false, "SIGN");
        public final static Property Labels = new Property(10, String.class, "labels", false, "LABELS");
        public final static Property Status = new Property(11, int.class, "status", false, "STATUS");
        public final static Property Gender = new Property(12, int.class, "gender", false, "GENDER");
        public final static Property MemberStatus = new Property(13, int.class, "memberStatus", false, "MEMBER_STATUS");
        public final static Property Latitude = new Property(14, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(15, double.class, "longitude", false, "LONGITUDE");
        public final static Property VolunteerGrade = new Property(16, String.class, "volunteerGrade", false, "VOLUNTEER_GRADE");
        public final static Property Rank = new Property(17, int.class, "rank", false, "RANK");
        public final static Property WxBind = new Property(18, String.class, "wxBind", false, "WX_BIND");
    }


    public DBUserDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a session; both constructors just pass through to AbstractDao.
     */
    public DBUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "DBUSER" (...),
        // which does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which makes it the SQLite row id itself.
        db.execSQL("CREATE TABLE " + constraint + "\"DBUSER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: mid
                "\"PHONE\" INTEGER NOT NULL ," + // 1: phone
                "\"BIRTHDAY\" TEXT," + // 2: birthday
                "\"ICONS\" TEXT," + // 3: icons
                "\"ID_CARD\" TEXT," + // 4: idCard
                "\"NICK_NAME\" TEXT," + // 5: nickName
                "\"POSITION\" TEXT," + // 6: position
                "\"REAL_NAME\" TEXT," + // 7: realName
                "\"REG_TIME\" TEXT," + // 8: regTime
                "\"SIGN\" TEXT," + // 9: sign
                "\"LABELS\" TEXT," + // 10: labels
                "\"STATUS\" INTEGER NOT NULL ," + // 11: status
                "\"GENDER\" INTEGER NOT NULL ," + // 12: gender
                "\"MEMBER_STATUS\" INTEGER NOT NULL ," + // 13: memberStatus
                "\"LATITUDE\" REAL NOT NULL ," + // 14: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 15: longitude
                "\"VOLUNTEER_GRADE\" TEXT," + // 16: volunteerGrade
                "\"RANK\" INTEGER NOT NULL ," + // 17: rank
                "\"WX_BIND\" TEXT);"); // 18: wxBind
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, SQLite raises an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBUSER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBUser entity) {
        // Statements are reused between rows, so the bindings are cleared first. A null string is
        // then simply not bound, and its parameter stays NULL instead of keeping the previous
        // row's value.
        stmt.clearBindings();
        // Bind indexes are 1-based: the index is the ordinal plus 1, so mid is 1 and wxBind is 19.
        stmt.bindLong(1, entity.getMid());
        stmt.bindLong(2, entity.getPhone());
 
        String birthday = entity.getBirthday();
        // Each String is bound only when non-null, matching the nullable TEXT columns.
        if (birthday != null) {
            stmt.bindString(3, birthday);
        }
 
        String icons = entity.getIcons();
        if (icons != null) {
            stmt.bindString(4, icons);
        }
 
        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(5, idCard);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(6, nickName);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(7, position);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(8, realName);
        }
 
        String regTime = entity.getRegTime();
        if (regTime != null) {
            stmt.bindString(9, regTime);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(10, sign);
        }
 
        String labels = entity.getLabels();
        if (labels != null) {
            stmt.bindString(11, labels);
        }
        // int fields bind as long and double fields as double, matching the INTEGER and REAL
        // columns.
        stmt.bindLong(12, entity.getStatus());
        stmt.bindLong(13, entity.getGender());
        stmt.bindLong(14, entity.getMemberStatus());
        stmt.bindDouble(15, entity.getLatitude());
        stmt.bindDouble(16, entity.getLongitude());
 
        String volunteerGrade = entity.getVolunteerGrade();
        if (volunteerGrade != null) {
            stmt.bindString(17, volunteerGrade);
        }
        // A skipped string does not shift later indexes, so rank stays at 18 even when every
        // string before it is null.
        stmt.bindLong(18, entity.getRank());
 
        String wxBind = entity.getWxBind();
        if (wxBind != null) {
            stmt.bindString(19, wxBind);
        }
    }

    /**
     * The same binding for the platform SQLiteStatement. Both overloads must bind the same indexes
     * in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBUser entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMid());
        stmt.bindLong(2, entity.getPhone());
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(3, birthday);
        }
 
        String icons = entity.getIcons();
        if (icons != null) {
            stmt.bindString(4, icons);
        }
 
        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(5, idCard);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(6, nickName);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(7, position);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(8, realName);
        }
 
        String regTime = entity.getRegTime();
        if (regTime != null) {
            stmt.bindString(9, regTime);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(10, sign);
        }
 
        String labels = entity.getLabels();
        if (labels != null) {
            stmt.bindString(11, labels);
        }
        stmt.bindLong(12, entity.getStatus());
        stmt.bindLong(13, entity.getGender());
        stmt.bindLong(14, entity.getMemberStatus());
        stmt.bindDouble(15, entity.getLatitude());
        stmt.bindDouble(16, entity.getLongitude());
 
        String volunteerGrade = entity.getVolunteerGrade();
        if (volunteerGrade != null) {
            stmt.bindString(17, volunteerGrade);
        }
        stmt.bindLong(18, entity.getRank());
 
        String wxBind = entity.getWxBind();
        if (wxBind != null) {
            stmt.bindString(19, wxBind);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, read as a primitive long.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public DBUser readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so one row can hold several
        // entities. With offset 5, wxBind comes from column 23.
        DBUser entity = new DBUser( //
            cursor.getLong(offset + 0), // mid
            cursor.getLong(offset + 1), // phone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // birthday
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // icons
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // idCard
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nickName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // position
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // realName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // regTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sign
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // labels
            cursor.getInt(offset + 11), // status
            cursor.getInt(offset + 12), // gender
            cursor.getInt(offset + 13), // memberStatus
            cursor.getDouble(offset + 14), // latitude
            cursor.getDouble(offset + 15), // longitude
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // volunteerGrade
            cursor.getInt(offset + 17), // rank
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // wxBind
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DBUser entity, int offset) {
        // Fills an existing object in place, using the same offsets as the constructor version.
        // Nullable strings are checked with isNull so that SQL NULL becomes null.
        entity.setMid(cursor.getLong(offset + 0));
        entity.setPhone(cursor.getLong(offset + 1));
        entity.setBirthday(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcons(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCard(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNickName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPosition(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRealName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRegTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSign(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLabels(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStatus(cursor.getInt(offset + 11));
        entity.setGender(cursor.getInt(offset + 12));
        entity.setMemberStatus(cursor.getInt(offset + 13));
        entity.setLatitude(cursor.getDouble(offset + 14));
        entity.setLongitude(cursor.getDouble(offset + 15));
        entity.setVolunteerGrade(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRank(cursor.getInt(offset + 17));
        entity.setWxBind(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DBUser entity, long rowId) {
        // After an insert the new row id is copied into mid. Because _id is the row id, this is
        // the value the row now holds.
        entity.setMid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DBUser entity) {
        // A null entity yields a null key instead of reading mid from a missing object.
        if(entity != null) {
            return entity.getMid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBUser entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
