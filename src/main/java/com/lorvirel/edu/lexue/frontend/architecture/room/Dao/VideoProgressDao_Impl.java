/*
 * Implements VideoProgressDao over one RoomDatabase. The constructor builds three statement
 * adapters, for insert, delete-by-id and update, whose bind methods copy a VideoProgress into SQL
 * parameters. Each write method wraps its adapter call in a transaction on the shared database.
 * Each read method acquires a pooled RoomSQLiteQuery, binds any argument and walks the cursor. It
 * rebuilds each row with the two-argument VideoProgress constructor, then sets id, column id,
 * total time, update time and title. Cursor and statement are released in finally blocks.
 */
package com.lorvirel.edu.lexue.frontend.architecture.room.Dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvirel.edu.lexue.frontend.architecture.room.Entity.VideoProgress;

import java.util.ArrayList;
import java.util.List;

/**
 * The seven bind positions and the seven cursor columns must stay in step with the VideoProgress
 * column list; adding a column means editing every adapter and every read method.
 */
public final class VideoProgressDao_Impl implements VideoProgressDao {
    /**
     * Shared by all three adapters and every query, so all reads and writes go through the same
     * database.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfVideoProgress;

    /**
     * Serves both the single and the bulk delete, matching rows by id alone.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfVideoProgress;

    /**
     * Rewrites every column of the row whose id equals the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfVideoProgress;

    public VideoProgressDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVideoProgress = new EntityInsertionAdapter<VideoProgress>(__db) {
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a fresh entity with id 0 is stored without
                // an explicit key, while id 7 is written as 7. OR ABORT makes a constraint
                // violation abort the statement and throw.
                return "INSERT OR ABORT INTO `VideoProgress`(`id`,`video_id`,`video_progress`,`video_column_id`,`video_total_time`,`video_update_time`,`video_title`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            // Parameter numbers follow the column list above: 1 id, 2 video_id, 3 video_progress,
            // 4 video_column_id, 5 video_total_time, 6 video_update_time, 7 video_title.
            public void bind(SupportSQLiteStatement stmt, VideoProgress value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.videoId);
                stmt.bindLong(3, value.progress);
                stmt.bindLong(4,value.getColumnId());
                stmt.bindLong(5, value.getTotalTime());
                stmt.bindLong(6,value.getUpdateTime());
                // A null title is bound as SQL NULL, because bindString does not accept null.
                if (value.getTitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTitle());
                }
            }
        };
        this.__deletionAdapterOfVideoProgress = new EntityDeletionOrUpdateAdapter<VideoProgress>(__db) {
            public String createQuery() {
                return "DELETE FROM `VideoProgress` WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, VideoProgress value) {
                // Only the id is read, so an entity needs just its id set for its row to be
                // deleted.
                stmt.bindLong(1, value.id);
            }
        };
        this.__updateAdapterOfVideoProgress = new EntityDeletionOrUpdateAdapter<VideoProgress>(__db) {
            public String createQuery() {
                // The id is set to the same value it is matched on, so the key never changes. If
                // no row has that id, nothing is updated and no error is raised.
                return "UPDATE OR ABORT `VideoProgress` SET `id` = ?,`video_id` = ?,`video_progress` = ?,`video_column_id` = ?,`video_total_time` = ?,`video_update_time` = ?,`video_title` = ? WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, VideoProgress value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.videoId);
                stmt.bindLong(3, value.progress);
                stmt.bindLong(4,value.getColumnId());
                stmt.bindLong(5, value.getTotalTime());
                stmt.bindLong(6,value.getUpdateTime());
                if (value.getTitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTitle());
                }
                // Parameter 8 fills the WHERE clause with the same id bound to parameter 1.
                stmt.bindLong(8, value.id);
            }
        };
    }

    @Override
    public void insertData(VideoProgress entity) {
        // setTransactionSuccessful is reached only if insert returns normally. endTransaction in
        // finally then commits, or rolls back when insert threw. No generated row id is returned
        // to the caller.
        __db.beginTransaction();
        try {
            __insertionAdapterOfVideoProgress.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteData(VideoProgress entity) {
        __db.beginTransaction();
        try {
            // The count of rows removed is dropped, so deleting an entity whose id has no row goes
            // unnoticed.
            __deletionAdapterOfVideoProgress.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(List<VideoProgress> entity) {

        __db.beginTransaction();
        try {
            int __total = 0;
            // handleMultiple deletes each entity by id and sums the rows affected. For ids 4, 5
            // and 99, where only 4 and 5 exist, the result is 2; an empty list returns 0.
            __total += __deletionAdapterOfVideoProgress.handleMultiple(entity);
            __db.setTransactionSuccessful();
            return __total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateData(VideoProgress entity) {
        __db.beginTransaction();
        try {
            // The number of rows changed is discarded, so an update of a missing id silently does
            // nothing.
            __updateAdapterOfVideoProgress.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public VideoProgress getEntity(int videoId) {
        final String _sql = "SELECT * FROM VideoProgress where video_id = ?";
        // Takes a pooled query sized for one argument; it must be released after use, which the
        // finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Argument indexes are 1-based, matching the single ? in the SQL.
        _statement.bindLong(_argIndex, videoId);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter. A
            // missing column throws before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
            final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("video_progress");
            final int columnIdColumnIndex = _cursor.getColumnIndexOrThrow("video_column_id");
            final int totalTimeColumnIndex = _cursor.getColumnIndexOrThrow("video_total_time");
            final int updateTimeColumnIndex = _cursor.getColumnIndexOrThrow("video_update_time");
            final int titleColumnIndex = _cursor.getColumnIndexOrThrow("video_title");
            final VideoProgress _result;
            // moveToFirst is false on an empty result, which leads to the null return.
            if(_cursor.moveToFirst()) {
                final int _tmpVideoId;
                _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
                final long _tmpProgress;
                _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
                // The constructor takes only video id and progress; every other field is set
                // afterwards from the same row.
                _result = new VideoProgress(_tmpVideoId,_tmpProgress);
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.setColumnId(_cursor.getInt(columnIdColumnIndex));
                _result.setTotalTime(_cursor.getLong(totalTimeColumnIndex));
                _result.setUpdateTime(_cursor.getLong(updateTimeColumnIndex));
                // getString yields null for a NULL title, mirroring the bindNull used when
                // writing.
                _result.setTitle(_cursor.getString(titleColumnIndex));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool; the statement must
            // not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public VideoProgress getColumnLastEntity(int columnId) {
        final String _sql = "SELECT * FROM VideoProgress where video_column_id = ? order by video_update_time DESC limit 1 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, columnId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
            final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("video_progress");
            final int columnIdColumnIndex = _cursor.getColumnIndexOrThrow("video_column_id");
            final int totalTimeColumnIndex = _cursor.getColumnIndexOrThrow("video_total_time");
            final int updateTimeColumnIndex = _cursor.getColumnIndexOrThrow("video_update_time");
            final int titleColumnIndex = _cursor.getColumnIndexOrThrow("video_title");
            final VideoProgress _result;
            if(_cursor.moveToFirst()) {
                final int _tmpVideoId;
                _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
                final long _tmpProgress;
                _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
                _result = new VideoProgress(_tmpVideoId,_tmpProgress);
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.setColumnId(_cursor.getInt(columnIdColumnIndex));
                _result.setTotalTime(_cursor.getLong(totalTimeColumnIndex));
                _result.setUpdateTime(_cursor.getLong(updateTimeColumnIndex));
                _result.setTitle(_cursor.getString(titleColumnIndex));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public VideoProgress getLastEntity() {
        final String _sql = "SELECT * FROM VideoProgress order by video_update_time DESC limit 1 ";
        // The query has no placeholders, so it is acquired with zero arguments and nothing is
        // bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
            final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("video_progress");
            final int columnIdColumnIndex = _cursor.getColumnIndexOrThrow("video_column_id");
            final int totalTimeColumnIndex = _cursor.getColumnIndexOrThrow("video_total_time");
            final int updateTimeColumnIndex = _cursor.getColumnIndexOrThrow("video_update_time");
            final int titleColumnIndex = _cursor.getColumnIndexOrThrow("video_title");
            final VideoProgress _result;
            if(_cursor.moveToFirst()) {
                final int _tmpVideoId;
                _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
                final long _tmpProgress;
                _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
                _result = new VideoProgress(_tmpVideoId,_tmpProgress);
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.setColumnId(_cursor.getInt(columnIdColumnIndex));
                _result.setTotalTime(_cursor.getLong(totalTimeColumnIndex));
                _result.setUpdateTime(_cursor.getLong(updateTimeColumnIndex));
                _result.setTitle(_cursor.getString(titleColumnIndex));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<VideoProgress> getAllEntity() {
        final String _sql = "SELECT * FROM VideoProgress";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
            final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("video_progress");
            final int columnIdColumnIndex = _cursor.getColumnIndexOrThrow("video_column_id");
            final int totalTimeColumnIndex = _cursor.getColumnIndexOrThrow("video_total_time");
            final int updateTimeColumnIndex = _cursor.getColumnIndexOrThrow("video_update_time");
            final int titleColumnIndex = _cursor.getColumnIndexOrThrow("video_title");
            // The list is presized to the row count. An empty table yields an empty list, never
            // null.
            final List<VideoProgress> _result = new ArrayList<VideoProgress>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            while(_cursor.moveToNext()) {
                final VideoProgress _item;
                final int _tmpVideoId;
                _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
                final long _tmpProgress;
                _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
                _item = new VideoProgress(_tmpVideoId,_tmpProgress);
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.setColumnId(_cursor.getInt(columnIdColumnIndex));
                _item.setTotalTime(_cursor.getLong(totalTimeColumnIndex));
                _item.setUpdateTime(_cursor.getLong(updateTimeColumnIndex));
                _item.setTitle(_cursor.getString(titleColumnIndex));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<VideoProgress> getColumnVideos(int columnId) {
        final String _sql = "SELECT * FROM VideoProgress where video_column_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex,columnId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
            final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("video_progress");
            final int columnIdColumnIndex = _cursor.getColumnIndexOrThrow("video_column_id");
            final int totalTimeColumnIndex = _cursor.getColumnIndexOrThrow("video_total_time");
            final int updateTimeColumnIndex = _cursor.getColumnIndexOrThrow("video_update_time");
            final int titleColumnIndex = _cursor.getColumnIndexOrThrow("video_title");
            final List<VideoProgress> _result = new ArrayList<VideoProgress>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final VideoProgress _item;
                final int _tmpVideoId;
                _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
                final long _tmpProgress;
                _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
                _item = new VideoProgress(_tmpVideoId,_tmpProgress);
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.setColumnId(_cursor.getInt(columnIdColumnIndex));
                _item.setTotalTime(_cursor.getLong(totalTimeColumnIndex));
                _item.setUpdateTime(_cursor.getLong(updateTimeColumnIndex));
                _item.setTitle(_cursor.getString(titleColumnIndex));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
