/*
 * Room entity that stores one playback-progress row per video, with a title, column id, total time
 * and update time kept beside the position.
 */
package com.lorvirel.edu.lexue.frontend.architecture.room.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The unique index on video_id allows at most one row per video, so inserting another row with the
 * same videoId is a constraint conflict.
 */
@Entity(indices = @Index(value = "video_id",unique = true))
public class VideoProgress {

    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "video_id")
    public int videoId;

    @ColumnInfo(name = "video_progress")
    public long progress;

    @ColumnInfo(name = "video_column_id")
    private int columnId;

    @ColumnInfo(name = "video_total_time")
    private long totalTime;

    @ColumnInfo(name = "video_update_time")
    private long updateTime;

    @ColumnInfo(name = "video_title")
    private String title;

    /**
     * Only videoId and progress are set here; columnId, totalTime and updateTime start at 0 and
     * title at null until their setters run.
     */
    public VideoProgress(int videoId, long progress) {

        this.videoId = videoId;
        this.progress = progress;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
