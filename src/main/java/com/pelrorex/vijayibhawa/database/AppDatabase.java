package com.pelrorex.vijayibhawa.database;

import g2.DatabaseConfiguration;
import g2.InvalidationTracker;
import g2.RoomDatabase;

import data.storage.SupportSQLiteOpenHelper;

import app.core.holder.MatchTeamDao;

import y2.Converters;

/**
 * Room database exposing the match-team DAO; the static Converters instance is shared by every
 * subclass instance.
 */
public abstract class AppDatabase extends RoomDatabase {

    public static final Converters converters = new Converters();

    @Override
    public InvalidationTracker createInvalidationTracker() {
        return null;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return null;
    }

    public  abstract MatchTeamDao getDao();
}
