/*
 * Enum singleton that becomes the process's default handler for uncaught exceptions once init
 * runs. On a crash it writes the stack trace to a new timestamped file under files/crash. It then
 * passes the exception to the handler that was default before init, so the platform's usual crash
 * handling still takes place. init must run before any crash, since the directory is set there.
 */
package com.lorvirel.edu.lexue.frontend.app;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Crash log collection: writes an uncaught exception's stack to files/crash/ and hands it on to the
 * handler that was there before.
 */
public enum CrashHandler implements Thread.UncaughtExceptionHandler {
    INSTANCE;

    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private File mCrashDir;

    public void init(Context context) {
        mCrashDir = new File(context.getFilesDir(), "crash");
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Creates the directory on the first crash and does nothing if it already exists.
        mCrashDir.mkdirs();
        File file = new File(mCrashDir, "crash_" + System.currentTimeMillis() + ".log");
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            throwable.printStackTrace(writer);
        } catch (Exception e) {
            Log.e("CrashHandler", "write crash log", e);
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        }
    }
}
