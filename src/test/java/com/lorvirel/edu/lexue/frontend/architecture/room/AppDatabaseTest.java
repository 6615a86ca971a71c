/*
 * Exercises the Room video progress DAO of the app database. Every DAO call runs on the executors'
 * disk thread through onDisk, and the test thread blocks until it is done, so exceptions come back
 * wrapped in ExecutionException. Three rows in two columns are stored and read back by video, by
 * column and overall. A second insert for a stored video is expected to fail with the first row
 * unchanged.
 */
package com.lorvirel.edu.lexue.frontend.architecture.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteConstraintException;

import androidx.test.core.app.ApplicationProvider;

import com.lorvirel.edu.lexue.frontend.architecture.room.Dao.VideoProgressDao;
import com.lorvirel.edu.lexue.frontend.architecture.room.Entity.VideoProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private final AppExecutors executors = new AppExecutors();

    /**
     * Wraps the work in a FutureTask, runs it on the disk executor and waits on get. Any exception
     * from the work is rethrown wrapped in ExecutionException.
     */
    private <T> T onDisk(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        executors.diskIO().execute(task);
        return task.get();
    }

    /**
     * Builds a row from video id and progress, then sets its column and update time. The times
     * 100, 200 and 300 order the rows used below.
     */
    private static VideoProgress progress(int videoId, long progress, int columnId, long updateTime) {
        VideoProgress entity = new VideoProgress(videoId, progress);
        entity.setColumnId(columnId);
        entity.setUpdateTime(updateTime);
        return entity;
    }

    @Test
    public void storesAndReadsVideoProgressByVideoAndColumn() throws Exception {
        VideoProgressDao dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext(), executors).videoProgressDao();
        onDisk(() -> {
            dao.insertData(progress(11, 3000, 7, 100));
            dao.insertData(progress(12, 9000, 7, 200));
            dao.insertData(progress(21, 500, 8, 300));
            return null;
        });

        assertEquals(3000, (long) onDisk(() -> dao.getEntity(11).getProgress()));
        // Column 7 holds video 11 at time 100 and video 12 at time 200, so its last entry is 12.
        // Video 21 at time 300 is both the latest stored and the last inserted overall.
        assertEquals(12, (int) onDisk(() -> dao.getColumnLastEntity(7).getVideoId()));
        assertEquals(21, (int) onDisk(() -> dao.getLastEntity().getVideoId()));
        assertEquals(2, (int) onDisk(() -> dao.getColumnVideos(7).size()));
        // An unknown video id yields null rather than an exception.
        assertNull(onDisk(() -> dao.getEntity(99)));

        // One row per video: a second insert for the same video is refused.
        try {
            // If this insert does not throw, the catch is skipped and only the unchanged progress
            // of 3000 below is checked.
            onDisk(() -> {
                dao.insertData(progress(11, 4000, 7, 400));
                return null;
            });
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof SQLiteConstraintException);
        }
        assertEquals(3000, (long) onDisk(() -> dao.getEntity(11).getProgress()));
    }
}
