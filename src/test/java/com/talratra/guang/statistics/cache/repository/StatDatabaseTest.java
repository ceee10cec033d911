/*
 * Checks the stat cache database against an in-memory Room instance that is built before each test
 * and closed after it, so no row carries over between tests. One test writes a full Stat row
 * through the raw writable database and reads each column back with a bound query. The other
 * checks that the DAO getter hands out a single StatDaoImpl and that clearing all tables leaves
 * Stat with no rows.
 */
package com.talratra.guang.statistics.cache.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.StatDaoImpl;

/** The stat cache: Room opens StatDatabase through its hand-written _Impl and keeps a Stat's columns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatDatabaseTest {
    private StatDatabase db;

    @Before
    public void open() {
        // Room refuses queries on the main thread unless they are allowed, and these tests query
        // on the thread that runs them.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StatDatabase.class)
                .allowMainThreadQueries()
                .build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void statIsWrittenAndReadBack() {
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("sessionId", "s-1");
        values.put("eventName", "play");
        values.put("content", "{\"id\":7}");
        values.put("createTime", 1234L);
        values.put("isEnable", 1);
        values.put("isSendingSuccess", 0);
        // The id column is not set here, so the later check that the id is positive shows the
        // table assigns it on insert.
        sql.insert("Stat", SQLiteDatabase.CONFLICT_REPLACE, values);

        try (Cursor c = db.query("SELECT id, eventName, content, createTime, isEnable, isSendingSuccess FROM Stat WHERE sessionId = ?",
                new Object[]{"s-1"})) {
            assertTrue(c.moveToFirst());
            assertTrue(c.getInt(0) > 0);
            assertEquals("play", c.getString(1));
            assertEquals("{\"id\":7}", c.getString(2));
            assertEquals(1234L, c.getLong(3));
            assertEquals(1, c.getInt(4));
            assertEquals(0, c.getInt(5));
        }
    }

    @Test
    public void daoIsOneStatDaoImplAndClearAllTablesEmptiesTheCache() {
        assertTrue(db.statDao() instanceof StatDaoImpl);
        // Two calls return the same object, which shows the database keeps its DAO rather than
        // making a new one on each call.
        assertSame(db.statDao(), db.statDao());

        ContentValues values = new ContentValues();
        values.put("sessionId", "s-2");
        values.put("createTime", 1L);
        values.put("isEnable", 0);
        values.put("isSendingSuccess", 0);
        db.getOpenHelper().getWritableDatabase().insert("Stat", SQLiteDatabase.CONFLICT_REPLACE, values);
        db.clearAllTables();

        try (Cursor c = db.query("SELECT COUNT(*) FROM Stat", new Object[0])) {
            assertTrue(c.moveToFirst());
            assertEquals(0, c.getInt(0));
        }
    }
}
