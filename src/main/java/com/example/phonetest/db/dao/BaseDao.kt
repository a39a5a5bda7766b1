/*
 * Generic Room insert, delete and update methods, in vararg and list forms, that typed DAOs
 * inherit.
 */
package com.example.phonetest.db.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update

interface BaseDao<T> {

    @Insert
    fun insert(vararg t: T)

    @Insert
    fun insert(t : List<T>)

    @Delete
    fun delete(vararg t: T)

    @Update
    fun update(vararg t: T)

    @Update
    fun update(t: List<T>)
}
