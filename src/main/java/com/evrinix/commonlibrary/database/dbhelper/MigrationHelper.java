/*
 * Rebuilds each DAO's table in turn from its current createTable while keeping the rows. The old
 * table is renamed aside and the table is created again. It is filled with one INSERT … SELECT
 * when any column can be filled, then the renamed copy is dropped. A table that did not exist is
 * only created. If createTable cannot be invoked, an IllegalStateException stops the loop and
 * leaves the renamed copy in place.
 */
package com.evrinix.commonlibrary.database.dbhelper;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Arrays;
import java.util.List;

/**
 * 升级数据库时保留数据：旧表改名为临时表，按新结构建表，把旧表里有的列拷回
 * （新增的基本类型列为 NOT NULL，填 0），最后删掉临时表。
 */
public class MigrationHelper {
    private static final MigrationHelper INSTANCE = new MigrationHelper();

    public static MigrationHelper getInstance() {
        return INSTANCE;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            String temp = table + "_TEMP";
            boolean existed = tableExists(db, table);
            if (existed) {
                // Clears any leftover _TEMP table first so the rename cannot collide with it.
                db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
            }
            try {
                // After the rename the original name is free, so IF NOT EXISTS still creates the
                // new structure.
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create table " + table, e);
            }
            if (existed) {
                List<String> oldColumns = getColumns(db, temp);
                StringBuilder into = new StringBuilder();
                StringBuilder select = new StringBuilder();
                for (Property property : config.properties) {
                    String column = "\"" + property.columnName + "\"";
                    // Example: the old columns are _id and PHONE, and the new DAO adds int RANK
                    // and String WX_BIND. _id and PHONE are copied, RANK gets 0, and WX_BIND is
                    // left out and stays NULL. Names are matched exactly as spelled.
                    String value = oldColumns.contains(property.columnName) ? column
                            : property.type.isPrimitive() ? "0" : null;
                    if (value != null) {
                        into.append(into.length() == 0 ? "" : ",").append(column);
                        select.append(select.length() == 0 ? "" : ",").append(value);
                    }
                }
                // With no column to fill, the insert is skipped and the old rows are not copied.
                if (into.length() > 0) {
                    db.execSQL("INSERT INTO \"" + table + "\" (" + into + ") SELECT " + select + " FROM \"" + temp + "\"");
                }
                db.execSQL("DROP TABLE \"" + temp + "\"");
            }
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{table})) {
            return cursor.moveToFirst();
        }
    }

    private static List<String> getColumns(Database db, String table) {
        // LIMIT 0 returns no rows but still exposes the column names.
        try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            return Arrays.asList(cursor.getColumnNames());
        }
    }
}
