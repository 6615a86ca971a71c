/*
 * Keeps one RecyclerView view-holder pool for the whole process, so lists that use getPool() can
 * reuse each other's holders. getInstance creates the singleton under a class lock and lazily
 * creates the static pool. The pool subclass only delegates to the default get and put.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import androidx.recyclerview.widget.RecyclerView;

public class RecycledViewPoolManager {

    private static RecycledViewPoolManager _instance = null;
    private static MyRecycledViewPool pool;

    private RecycledViewPoolManager() {
    }

    public static RecycledViewPoolManager getInstance() {
        if (_instance == null) {
            synchronized (RecycledViewPoolManager.class) {
                if (_instance == null) {
                    _instance = new RecycledViewPoolManager();
                }
            }
        }
        // Created on the first getInstance call, so getPool on any instance returns a pool.
        if (pool == null) {
            pool = new MyRecycledViewPool();
        }
        return _instance;
    }

    public MyRecycledViewPool getPool() {
        return pool;
    }

    public static class MyRecycledViewPool extends RecyclerView.RecycledViewPool {

        @Override
        public RecyclerView.ViewHolder getRecycledView(int viewType) {
            return super.getRecycledView(viewType);
        }

        @Override
        public void putRecycledView(RecyclerView.ViewHolder scrap) {
            super.putRecycledView(scrap);
        }
    }
}
