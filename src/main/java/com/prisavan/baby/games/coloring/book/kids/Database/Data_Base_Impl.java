/*
 * Implements the Room database for the tables "Level_Save_Game" and "progress". It wires the open
 * helper to a DataBaseDelegate, declares no auto-migrations or type converters, and hands out two
 * DAOs. Each DAO is built lazily under double-checked locking on a volatile field, so every caller
 * shares one instance.
 */
package com.prisavan.baby.games.coloring.book.kids.Database;

import delegate.DataBaseDelegate;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import androidx.sqlite.db.SupportSQLiteDatabase;

import statement.InsertStatement;
import statement.SharedStatement;

import app.progress.DrawingDao;
import app.progress.ProgressUpdateAdapter;
import app.progress.TaskDispatcher;

public final class Data_Base_Impl extends Data_Base {
    /**
     * Volatile so the unlocked null check in getLevelDao sees the DAO only after it is fully
     * wired; progressDao serves getProgressDao the same way.
     */
    public volatile DrawingDao levelDao;
    public volatile TaskDispatcher progressDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no shadow tables or views are mapped, and change notifications
        // cover only the two named tables.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Level_Save_Game", "progress");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The factory from the configuration builds the helper under the configured database name,
        // with a RoomOpenHelper around a DataBaseDelegate for this database as its callback.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new DataBaseDelegate(this), "72458187f211a47d7f0173edc276e18f", "e2165d568dcaf8601f80ffd53dd73c20");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(callback).build());
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final void clearAllTables() {
        // Empties the same two tables the invalidation tracker watches.
        performClear(false, "progress", "Level_Save_Game");
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Each DAO maps to an empty list, meaning neither needs a type converter.
        hashMap.put(DrawingDao.class, Collections.emptyList());
        hashMap.put(TaskDispatcher.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final DrawingDao getLevelDao() {
        DrawingDao drawingDao;
        if (this.levelDao != null) {
            return this.levelDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads that both saw null build only one
            // DrawingDao.
            if (this.levelDao == null) {
                DrawingDao impl = new DrawingDao();
                impl.database = this;
                impl.insertAdapter = new InsertStatement(this, 7);
                impl.updateAdapter = new ProgressUpdateAdapter(this, 0);
                new ProgressUpdateAdapter(this, 1);
                new SharedStatement(this, 11);
                new SharedStatement(this, 12);
                // Published only after its database and adapters are set, so callers on the fast
                // path never get a half-built DAO.
                this.levelDao = impl;
            }
            drawingDao = this.levelDao;
        }
        return drawingDao;
    }

    @Override
    public final TaskDispatcher getProgressDao() {
        TaskDispatcher newProgressDao;
        // Same double-checked pattern as getLevelDao, relying on the volatile field.
        if (this.progressDao != null) {
            return this.progressDao;
        }
        synchronized (this) {
            if (this.progressDao == null) {
                this.progressDao = new TaskDispatcher(this);
            }
            newProgressDao = this.progressDao;
        }
        return newProgressDao;
    }
}
