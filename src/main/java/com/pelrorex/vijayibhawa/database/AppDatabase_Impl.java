/*
 * Room calls createOpenHelper while building the database, and the returned helper creates both
 * tables in a new file, checks the stored schema identity on each open, and hands the open
 * database to the invalidation tracker. The tracker then watches Players and MyTeam so that
 * observers of those tables are told of changes. clearAllTables empties both tables without
 * dropping them, and getDao lazily builds one MatchTeamDao that is shared by every caller.
 */
package com.pelrorex.vijayibhawa.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.core.holder.MatchTeamDao;

/**
 * The implementation Room looks up for AppDatabase (its name plus "_Impl"): it opens the file with
 * the Players and MyTeam cache tables whose columns MatchTeamDao reads and writes.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Room compares this schema version with the one stored in the file, and a difference starts
     * its upgrade or downgrade path.
     */
    public static final int VERSION = 2;

    /**
     * The field is volatile so that the double-checked locking in getDao never lets a thread see a
     * partly built DAO.
     */
    private volatile MatchTeamDao dao;

    /**
     * IF NOT EXISTS makes a second run on the same file a no-op, and pid and dbteam_id are the
     * only keys, so inserting the same key again conflicts.
     */
    static void createTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Players` (`player_id` TEXT, `pid` TEXT NOT NULL, `name` TEXT, `fullname` TEXT, "
                + "`databaseStatus` TEXT, `last_match` TEXT, `credit` REAL NOT NULL, `check` INTEGER, `fiveCount` INTEGER, "
                + "`SevenCount` INTEGER, `selection_percent_cap` REAL NOT NULL, `selection_percent_vc_cap` REAL NOT NULL, "
                + "`points` REAL NOT NULL, `photo` TEXT, `count` INTEGER NOT NULL, `player_role` TEXT, `player_type` TEXT, "
                + "`battingStyle` TEXT, `bowlingStyle` TEXT, `born` TEXT, `country` TEXT, `status` TEXT, `intersDate` TEXT, "
                + "`isAddedd` INTEGER NOT NULL, `isCaptain` INTEGER NOT NULL, `isViceCaptain` INTEGER NOT NULL, "
                + "`isFirst` INTEGER NOT NULL, `team_name` TEXT, `start_dt` TEXT, `match_id` INTEGER NOT NULL, "
                + "`selection_percent` REAL NOT NULL, `isPlaying` INTEGER NOT NULL, PRIMARY KEY(`pid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MyTeam` (`selectedTeam` INTEGER, `dbteam_id` TEXT NOT NULL, "
                + "`team_id` INTEGER NOT NULL, `match_id` TEXT, `user_id` TEXT, `wk_count` TEXT, `ar_count` TEXT, "
                + "`team_type` TEXT, `bat_count` TEXT, `bowl_count` TEXT, `team1Count` TEXT, `team2Count` TEXT, "
                + "`created` TEXT, `teamName` TEXT, `player_id` TEXT, `cap_id` TEXT, `captainName` TEXT, "
                + "`vice_cap_id` TEXT, `viceCaptainName` TEXT, `wicket` TEXT, `batting` TEXT, `allRounders` TEXT, "
                + "`bowlers` TEXT, `credit` REAL NOT NULL, `rank` TEXT, `points` TEXT, `user_team_name` TEXT, "
                + "`winning_amount` TEXT, `isJoinContest` INTEGER NOT NULL, `team1Name` TEXT, `team2Name` TEXT, "
                + "`joined_Id` TEXT, `photo` TEXT, `center` TEXT, `captainPhoto` TEXT, `viceCaptainPhoto` TEXT, "
                + "PRIMARY KEY(`dbteam_id`))");
    }

    /**
     * Room reaches this through dropAllTables when no migration covers a version change and
     * destructive fallback is allowed, and createTables then rebuilds both tables with no rows.
     */
    static void dropTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Players`");
        db.execSQL("DROP TABLE IF EXISTS `MyTeam`");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The last argument is the identity string Room stores in the file and checks on every
        // open, so it must change whenever the table definitions change.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                createTables(db);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                dropTables(db);
            }

            // Both tables start empty, so a new file needs no seed rows.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase must be set before the tracker starts, because the tracker runs its
                // queries through the open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "players-myteam-2");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean that no views and no shadow tables are tracked, only the two
        // named tables.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "Players", "MyTeam");
    }

    @Override
    public void clearAllTables() {
        // Deleting rows keeps the schema and identity intact, so the file stays valid for the next
        // open.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `Players`");
        db.execSQL("DELETE FROM `MyTeam`");
    }

    @Override
    public MatchTeamDao getDao() {
        // After the first call this check skips the lock, and the inner check stops two racing
        // threads from each creating a DAO.
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new MatchTeamDao(this);
                }
            }
        }
        return dao;
    }
}
