/*
 * Room database with one entity table, VideoProgress, reached through videoProgressDao.
 * getInstance builds the database once per process under double-checked locking and runs Room
 * queries on the disk executor from AppExecutors. Later calls return that same instance and ignore
 * their arguments.
 */
package com.lorvirel.edu.lexue.frontend.architecture.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lorvirel.edu.lexue.frontend.architecture.room.Dao.VideoProgressDao;
import com.lorvirel.edu.lexue.frontend.architecture.room.Entity.VideoProgress;

/**
 * The app's Room database: the progress of each video watched.
 */
@Database(entities = {VideoProgress.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "lexue_room.db";
    // Volatile is needed for double-checked locking: a thread that sees a non-null value also sees
    // a fully built database.
    private static volatile AppDatabase sInstance;

    // Room generates the implementation of this method at build time.
    public abstract VideoProgressDao videoProgressDao();

    public static AppDatabase getInstance(Context context, AppExecutors executors) {
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from building two databases.
                if (sInstance == null) {
                    // The application context is used instead of the caller's, so an activity
                    // passed in is not held for the life of the process.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .setQueryExecutor(executors.diskIO())
                            .build();
                }
            }
        }
        return sInstance;
    }
}
