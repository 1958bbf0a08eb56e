/*
 * Opens the greenDAO default schema and handles version upgrades through two overloads. The
 * SQLiteDatabase overload first tries MigrationHelper on the alarm clock DAO and falls back to the
 * base upgrade if that throws SQLException. The Database overload runs the base upgrade, drops the
 * alarm clock table and then recreates the schema.
 */
package app.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.selvatra.sleep.music.dao.entity.AlarmClockDao;
import com.selvatra.sleep.music.dao.entity.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class DatabaseHelper extends DaoMaster.OpenHelper {
    public DatabaseHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            MigrationHelper.migrate(db, AlarmClockDao.class);
        } catch (SQLException e) {
            super.onUpgrade(db, oldVersion, newVersion);
        }
    }

    public final void dropAlarmClockTable(Database db) {
        AlarmClockDao.dropTable(db, true);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        // The drop must come before onCreate so that onCreate builds the table fresh; true means
        // the drop does not fail when the table is already gone.
        dropAlarmClockTable(db);
        onCreate(db);
    }
}
