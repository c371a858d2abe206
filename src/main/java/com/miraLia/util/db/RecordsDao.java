package com.miraLia.util.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史记录，按用户存在SQLite里；最新的记录排在最前，同一关键字只保留一条。
 */
public class RecordsDao {
    private static final String DB_NAME = "search_records.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "records";

    private final RecordsHelper helper;
    private final String username;
    private NotifyDataChanged notifyDataChanged;

    /**
     * 数据变化(添加或删除记录)的监听
     */
    public interface NotifyDataChanged {
        void notifyDataChanged();
    }

    public RecordsDao(Context context, String username) {
        this.helper = new RecordsHelper(context.getApplicationContext());
        this.username = username == null ? "" : username;
    }

    public void setNotifyDataChanged(NotifyDataChanged notifyDataChanged) {
        this.notifyDataChanged = notifyDataChanged;
    }

    public void removeNotifyDataChanged() {
        this.notifyDataChanged = null;
    }

    private void dataChanged() {
        if (notifyDataChanged != null) {
            notifyDataChanged.notifyDataChanged();
        }
    }

    /**
     * 添加一条记录，已有的同名记录移到最前
     */
    public synchronized void addRecords(String record) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE, "username = ? AND keyword = ?", new String[]{username, record});
            ContentValues values = new ContentValues();
            values.put("username", username);
            values.put("keyword", record);
            values.put("time", System.currentTimeMillis());
            db.insert(TABLE, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        dataChanged();
    }

    /**
     * 取最新的若干条记录
     *
     * @param number 最多条数
     */
    public synchronized List<String> getRecordsByNumber(int number) {
        List<String> list = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT keyword FROM " + TABLE
                        + " WHERE username = ? ORDER BY time DESC, id DESC LIMIT ?",
                new String[]{username, String.valueOf(number)});
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * 删除当前用户的全部记录
     */
    public synchronized void deleteUsernameAllRecords() {
        helper.getWritableDatabase().delete(TABLE, "username = ?", new String[]{username});
        dataChanged();
    }

    public synchronized void closeDatabase() {
        helper.close();
    }

    private static class RecordsHelper extends SQLiteOpenHelper {

        RecordsHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " username TEXT NOT NULL, keyword TEXT NOT NULL, time INTEGER NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
