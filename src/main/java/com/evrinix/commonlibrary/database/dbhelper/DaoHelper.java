/*
 * Opens the Guardian greenDAO schema and decides what happens when the stored version differs from
 * the code's. An upgrade passes both entity DAO classes to MigrationHelper's shared instance. A
 * downgrade drops every table, so the stored data is lost.
 */
package com.evrinix.commonlibrary.database.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evrinix.commonlibrary.database.gen.DBMineDao;
import com.evrinix.commonlibrary.database.gen.DBUserDao;
import com.evrinix.commonlibrary.database.gen.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class DaoHelper extends DaoMaster.OpenHelper {

	public DaoHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
	}

	public DaoHelper(Context context, String name) {
		super(context, name);
	}

	@Override
	public void onUpgrade(Database db, int oldVersion, int newVersion) {
		Log.i("PoliceOpenHelper", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
		MigrationHelper.getInstance().migrate(db, DBMineDao.class, DBUserDao.class);

	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion != newVersion) {
			// wrap adapts the platform database to greenDAO's Database type, and true makes each
			// drop use IF EXISTS.
			DaoMaster.dropAllTables(wrap(db), true);
		}
	}
}
