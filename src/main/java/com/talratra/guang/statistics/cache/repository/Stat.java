package com.talratra.guang.statistics.cache.repository;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One analytics event kept in the local stat cache until it is uploaded.
 */
@Entity
public class Stat {
    /**
     * SQLite assigns the id on insert while the field is 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String sessionId;

    public String eventName;

    public String content;

    /**
     * The stored column names differ from the field names; StatDatabase_Impl's SQL and validation
     * use the column names.
     */
    @ColumnInfo(name = "createTime")
    public long statCacheTime;

    @ColumnInfo(name = "isEnable")
    public boolean uploadEnable;

    @ColumnInfo(name = "isSendingSuccess")
    public boolean uploadSuccess;
}
