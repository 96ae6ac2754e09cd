package com.pelrorex.vijayibhawa.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.core.holder.MatchTeamDao;

import y2.Converters;

/**
 * Room database exposing the match-team DAO; the static Converters instance is shared by every
 * subclass instance.
 */
public abstract class AppDatabase extends RoomDatabase {

    public static final Converters converters = new Converters();

    /**
     * Version 1 to 2. The tables only cache what the server sends, so they are dropped and made
     * again empty; the next screens reload them.
     */
    public static final Migration MIGRATION = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            AppDatabase_Impl.dropTables(database);
            AppDatabase_Impl.createTables(database);
        }
    };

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
