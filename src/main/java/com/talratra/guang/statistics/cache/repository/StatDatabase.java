package com.talratra.guang.statistics.cache.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.StatDao;

/**
 * The local stat cache (Room; its implementation is {@link StatDatabase_Impl}).
 */
@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {
    // Changing Stat's columns needs a new version and a matching StatDatabase_Impl.
    public abstract StatDao statDao();
}
