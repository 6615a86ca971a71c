/*
 * Generic insert, delete and update operations that Room generates for the entity type bound to T.
 */
package com.lorvirel.edu.lexue.frontend.architecture.room.Dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

public interface DataDao<T> {
    @Insert
    void insertData(T entity);

    @Delete
    void deleteData(T entity);

    @Update
    void updateData(T entity);
}
