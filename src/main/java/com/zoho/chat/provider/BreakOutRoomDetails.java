package com.zoho.chat.provider;

import android.content.Context;
import android.database.Cursor;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.chat.sync.UserSessionStore;
import app.storage.DbKeyProvider;

/**
 * The chat's per-account database when the app turns local data encryption on
 * (ZohoChatContentProvider.encrypted): the tables of ChatDatabaseHelper in a SQLCipher file. The
 * key is made once and kept in the chat's encrypted preferences, so every account's file opens
 * with it.
 */
public class BreakOutRoomDetails extends SQLiteOpenHelper {

    public Context context;
    public String databaseName;

    public BreakOutRoomDetails(Context context, String name, int version) {
        super(context, name, new DbKeyProvider(UserSessionStore.getEncryptedPrefs(context, "chatdbkey")).getOrCreateKey(), null, version, 0, null, null, false);
        this.context = context;
        this.databaseName = name;
    }

    /**
     * Loads SQLCipher's native library and opens the database, so that creating or upgrading it
     * happens now rather than on the first query.
     */
    public void open() {
        System.loadLibrary("sqlcipher");
        getWritableDatabase();
    }

    /**
     * The tables and indexes are ChatDatabaseHelper's own: its onCreate builds them in a scratch
     * in-memory database, and their statements run here in the order they were made.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String[] entry : currentSchema()) {
            db.execSQL(entry[1]);
        }
    }

    /**
     * Encrypted files are first made at the schema's current version, so there are no older steps
     * to replay: whatever table, index or table column the file lacks is made as it stands now.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Set<String> present = new HashSet<>();
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master", (String[]) null);
        try {
            while (cursor.moveToNext()) {
                present.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        for (String[] entry : currentSchema()) {
            if (!present.contains(entry[0])) {
                db.execSQL(entry[1]);
            } else if (entry.length > 2) {
                Set<String> columns = new HashSet<>();
                Cursor info = db.rawQuery("PRAGMA table_info(\"" + entry[0] + "\")", (String[]) null);
                try {
                    while (info.moveToNext()) {
                        columns.add(info.getString(1));
                    }
                } finally {
                    info.close();
                }
                for (int i = 2; i + 1 < entry.length; i += 2) {
                    if (!columns.contains(entry[i])) {
                        db.execSQL("ALTER TABLE \"" + entry[0] + "\" ADD COLUMN " + entry[i + 1]);
                    }
                }
            }
        }
    }

    /** Name and CREATE statement of each table and index ChatDatabaseHelper makes, then for tables each column's name and definition. */
    private List<String[]> currentSchema() {
        List<String[]> schema = new ArrayList<>();
        ChatDatabaseHelper plain = new ChatDatabaseHelper(context, null, ChatDatabaseHelper.VERSION);
        try {
            Cursor cursor = plain.getWritableDatabase().rawQuery("SELECT name, sql, type FROM sqlite_master WHERE sql IS NOT NULL AND name NOT LIKE 'sqlite_%' AND name <> 'android_metadata' ORDER BY rowid", null);
            try {
                while (cursor.moveToNext()) {
                    List<String> entry = new ArrayList<>();
                    entry.add(cursor.getString(0));
                    entry.add(cursor.getString(1));
                    if ("table".equals(cursor.getString(2))) {
                        Cursor info = plain.getWritableDatabase().rawQuery("PRAGMA table_info(\"" + cursor.getString(0) + "\")", null);
                        try {
                            while (info.moveToNext()) {
                                entry.add(info.getString(1));
                                entry.add("\"" + info.getString(1) + "\" " + info.getString(2) + (info.isNull(4) ? "" : " DEFAULT " + info.getString(4)));
                            }
                        } finally {
                            info.close();
                        }
                    }
                    schema.add(entry.toArray(new String[0]));
                }
            } finally {
                cursor.close();
            }
        } finally {
            plain.close();
        }
        return schema;
    }
}
