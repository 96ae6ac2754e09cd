package app.core.holder;

import appinfo.DatabaseInfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.Build;

import app.common.ColorResolver;
import app.util.ReleaseCallback;

import com.google.android.material.R;
import com.google.android.material.datepicker.MaterialCalendar;
import com.pelrorex.vijayibhawa.database.AppDatabase;
import com.pelrorex.vijayibhawa.models.MyTeam;
import com.pelrorex.vijayibhawa.models.Players;

import dbutil.CursorUtil;
import errors.ErrorReporter;

import room.RoomDao;
import room.RoomDatabase;
import room.RoomStatement;

import data.storage.SupportSqliteStatement;

import java.util.ArrayList;

import attrs.AttributeResolver;

import sqlite.SharedSqliteStatement;

import styles.StyleResolver;

// The same fields hold DAO state, calendar styles or app data, depending on the constructor used.
public final class MatchTeamDao {
    /**
     * Every field is an untyped Object whose content depends on the constructor: Room DAO parts,
     * calendar styles and a Paint, or package and version strings. The query and insert methods
     * cast these fields to Room types, so they work only on an instance built from an AppDatabase.
     * On the other kinds they fail at the first cast or call.
     */
    public Object database;
    
    public Object deletePlayersBeforeDateStatement;
    public Object teamsInsertAdapter;
    public Object playersInsertAdapter;
    public Object deletePlayersByMatchStatement;
    public Object deleteAllPlayersStatement;
    public Object deleteTeamByMatchStatement;
    public Object deleteAllTeamsStatement;
    
    /**
     * Builds the DAO form. Each delete statement is created once here and reused by the delete
     * methods through acquire and release.
     */
    public MatchTeamDao(AppDatabase database) {
        this.database = database;
        // Type 0 is the adapter insertPlayers uses and type 1 the one insertTeams uses. Swapping
        // them would send each list to the wrong adapter.
        playersInsertAdapter = new LeaderboardFragment(database, 0);
        teamsInsertAdapter = new LeaderboardFragment(database, 1);
        // These type numbers must match the switch in DeleteQueryStatement.createQuery: 0 players
        // by match, 1 all players, 2 team by match, 3 players before a date, 4 all teams.
        deletePlayersByMatchStatement = new DeleteQueryStatement(database, 0);
        deleteAllPlayersStatement = new DeleteQueryStatement(database, 1);
        deleteTeamByMatchStatement = new DeleteQueryStatement(database, 2);
        deletePlayersBeforeDateStatement = new DeleteQueryStatement(database, 3);
        deleteAllTeamsStatement = new DeleteQueryStatement(database, 4);
    }
    
