package com.prisavan.baby.games.coloring.book.kids.Database;

import roomdb.BaseDatabase;

import app.progress.DrawingDao;
import app.progress.TaskDispatcher;

/**
 * Concrete DAO accessors come from Data_Base_Impl, which extends this class.
 */
public abstract class Data_Base extends BaseDatabase {
    public abstract DrawingDao getProgressDao();

    public abstract TaskDispatcher getLevelDao();
}
