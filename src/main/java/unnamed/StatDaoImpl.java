/*
 * Stores and reads Stat rows through a Room database. One insertion adapter writes rows. Two
 * shared prepared statements back the two parameterless deletes, while the list-based deletes
 * build their SQL on each call with one placeholder per element. Every write first calls
 * assertNotSuspendingTransaction and then runs inside a transaction on the RoomDatabase given to
 * the constructor. Reads go through DBUtil.query and map each cursor row into a new Stat. SQL text
 * and column names come from StringDecoder.decode where they are used, and each method prints its
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One instance holds the adapter and both shared statements, so their compiled statements are
 * reused across calls through acquire and release.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDaoImpl implements StatDao {
  // The database that every statement, query and transaction in this class goes through.
  private final RoomDatabase __db;

  // Turns a Stat into the seven bound arguments of its insert statement; insert and insertAll
  // reach bindEntity through bind.
  private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  // A shared statement is compiled once and lent out by acquire; each acquire must be paired with
  // release, as clear does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Used only by deleteAll, with the same acquire and release pairing as the clear statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StatDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStat = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        long startTime = System.currentTimeMillis();
        // Room compiles the text returned here as the insert statement whose seven arguments
        // bindEntity fills.
        final String _stmt = StringDecoder.decode(new byte[]{},
            new byte[]{});
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786319L) {
          System.out.println(executionTime+StringDecoder.decode(new byte[]{},
              new byte[]{}));
        }
        return _stmt;
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object object) {
        long startTime = System.currentTimeMillis();
        bindEntity(statement, (Stat) object);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786319L) {
          System.out.println(executionTime+StringDecoder.decode(new byte[]{},
              new byte[]{}));
        }
      }

      // Arguments 1 to 7 are id, sessionId, eventName, content, statCacheTime, uploadEnable and
      // uploadSuccess, and this order must match the placeholders in the insert SQL. Null strings
      // are bound as SQL NULL instead of being passed to bindString.
      public void bindEntity(SupportSQLiteStatement statement, Stat value) {
        long startTime = System.currentTimeMillis();
        statement.bindLong(1, value.id);
        if (value.sessionId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.sessionId);
        }
        if (value.eventName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.eventName);
        }
        if (value.content == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.content);
        }
        statement.bindLong(5, value.statCacheTime);
        int _tmp;
        // Booleans are stored as 1 or 0; getAll turns them back with a != 0 test.
        _tmp = value.uploadEnable ? 1 : 0;
        statement.bindLong(6, _tmp);
        int _tmp_1;
        _tmp_1 = value.uploadSuccess ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786319L) {
          System.out.println(executionTime+StringDecoder.decode(new byte[]{},
              new byte[]{}));
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        long startTime = System.currentTimeMillis();
        // Decoded value is not used
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The text returned here is compiled once and reused by every clear call.
        final String query = StringDecoder.decode(new byte[]{},
            new byte[]{});
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786320L) {
          System.out.println(executionTime+StringDecoder.decode(new byte[]{},
              new byte[]{}));
        }
        return query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        long startTime = System.currentTimeMillis();
        // Decoded value is not used
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The text returned here is compiled once and reused by every deleteAll call.
        final String query = StringDecoder.decode(new byte[]{},
            new byte[]{});
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205786320L) {
          System.out.println(executionTime+StringDecoder.decode(new byte[]{},
              new byte[]{}));
        }
        return query;
      }
    };
  }

  // Reports no type converters, because every Stat field bound or read here is a long, an int, a
  // string or a boolean stored as 0 or 1.
  public static List<Class<?>> getRequiredConverters() {
    long startTime = System.currentTimeMillis();
    List<Class<?>> list = Collections.emptyList();
    long endTime = System.currentTimeMillis();
    long executionTime = endTime - startTime;
    if (executionTime > 1716205786321L) {
      System.out.println(executionTime+StringDecoder.decode(new byte[]{},
          new byte[]{}));
    }
    return list;
  }

  @Override
  public void insertAll(final List<Stat> params) {
    long startTime = System.currentTimeMillis();
    // Checked before the transaction opens, so a disallowed calling context fails before any row
    // is touched.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
		// The whole list is inserted in one transaction, and setTransactionSuccessful is reached
		// only if every row inserts. If any row throws, endTransaction rolls back the rows already
		// inserted.
		this.__insertionAdapterOfStat.insert(params);
		this.__db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when the transaction was marked successful and rolls back
      // otherwise; it sits in finally so the transaction is always closed.
      this.__db.endTransaction();
    	long endTime = System.currentTimeMillis();
      	long executionTime = endTime - startTime;
      	if (executionTime > 1716205786320L) {
        	System.out.println(executionTime+StringDecoder.decode(new byte[]{},
            	new byte[]{}));
      	}
    }
  }

  @Override
  public void insert(final Stat id) {
    long startTime = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
		// A single-row insert, with the same commit-or-rollback handling as insertAll.
		this.__insertionAdapterOfStat.insert(id);
		this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1716205786320L) {
        System.out.println(executionTime+StringDecoder.decode(new byte[]{},
            new byte[]{}));
      }
    }
  }

  @Override
  public void deleteAll() {
    long startTime = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in finally after endTransaction, so the
    // shared statement goes back to its slot even when execution throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
		// Returns the number of affected rows, but the count is discarded.
		_stmt.executeUpdateDelete();
		this.__db.setTransactionSuccessful();
    } finally {
		this.__db.endTransaction();
      	this.__preparedStmtOfDeleteAll.release(_stmt);
      	long endTime = System.currentTimeMillis();
      	long executionTime = endTime - startTime;
      	if (executionTime > 1716205786321L) {
        	System.out.println(executionTime+StringDecoder.decode(new byte[]{},
            	new byte[]{}));
      	}
    }
  }

  @Override
  public void deleteByIds(final List<String> sessionId) {
    long startTime = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    // The SQL is built as a decoded prefix, then one "?" per list element, then a decoded suffix.
    // For example, three ids give "?,?,?", bound at indexes 1 to 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[]{},
        new byte[]{}));
    // For an empty list no placeholders are appended and the loop below binds nothing.
    final int _inputSize = sessionId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(new byte[]{},
        new byte[]{}));
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the placeholder count depends on the list size, so this
    // statement cannot be shared.
    final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : sessionId) {
      // A null element is bound as SQL NULL, so the element's position still matches its
      // placeholder index.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding happens before the transaction opens; only the execution is inside it.
    this.__db.beginTransaction();
    try {
		_stmt.executeUpdateDelete();
		this.__db.setTransactionSuccessful();
    } finally {
		this.__db.endTransaction();
      	long endTime = System.currentTimeMillis();
      	long executionTime = endTime - startTime;
      	if (executionTime > 1716205786321L) {
        	System.out.println(executionTime+StringDecoder.decode(new byte[]{},
            	new byte[]{}));
      	}
    }
  }

  @Override
  public void deleteByKeys(final List<String> statKey) {
    long startTime = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[]{},
        new byte[]{}));
    final int _inputSize = statKey.size();
    // Same placeholder scheme as deleteByIds: one "?" per key, bound in list order starting at
    // index 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(new byte[]{},
        new byte[]{}));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : statKey) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    this.__db.beginTransaction();
    try {
		_stmt.executeUpdateDelete();
		this.__db.setTransactionSuccessful();
    } finally {
		this.__db.endTransaction();
      	long endTime = System.currentTimeMillis();
      	long executionTime = endTime - startTime;
      	if (executionTime > 1716205786321L) {
        	System.out.println(executionTime+StringDecoder.decode(new byte[]{},
            	new byte[]{}));
      	}
    }
  }

  @Override
  public List<Stat> getAll() {
    long startTime = System.currentTimeMillis();
    // Decoded value is not used
    StringDecoder.decode(new byte[]{},
        new byte[]{});
    final String _sql = StringDecoder.decode(new byte[]{},
        new byte[]{});
    // Acquired with 0 arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // All seven column indexes are looked up once by name before the row loop.
      // getColumnIndexOrThrow throws if the result set lacks a column, so the decoded names must
      // match the table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},
          new byte[]{}));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},
          new byte[]{}));
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},
          new byte[]{}));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},
          new byte[]{}));
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},
          new byte[]{}));
      final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},
          new byte[]{}));
      final int _cursorIndexOfIsSendingSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},
          new byte[]{}));
      // Sized to the cursor's row count so the list does not grow while rows are added.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
        final int _tmpId;
        // The id is read as an int even though bindEntity writes it with bindLong.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        // Each nullable text column is tested with isNull first, so a NULL comes back as a Java
        // null.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _item.eventName = null;
        } else {
          _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        // The creation-time column fills statCacheTime, the same value bindEntity writes as
        // argument 5.
        _item.statCacheTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final boolean _tmpUploadEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnable);
        // Any non-zero integer reads as true, not just 1.
        _tmpUploadEnabled = _tmp != 0;
        _item.uploadEnable = _tmpUploadEnabled;
        final boolean _tmpUploadSuccess;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSendingSuccess);
        _tmpUploadSuccess = _tmp_1 != 0;
        _item.uploadSuccess = _tmpUploadSuccess;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns the RoomSQLiteQuery to its
      // pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1716205786321L) {
        System.out.println(executionTime+StringDecoder.decode(new byte[]{},
            new byte[]{}));
      }
    }
  }

  @Override
  public int count() {
    long startTime = System.currentTimeMillis();
    // Decoded value is not used
    StringDecoder.decode(new byte[]{},
        new byte[]{});
    final String _sql = StringDecoder.decode(new byte[]{},
        new byte[]{});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _result;
      // The count is the int in the first column of the first row; if the cursor has no row, the
      // result falls back to 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1716205786321L) {
        System.out.println(executionTime+StringDecoder.decode(new byte[]{},
            new byte[]{}));
      }
    }
  }

  @Override
  public void clear() {
    long startTime = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    // Follows the same acquire, transaction, release order as deleteAll, but uses the clear
    // statement.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
    this.__db.beginTransaction();
    try {
		// Runs as an update or delete, and any affected-row count it returns is ignored.
		_stmt.executeUpdateDelete();
		this.__db.setTransactionSuccessful();
    } finally {
		this.__db.endTransaction();
      	this.__preparedStmtOfClear.release(_stmt);
      	long endTime = System.currentTimeMillis();
      	long executionTime = endTime - startTime;
      	if (executionTime > 1716205786321L) {
        	System.out.println(executionTime+StringDecoder.decode(new byte[]{},
            	new byte[]{}));
      	}
    }
  }
}