    /**
     * Builds the calendar-style form. It resolves materialCalendarStyle from the theme and reads
     * the MaterialCalendar attributes of that style. Here the fields hold the day, invalid-day,
     * selected-day, today, year, selected-year and current-year styles plus a range-fill Paint,
     * whatever their names say.
     */
    public MatchTeamDao(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(AttributeResolver.resolveAttribute(R.attr.materialCalendarStyle, context, MaterialCalendar.class.getCanonicalName()).data, R.styleable.MaterialCalendar);
        // A missing attribute yields resource id 0, and that 0 is what StyleResolver.resolve
        // receives.
        this.database = StyleResolver.resolve(context, attributes.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0));
        this.deletePlayersBeforeDateStatement = StyleResolver.resolve(context, attributes.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0));
        this.playersInsertAdapter = StyleResolver.resolve(context, attributes.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0));
        this.teamsInsertAdapter = StyleResolver.resolve(context, attributes.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0));
        // The color is read while the TypedArray is still open; nothing may be read from it after
        // recycle() below.
        ColorStateList rangeFillColor = ColorResolver.getColorStateList(context, attributes, R.styleable.MaterialCalendar_rangeFillColor);
        this.deletePlayersByMatchStatement = StyleResolver.resolve(context, attributes.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0));
        this.deleteAllPlayersStatement = StyleResolver.resolve(context, attributes.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0));
        this.deleteTeamByMatchStatement = StyleResolver.resolve(context, attributes.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0));
        // The range fill is kept as a Paint set to the state list's default color, not as the full
        // ColorStateList.
        Paint paint = new Paint();
        this.deleteAllTeamsStatement = paint;
        ((Paint) this.deleteAllTeamsStatement).setColor(rangeFillColor.getDefaultColor());
        // Recycling comes last, after every attribute read.
        attributes.recycle();
    }
    
    /**
     * Builds the info form for the app's own package. The fields get firstValue, secondValue, the
     * values list, the database name, package name, version code, version name and callback, in
     * the order assigned below. NameNotFoundException from getPackageInfo is passed on to the
     * caller.
     */
    public static MatchTeamDao create(Context context, DatabaseInfo databaseInfo, String firstValue, String secondValue, ArrayList values, ReleaseCallback callback) throws PackageManager.NameNotFoundException {
        String packageName = context.getPackageName();
        String databaseName = databaseInfo.getDatabaseName();
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        String versionCode;
        // API 28 added getLongVersionCode, which puts versionCodeMajor in the upper 32 bits. Older
        // releases have only the int versionCode. Example: code 42 with no major part gives "42"
        // on both paths, while major 1 and code 42 give "4294967338".
        if (Build.VERSION.SDK_INT >= 28) {
            versionCode = Long.toString(packageInfo.getLongVersionCode());
        } else {
            versionCode = Integer.toString(packageInfo.versionCode);
        }
        
        // versionName is optional in a package and may be null. "0.0" takes its place, so this
        // field is never null.
        String versionName = packageInfo.versionName;
        if (versionName == null) {
            versionName = "0.0";
        }
        
        // The empty constructor avoids any database or theme lookup; every field is then set
        // explicitly.
        MatchTeamDao dao = new MatchTeamDao();
        dao.database = firstValue;
        dao.playersInsertAdapter = secondValue;
        dao.teamsInsertAdapter = values;
        dao.deletePlayersByMatchStatement = databaseName;
        dao.deleteAllPlayersStatement = packageName;
        dao.deleteTeamByMatchStatement = versionCode;
        dao.deletePlayersBeforeDateStatement = versionName;
        dao.deleteAllTeamsStatement = callback;
        return dao;
    }
    
    /**
     * Leaves every field null. create uses it, and any DAO method called on such an instance fails
     * on a null field.
     */
    public MatchTeamDao() {
    }
    
    /**
     * Deletes the Players rows of one match through the shared type-0 statement.
     */
    public final void deletePlayersByMatch(String matchId) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, which must be handed back. The outer
        // finally does that.
        SupportSqliteStatement statement = ((SharedSqliteStatement) this.deletePlayersByMatchStatement).acquire();
        // A null id binds SQL NULL. "match_id = NULL" is never true, so nothing is deleted.
        if (matchId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, matchId);
        }
        
        // The outer finally returns the statement even when beginTransaction or the delete throws.
        try {
            ((RoomDatabase) this.database).beginTransaction();
            try {
                // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
                // delete back.
                statement.executeUpdateDelete();
                ((RoomDatabase) this.database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) this.database).endTransaction();
            }
        } finally {
            ((SharedSqliteStatement) this.deletePlayersByMatchStatement).release(statement);
        }
        
    }
    
    /**
     * Same pattern as deletePlayersByMatch, on MyTeam through the type-2 statement. A null id
     * likewise deletes nothing.
     */
    public final void deleteTeamByMatch(String matchId) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Object statement = ((SharedSqliteStatement) this.deleteTeamByMatchStatement).acquire();
        if (matchId == null) {
            ((SupportSqliteStatement) statement).bindNull(1);
        } else {
            ((SupportSqliteStatement) statement).bindString(1, matchId);
        }
        
        // The release stays in the outer finally, so a failed transaction still returns the shared
        // statement.
        try {
            ((RoomDatabase) this.database).beginTransaction();
            try {
                ((SupportSqliteStatement) statement).executeUpdateDelete();
                ((RoomDatabase) this.database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) this.database).endTransaction();
            }
        } finally {
            ((SharedSqliteStatement) this.deleteTeamByMatchStatement).release((SupportSqliteStatement) statement);
        }
        
    }
    
    /**
     * Returns the Players rows of the match whose databaseStatus equals the given value, in cursor
     * order. The list is empty when nothing matches, and a null for either argument binds NULL,
     * which matches no row.
     */
    public final ArrayList getPlayersByMatch(String matchId, String databaseStatus) {
        // The 2 is the number of ? placeholders and must change along with the SQL.
        RoomStatement query = RoomStatement.acquire(2, "SELECT * FROM Players WHERE match_id = ? AND databaseStatus = ?");
        if (matchId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, matchId);
        }
        
        if (databaseStatus == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, databaseStatus);
        }
        
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        // The query runs only after both arguments are bound. The cursor stays open until the
        // finally below.
        Cursor cursor = ErrorReporter.query((RoomDatabase) this.database, query);
        
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter.
            int playerIdIndex = CursorUtil.getColumnIndex(cursor, "player_id");
            int pidIndex = CursorUtil.getColumnIndex(cursor, "pid");
            int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
            int fullnameIndex = CursorUtil.getColumnIndex(cursor, "fullname");
            int databaseStatusIndex = CursorUtil.getColumnIndex(cursor, "databaseStatus");
            int lastMatchIndex = CursorUtil.getColumnIndex(cursor, "last_match");
            int creditIndex = CursorUtil.getColumnIndex(cursor, "credit");
            int checkIndex = CursorUtil.getColumnIndex(cursor, "check");
            int fiveCountIndex = CursorUtil.getColumnIndex(cursor, "fiveCount");
            int sevenCountIndex = CursorUtil.getColumnIndex(cursor, "SevenCount");
            int selectionPercentCapIndex = CursorUtil.getColumnIndex(cursor, "selection_percent_cap");
            int selectionPercentVcCapIndex = CursorUtil.getColumnIndex(cursor, "selection_percent_vc_cap");
            int pointsIndex = CursorUtil.getColumnIndex(cursor, "points");
            int photoIndex = CursorUtil.getColumnIndex(cursor, "photo");
            int countIndex = CursorUtil.getColumnIndex(cursor, "count");
            int playerRoleIndex = CursorUtil.getColumnIndex(cursor, "player_role");
            int playerTypeIndex = CursorUtil.getColumnIndex(cursor, "player_type");
            int battingStyleIndex = CursorUtil.getColumnIndex(cursor, "battingStyle");
            int bowlingStyleIndex = CursorUtil.getColumnIndex(cursor, "bowlingStyle");
            int bornIndex = CursorUtil.getColumnIndex(cursor, "born");
            int countryIndex = CursorUtil.getColumnIndex(cursor, "country");
            int statusIndex = CursorUtil.getColumnIndex(cursor, "status");
            int intersDateIndex = CursorUtil.getColumnIndex(cursor, "intersDate");
            int isAddeddIndex = CursorUtil.getColumnIndex(cursor, "isAddedd");
            int isCaptainIndex = CursorUtil.getColumnIndex(cursor, "isCaptain");
            int isViceCaptainIndex = CursorUtil.getColumnIndex(cursor, "isViceCaptain");
            int isFirstIndex = CursorUtil.getColumnIndex(cursor, "isFirst");
            int teamNameIndex = CursorUtil.getColumnIndex(cursor, "team_name");
            int startDtIndex = CursorUtil.getColumnIndex(cursor, "start_dt");
            int matchIdIndex = CursorUtil.getColumnIndex(cursor, "match_id");
            int selectionPercentIndex = CursorUtil.getColumnIndex(cursor, "selection_percent");
            int isPlayingIndex = CursorUtil.getColumnIndex(cursor, "isPlaying");
            // Sized to the row count so the list does not grow while it is filled.
            ArrayList players = new ArrayList(cursor.getCount());
            
            while (cursor.moveToNext()) {
                Players player = new Players();
                String text;
                // Text columns keep SQL NULL as Java null instead of reading it as a string.
                if (cursor.isNull(playerIdIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(playerIdIndex);
                }
                
                player.playerId = text;
                if (cursor.isNull(pidIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(pidIndex);
                }
                
                player.pid = text;
                if (cursor.isNull(nameIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(nameIndex);
                }
                
                player.name = text;
                if (cursor.isNull(fullnameIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(fullnameIndex);
                }
                
                player.fullname = text;
                if (cursor.isNull(databaseStatusIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(databaseStatusIndex);
                }
                
                player.databaseStatus = text;
                if (cursor.isNull(lastMatchIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(lastMatchIndex);
                }
                
                player.lastMatch = text;
                // credit, the selection percents, points, count, match_id, selectionPercent and
                // isPlaying are read with no null check.
                player.credit = cursor.getDouble(creditIndex);
                // check, fiveCount and SevenCount have three states: NULL stays null, 0 is false,
                // and any other integer is true, so 2 reads as true.
                Integer flagValue;
                if (cursor.isNull(checkIndex)) {
                    flagValue = null;
                } else {
                    flagValue = cursor.getInt(checkIndex);
                }
                
                Boolean flag;
                if (flagValue == null) {
                    flag = null;
                } else {
                    if (flagValue != 0) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                }
                
                player.check = flag;
                if (cursor.isNull(fiveCountIndex)) {
                    flagValue = null;
                } else {
                    flagValue = cursor.getInt(fiveCountIndex);
                }
                
                if (flagValue == null) {
                    flag = null;
                } else {
                    if (flagValue != 0) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                }
                
                player.fiveCount = flag;
                if (cursor.isNull(sevenCountIndex)) {
                    flagValue = null;
                } else {
                    flagValue = cursor.getInt(sevenCountIndex);
                }
                
                if (flagValue == null) {
                    flag = null;
                } else {
                    if (flagValue != 0) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                }
                
                player.sevenCount = flag;
                player.selectionPercentCap = cursor.getDouble(selectionPercentCapIndex);
                player.selectionPercentVcCap = cursor.getDouble(selectionPercentVcCapIndex);
                player.points = cursor.getDouble(pointsIndex);
                if (cursor.isNull(photoIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(photoIndex);
                }
                
                player.photo = text;
                player.count = cursor.getInt(countIndex);
                if (cursor.isNull(playerRoleIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(playerRoleIndex);
                }
                
                player.playerRole = text;
                if (cursor.isNull(playerTypeIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(playerTypeIndex);
                }
                
                player.playerType = text;
                if (cursor.isNull(battingStyleIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(battingStyleIndex);
                }
                
                player.battingStyle = text;
                if (cursor.isNull(bowlingStyleIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(bowlingStyleIndex);
                }
                
                player.bowlingStyle = text;
                if (cursor.isNull(bornIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(bornIndex);
                }
                
                player.born = text;
                if (cursor.isNull(countryIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(countryIndex);
                }
                
                player.country = text;
                if (cursor.isNull(statusIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(statusIndex);
                }
                
                player.status = text;
                if (cursor.isNull(intersDateIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(intersDateIndex);
                }
                
                player.intersDate = text;
                // isAddedd, isCaptain, isViceCaptain and isFirst have no null check. Any nonzero
                // value is true.
                boolean enabled;
                if (cursor.getInt(isAddeddIndex) != 0) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                
                player.isAddedd = enabled;
                if (cursor.getInt(isCaptainIndex) != 0) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                
                player.isCaptain = enabled;
                if (cursor.getInt(isViceCaptainIndex) != 0) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                
                player.isViceCaptain = enabled;
                if (cursor.getInt(isFirstIndex) != 0) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                
                player.isFirst = enabled;
                if (cursor.isNull(teamNameIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(teamNameIndex);
                }
                
                player.team_name = text;
                if (cursor.isNull(startDtIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(startDtIndex);
                }
                
                player.start_dt = text;
                // match_id is read back as an int here, while the filter binds it as text.
                player.match_id = cursor.getInt(matchIdIndex);
                player.selectionPercent = cursor.getDouble(selectionPercentIndex);
                player.isPlaying = cursor.getInt(isPlayingIndex);
                players.add(player);
            }
            
            return players;
        } finally {
            // The cursor is closed and the pooled query released both on return and when mapping a
            // row throws.
            cursor.close();
            query.release();
        }
    }
    
    /**
     * Returns the MyTeam rows for one match and team_type, in cursor order. The list is empty when
     * none match, and a null argument matches nothing.
     */
    public final ArrayList getTeamsByMatchAndType(String matchId, String teamType) {
        // Here too the 2 counts the placeholders.
        RoomStatement query = RoomStatement.acquire(2, "SELECT * FROM MyTeam WHERE match_id = ? AND team_type=?");
        if (matchId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, matchId);
        }
        
        if (teamType == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, teamType);
        }
        
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursor = ErrorReporter.query((RoomDatabase) this.database, query);
        
        try {
            int selectedTeamIndex = CursorUtil.getColumnIndex(cursor, "selectedTeam");
            int dbteamIdIndex = CursorUtil.getColumnIndex(cursor, "dbteam_id");
            int teamIdIndex = CursorUtil.getColumnIndex(cursor, "team_id");
            int matchIdIndex = CursorUtil.getColumnIndex(cursor, "match_id");
            int userIdIndex = CursorUtil.getColumnIndex(cursor, "user_id");
            int wkCountIndex = CursorUtil.getColumnIndex(cursor, "wk_count");
            int arCountIndex = CursorUtil.getColumnIndex(cursor, "ar_count");
            int teamTypeIndex = CursorUtil.getColumnIndex(cursor, "team_type");
            int batCountIndex = CursorUtil.getColumnIndex(cursor, "bat_count");
            int bowlCountIndex = CursorUtil.getColumnIndex(cursor, "bowl_count");
            int team1CountIndex = CursorUtil.getColumnIndex(cursor, "team1Count");
            int team2CountIndex = CursorUtil.getColumnIndex(cursor, "team2Count");
            int createdIndex = CursorUtil.getColumnIndex(cursor, "created");
            int teamNameIndex = CursorUtil.getColumnIndex(cursor, "teamName");
            int playerIdIndex = CursorUtil.getColumnIndex(cursor, "player_id");
            int capIdIndex = CursorUtil.getColumnIndex(cursor, "cap_id");
            int captainNameIndex = CursorUtil.getColumnIndex(cursor, "captainName");
            int viceCapIdIndex = CursorUtil.getColumnIndex(cursor, "vice_cap_id");
            int viceCaptainNameIndex = CursorUtil.getColumnIndex(cursor, "viceCaptainName");
            int wicketIndex = CursorUtil.getColumnIndex(cursor, "wicket");
            int battingIndex = CursorUtil.getColumnIndex(cursor, "batting");
            int allRoundersIndex = CursorUtil.getColumnIndex(cursor, "allRounders");
            int bowlersIndex = CursorUtil.getColumnIndex(cursor, "bowlers");
            int creditIndex = CursorUtil.getColumnIndex(cursor, "credit");
            int rankIndex = CursorUtil.getColumnIndex(cursor, "rank");
            int pointsIndex = CursorUtil.getColumnIndex(cursor, "points");
            int userTeamNameIndex = CursorUtil.getColumnIndex(cursor, "user_team_name");
            int winningAmountIndex = CursorUtil.getColumnIndex(cursor, "winning_amount");
            int isJoinContestIndex = CursorUtil.getColumnIndex(cursor, "isJoinContest");
            int team1NameIndex = CursorUtil.getColumnIndex(cursor, "team1Name");
            int team2NameIndex = CursorUtil.getColumnIndex(cursor, "team2Name");
            int joinedIdIndex = CursorUtil.getColumnIndex(cursor, "joined_Id");
            int photoIndex = CursorUtil.getColumnIndex(cursor, "photo");
            int centerIndex = CursorUtil.getColumnIndex(cursor, "center");
            int captainPhotoIndex = CursorUtil.getColumnIndex(cursor, "captainPhoto");
            int viceCaptainPhotoIndex = CursorUtil.getColumnIndex(cursor, "viceCaptainPhoto");
            ArrayList teams = new ArrayList(cursor.getCount());
            
            while (cursor.moveToNext()) {
                // joined_Id is read before the MyTeam exists. Every read uses its own column
                // index, so the order of the reads does not matter.
                boolean joinedIdMissing = cursor.isNull(joinedIdIndex);
                // Always null; it serves only as the null value for viceCaptainPhoto.
                String noValue = null;
                String text;
                if (joinedIdMissing) {
                    text = null;
                } else {
                    text = cursor.getString(joinedIdIndex);
                }
                
                MyTeam team = new MyTeam();
                team.joined_Id = text;
                Integer flagValue;
                // selectedTeam has three states like the player flags: NULL stays null, 0 is
                // false, and anything else is true.
                if (cursor.isNull(selectedTeamIndex)) {
                    flagValue = null;
                } else {
                    flagValue = cursor.getInt(selectedTeamIndex);
                }
                
                Boolean flag;
                if (flagValue == null) {
                    flag = null;
                } else {
                    if (flagValue != 0) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                }
                
                team.selectedTeam = flag;
                if (cursor.isNull(dbteamIdIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(dbteamIdIndex);
                }
                
                team.dbteam_id = text;
                // team_id, credit and isJoinContest are read with no null check. The count, rank
                // and points columns are all kept as text.
                team.team_id = cursor.getInt(teamIdIndex);
                if (cursor.isNull(matchIdIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(matchIdIndex);
                }
                
                team.match_id = text;
                if (cursor.isNull(userIdIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(userIdIndex);
                }
                
                team.user_id = text;
                if (cursor.isNull(wkCountIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(wkCountIndex);
                }
                
                team.wk_count = text;
                if (cursor.isNull(arCountIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(arCountIndex);
                }
                
                team.ar_count = text;
                if (cursor.isNull(teamTypeIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(teamTypeIndex);
                }
                
                team.team_type = text;
                if (cursor.isNull(batCountIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(batCountIndex);
                }
                
                team.bat_count = text;
                if (cursor.isNull(bowlCountIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(bowlCountIndex);
                }
                
                team.bowl_count = text;
                if (cursor.isNull(team1CountIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(team1CountIndex);
                }
                
                team.team1Count = text;
                if (cursor.isNull(team2CountIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(team2CountIndex);
                }
                
                team.team2Count = text;
                if (cursor.isNull(createdIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(createdIndex);
                }
                
                team.created = text;
                if (cursor.isNull(teamNameIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(teamNameIndex);
                }
                
                team.teamName = text;
                if (cursor.isNull(playerIdIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(playerIdIndex);
                }
                
                team.player_id = text;
                if (cursor.isNull(capIdIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(capIdIndex);
                }
                
                team.cap_id = text;
                if (cursor.isNull(captainNameIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(captainNameIndex);
                }
                
                team.captainName = text;
                if (cursor.isNull(viceCapIdIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(viceCapIdIndex);
                }
                
                team.vice_cap_id = text;
                if (cursor.isNull(viceCaptainNameIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(viceCaptainNameIndex);
                }
                
                team.viceCaptainName = text;
                if (cursor.isNull(wicketIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(wicketIndex);
                }
                
                team.wicket = text;
                if (cursor.isNull(battingIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(battingIndex);
                }
                
                team.batting = text;
                if (cursor.isNull(allRoundersIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(allRoundersIndex);
                }
                
                team.allRounders = text;
                if (cursor.isNull(bowlersIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(bowlersIndex);
                }
                
                team.bowlers = text;
                team.credit = cursor.getDouble(creditIndex);
                if (cursor.isNull(rankIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(rankIndex);
                }
                
                team.rank = text;
                if (cursor.isNull(pointsIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(pointsIndex);
                }
                
                team.points = text;
                if (cursor.isNull(userTeamNameIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(userTeamNameIndex);
                }
                
                team.user_team_name = text;
                if (cursor.isNull(winningAmountIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(winningAmountIndex);
                }
                
                team.winningAmount = text;
                boolean joined;
                // Any nonzero value counts as joined.
                if (cursor.getInt(isJoinContestIndex) != 0) {
                    joined = true;
                } else {
                    joined = false;
                }
                
                team.isJoinContest = joined;
                if (cursor.isNull(team1NameIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(team1NameIndex);
                }
                
                team.team1Name = text;
                if (cursor.isNull(team2NameIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(team2NameIndex);
                }
                
                team.team2Name = text;
                if (cursor.isNull(photoIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(photoIndex);
                }
                
                team.photo = text;
                if (cursor.isNull(centerIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(centerIndex);
                }
                
                team.center = text;
                if (cursor.isNull(captainPhotoIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(captainPhotoIndex);
                }
                
                team.captainPhoto = text;
                if (cursor.isNull(viceCaptainPhotoIndex)) {
                    text = noValue;
                } else {
                    text = cursor.getString(viceCaptainPhotoIndex);
                }
                
                team.viceCaptainPhoto = text;
                teams.add(team);
            }
            
            return teams;
        } finally {
            // Runs on return and on exceptions, so the cursor and the pooled query are always
            // released.
            cursor.close();
            query.release();
        }
    }
    
    /**
     * Inserts every given player in one transaction, so a failure partway leaves none of them
     * stored.
     */
    public final void insertPlayers(ArrayList players) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        
        // beginTransaction stays outside the try, so endTransaction runs only for a transaction
        // that began. If insert throws, setTransactionSuccessful is skipped and every row from
        // this call is rolled back.
        try {
            ((RoomDao) this.playersInsertAdapter).insert(players);
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
        
    }
    
    /**
     * Same as insertPlayers, for MyTeam rows through the type-1 insert adapter.
     */
    public final void insertTeams(ArrayList teams) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        
        try {
            ((RoomDao) this.teamsInsertAdapter).insert(teams);
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
        
    }
}
