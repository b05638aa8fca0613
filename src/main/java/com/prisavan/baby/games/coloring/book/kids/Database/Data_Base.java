/*
 * Abstract Room database that exposes two DAO getters, one returning a DrawingDao and one a
 * TaskDispatcher.
 */
package com.prisavan.baby.games.coloring.book.kids.Database;

import androidx.room.RoomDatabase;

import app.progress.DrawingDao;
import app.progress.TaskDispatcher;

public abstract class Data_Base extends RoomDatabase {
    public abstract DrawingDao getLevelDao();

    public abstract TaskDispatcher getProgressDao();
}
