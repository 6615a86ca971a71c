/*
 * Room DAO for VideoProgress rows. It inherits single-row insert, delete and update from DataDao
 * and adds a bulk delete that returns the number of rows removed. It also adds lookups by video id
 * and by column id, plus the most recently updated row, either overall or within one column.
 */
package com.lorvirel.edu.lexue.frontend.architecture.room.Dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import com.lorvirel.edu.lexue.frontend.architecture.room.Entity.VideoProgress;

import java.util.List;

@Dao
public interface VideoProgressDao extends DataDao<VideoProgress> {
    @Delete
    int delete(List<VideoProgress> entitys);

    @Query("SELECT * FROM VideoProgress where video_id = :videoId")
    VideoProgress getEntity(int videoId);

    /**
     * If two rows share the newest update time, which one is returned is left to SQLite.
     */
    @Query("SELECT * FROM VideoProgress where video_column_id = :columnId order by video_update_time DESC limit 1 ")
    VideoProgress getColumnLastEntity(int columnId);

    @Query("SELECT * FROM VideoProgress order by video_update_time DESC limit 1 ")
    VideoProgress getLastEntity();

    @Query("SELECT * FROM VideoProgress")
    List<VideoProgress> getAllEntity();

    @Query("SELECT * FROM VideoProgress where video_column_id =:columnId")
    List<VideoProgress> getColumnVideos(int columnId);
}
