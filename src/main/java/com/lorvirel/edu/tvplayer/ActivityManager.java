/*
 * Keeps an ordered list of open activities, oldest first, shared through one lazily created
 * instance. Callers add an activity with open and drop it with close, so the last entry acts as
 * the top that getTop returns, or null when empty. The bulk methods take each activity out of the
 * list before finishing it. The finishNot methods set one activity aside, finish the rest, then
 * put it back as the only entry.
 */
package com.lorvirel.edu.tvplayer;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;

/**
 * 描 述：Activity容器管理类
 */
public class ActivityManager {
    private static ActivityManager _instance = null;
    private ArrayList<Activity> activities;

    public ActivityManager() {
        activities = new ArrayList<>();
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ActivityManager getInstance() {
        if (ActivityManager._instance == null) {
            synchronized (ActivityManager.class) {
                if (ActivityManager._instance == null) {
                    ActivityManager._instance = new ActivityManager();
                }
            }
        }

        return ActivityManager._instance;
    }

    /**
     * 增加到ArrayList
     * @param activity
     */
    public void open(Activity activity) {
        // The equals-based search skips duplicates, so opening the same activity twice keeps one
        // entry in its first position.
        if (this.activities.indexOf(activity) == -1) {
            this.activities.add(activity);
        }
        for (int i = 0; i < activities.size(); i++) {
            Log.d("ActivityManager", activities.get(i).getLocalClassName() + "======" + activities.get(i).isFinishing());
        }
        Log.d("ActivityManager", "=====================================================================");
    }

    /**
     * 移除
     * @param activity
     */
    public void close(Activity activity) {
        if (this.activities.indexOf(activity) != -1) {
            this.activities.remove(activity);
        }
    }

    /**
     * 返回ArrayList中最后一个元素
     * @return
     */
    public Activity getTop() {
        if (this.activities.size() > 0) {
            return this.activities.get(this.activities.size() - 1);
        } else {
            return null;
        }
    }

    /**
     * 从第一个元素起移除并结束所有Activity
     */
    public void removeAll() {
        while (this.activities.size() > 0) {
            Activity activity = this.activities.get(0);
            // Entries leave from the front, so the oldest activity is finished first; because each
            // is removed before finish, a later close for it finds nothing and does nothing.
            this.activities.remove(0);
            activity.finish();
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        while (this.activities.size() > 0) {
            // Finishes from the newest entry down: with [A, B, C], C is finished, then B, then A.
            Activity activity = this.activities.get(this.activities.size() - 1);
            this.activities.remove(this.activities.size() - 1);
            activity.finish();
        }
    }

    /**
     * 结束除了最后一个Activity，再加进去
     */
    public void finishNotTopActivity() {
        try {
            if (activities != null && activities.size() > 0) {
                // The top is taken off before finishAllActivity so that it survives: with [A, B,
                // C], B and A are finished and open re-adds C.
                Activity activity = this.activities.get(this.activities.size() - 1);
                this.activities.remove(this.activities.size() - 1);
                finishAllActivity();
                this.open(activity);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束除了最底的Activity，再加进去
     */
    public void finishNotBottomActivity() {
        try {
            if (activities != null && activities.size() > 0) {
                // Same with the bottom: [A, B, C] finishes C and B and leaves [A].
                Activity activity = this.activities.get(0);
                this.activities.remove(0);
                finishAllActivity();
                this.open(activity);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束程序
     */
    public void AppExit() {
        try {
            // Exceptions from finishing are discarded rather than passed to the caller.
            this.finishAllActivity();
        } catch (Exception e) {
        }
    }

    public ArrayList<Activity> getAllActivities() {
        return activities;
    }
}
