/*
 * Implements all three database hooks with empty bodies, so creating, opening or upgrading through
 * this listener changes nothing.
 */
package com.lorvirel.edu.lexue.frontend.architecture.room.listener;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class DbListener extends BaseDbListener {

    @Override
    public void create(SupportSQLiteDatabase db) {

    }

    @Override
    public void open() {

    }

    @Override
    public void upgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
