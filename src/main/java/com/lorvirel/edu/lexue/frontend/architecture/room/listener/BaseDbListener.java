/*
 * Abstract hooks for database creation, opening and schema upgrade from oldVersion to newVersion;
 * subclasses must implement all three.
 */
package com.lorvirel.edu.lexue.frontend.architecture.room.listener;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class BaseDbListener {

    public abstract void create(SupportSQLiteDatabase db);

    public abstract void open();

    public abstract void upgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);

}
