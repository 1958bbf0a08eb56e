package app.db;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Upgrades the tables of the given DAOs to their current schema and keeps the rows: each table is
 * renamed, created again through the DAO's createTable, the columns both versions share are copied
 * back, and the renamed table is dropped. A NOT NULL column the old table lacked is filled with 0.
 * Any failure is thrown as SQLException.
 */
public class MigrationHelper {

    public static final String TEMP_SUFFIX = "_MIGRATION_TEMP";

    @SafeVarargs
    public static void migrate(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database database = new StandardDatabase(db);
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            migrateTable(database, daoClass);
        }
    }

    public static void migrateTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        // DaoConfig supplies the table name the DAO class declares.
        DaoConfig config = new DaoConfig(db, daoClass);
        String table = config.tablename;
        String temp = table + TEMP_SUFFIX;

        if (!tableExists(db, table)) {
            // nothing to keep: the table is simply created
            createTable(db, daoClass);
            return;
        }

        // Dropping a leftover temp table first keeps the rename from failing on a name already in
        // use.
        db.execSQL("DROP TABLE IF EXISTS " + quote(temp));
        db.execSQL("ALTER TABLE " + quote(table) + " RENAME TO " + quote(temp));
        // createTable runs with ifNotExists false, so the old table has to be renamed away first,
        // or the create would fail on the existing name.
        createTable(db, daoClass);

        List<String> oldColumns = new ArrayList<>();
        for (ColumnInfo column : readColumns(db, temp)) {
            oldColumns.add(column.name);
        }

        StringBuilder targets = new StringBuilder();
        StringBuilder sources = new StringBuilder();
        for (ColumnInfo column : readColumns(db, table)) {
            String source;
            // Example: old (_id, TITLE); new (_id, TITLE, PLAYS NOT NULL with no default, NOTE
            // nullable). This gives targets "_id","TITLE","PLAYS" and sources "_id","TITLE",0.
            // NOTE is left out and becomes NULL, and old columns missing from the new table are
            // dropped.
            if (oldColumns.contains(column.name)) {
                source = quote(column.name);
            } else if (column.notNull && column.defaultValue == null) {
                source = "0";
            } else {
                // nullable or with a default: left to the new table
                continue;
            }
            // The comma goes only between items, never before the first one.
            if (targets.length() > 0) {
                targets.append(',');
                sources.append(',');
            }
            targets.append(quote(column.name));
            sources.append(source);
        }

        // If no column qualifies, the insert is skipped and the old rows go with the temp table.
        if (targets.length() > 0) {
            db.execSQL("INSERT INTO " + quote(table) + " (" + targets + ") SELECT " + sources
                    + " FROM " + quote(temp));
        }
        db.execSQL("DROP TABLE " + quote(temp));
    }

    public static void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        try {
            // Calls the DAO's static createTable(Database, boolean). A missing method, or a method
            // that throws, ends as SQLException wrapping the reflective error.
            daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, false);
        } catch (ReflectiveOperationException e) {
            throw new SQLException("Cannot create the table of " + daoClass.getName(), e);
        }
    }

    public static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            // moveToFirst is true only when a row matched; the finally block closes the cursor
            // either way.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public static List<ColumnInfo> readColumns(Database db, String table) {
        List<ColumnInfo> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int notNullIndex = cursor.getColumnIndexOrThrow("notnull");
            int defaultIndex = cursor.getColumnIndexOrThrow("dflt_value");
            while (cursor.moveToNext()) {
                ColumnInfo column = new ColumnInfo();
                column.name = cursor.getString(nameIndex);
                // table_info reports notnull as 0 or 1.
                column.notNull = cursor.getInt(notNullIndex) != 0;
                // A missing default is SQL NULL and stays Java null, which migrateTable reads as
                // having no default.
                column.defaultValue = cursor.isNull(defaultIndex) ? null : cursor.getString(defaultIndex);
                columns.add(column);
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    public static String quote(String identifier) {
        // A double quote inside the name is doubled: a"b becomes "a""b".
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    /**
     * One row of table_info, holding only the fields migrateTable needs.
     */
    public static class ColumnInfo {
        public String name;
        public boolean notNull;
        public String defaultValue;
    }
}
