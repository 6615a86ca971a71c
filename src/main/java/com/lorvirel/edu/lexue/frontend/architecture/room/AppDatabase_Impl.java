/*
 * Supplies the Room database that stores video progress, with one VideoProgress table at schema
 * version 1. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and verifies the
 * table. Its onOpen stores the database and starts invalidation tracking before user callbacks
 * run. clearAllTables wipes the table off the main thread, and videoProgressDao hands out one
 * lazily created DAO.
 */
package com.lorvirel.edu.lexue.frontend.architecture.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lorvirel.edu.lexue.frontend.architecture.room.Dao.VideoProgressDao;
import com.lorvirel.edu.lexue.frontend.architecture.room.Dao.VideoProgressDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unlocked read in videoProgressDao sees a fully built DAO published by another
   * thread.
   */
  private volatile VideoProgressDao _videoProgressDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version; raising it makes RoomOpenHelper run migrations and then
    // validateMigration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoProgress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `video_id` INTEGER NOT NULL, `video_progress` INTEGER NOT NULL, `video_column_id` INTEGER NOT NULL, `video_total_time` INTEGER NOT NULL, `video_update_time` INTEGER NOT NULL, `video_title` TEXT)");
        // The unique index allows at most one row per video_id.
        _db.execSQL("CREATE UNIQUE INDEX `index_VideoProgress_video_id` ON `VideoProgress` (`video_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity string must equal the first string passed to RoomOpenHelper; Room
        // compares them on open and rejects a mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"317fe2af6c5d5e8d3f24bb0e6f7aadd0\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `VideoProgress`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Guarded because mCallbacks may be null.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and tracking is set up before any user onOpen callback runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsVideoProgress = new HashMap<String, TableInfo.Column>(7);
        // Each column gives name, type, not-null flag and primary-key position; only id has
        // position 1, and only video_title may be null, matching the CREATE TABLE statement.
        _columnsVideoProgress.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVideoProgress.put("video_id", new TableInfo.Column("video_id", "INTEGER", true, 0));
        _columnsVideoProgress.put("video_progress", new TableInfo.Column("video_progress", "INTEGER", true, 0));
        _columnsVideoProgress.put("video_column_id", new TableInfo.Column("video_column_id", "INTEGER", true, 0));
        _columnsVideoProgress.put("video_total_time", new TableInfo.Column("video_total_time", "INTEGER", true, 0));
        _columnsVideoProgress.put("video_update_time", new TableInfo.Column("video_update_time", "INTEGER", true, 0));
        _columnsVideoProgress.put("video_title", new TableInfo.Column("video_title", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoProgress = new HashSet<TableInfo.Index>(1);
        _indicesVideoProgress.add(new TableInfo.Index("index_VideoProgress_video_id", true, Arrays.asList("video_id")));
        final TableInfo _infoVideoProgress = new TableInfo("VideoProgress", _columnsVideoProgress, _foreignKeysVideoProgress, _indicesVideoProgress);
        final TableInfo _existingVideoProgress = TableInfo.read(_db, "VideoProgress");
        // Any difference in columns, foreign keys or indices between the expected schema and the
        // one read from disk throws, printing both.
        if (! _infoVideoProgress.equals(_existingVideoProgress)) {
          throw new IllegalStateException("Migration didn't properly handle VideoProgress(com.lorvirel.edu.lexue.frontend.architecture.room.Entity.VideoProgress).\n"
                  + " Expected:\n" + _infoVideoProgress + "\n"
                  + " Found:\n" + _existingVideoProgress);
        }
      }
    }, "317fe2af6c5d5e8d3f24bb0e6f7aadd0", "36981912ef7e26338811e0d04f347a4f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory in the configuration, named as configured and driven by
    // the callback above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only VideoProgress is observed for changes.
    return new InvalidationTracker(this, "VideoProgress");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `VideoProgress`");
      // Reached only if the delete succeeded; otherwise endTransaction rolls it back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and the VACUUM shrink the file after deletion; VACUUM is skipped while
      // a transaction is still open because SQLite refuses it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VideoProgressDao videoProgressDao() {
    // Fast path without locking once the DAO exists; the second check inside the lock keeps two
    // threads from both creating one.
    if (_videoProgressDao != null) {
      return _videoProgressDao;
    } else {
      synchronized(this) {
        if(_videoProgressDao == null) {
          _videoProgressDao = new VideoProgressDao_Impl(this);
        }
        return _videoProgressDao;
      }
    }
  }
}
