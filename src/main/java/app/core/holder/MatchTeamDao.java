/*
 * Reads, writes and deletes cached players and user teams through Room, all against the one
 * AppDatabase kept in the database field. The constructor builds two insertion adapters and five
 * prepared delete statements from that database. Each delete method acquires a statement, binds a
 * match id, runs it inside a transaction and releases it. The two queries borrow a pooled
 * RoomSQLiteQuery, bind two string arguments and copy every cursor row into a new Players or
 * MyTeam object, closing the cursor before releasing the query. Each insert method hands a whole
 * list to one adapter inside a transaction, and every method first checks that it is not running
 * inside a suspending transaction.
 */
package app.core.holder;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrorex.vijayibhawa.database.AppDatabase;
import com.pelrorex.vijayibhawa.models.MyTeam;
import com.pelrorex.vijayibhawa.models.Players;

import java.util.ArrayList;

// The local cache's data access object for the Players and MyTeam tables.
public final class MatchTeamDao {
    /**
     * Every field is an untyped Object holding a Room DAO part. The query and insert methods cast
     * these fields to Room types, so they work only on an instance built from an AppDatabase.
     */
    public Object database;
    
    /**
     * Delete statements each have their SQL fixed by a DeleteQueryStatement type code. This one
     * removes Players rows whose intersDate compares below its single bound value.
     */
    public Object deletePlayersBeforeDateStatement;
    /**
     * Both adapters are built from LeaderboardFragment and are reached only through the
     * EntityInsertionAdapter casts in insertTeams and insertPlayers.
     */
    public Object teamsInsertAdapter;
    public Object playersInsertAdapter;
    /**
     * The match-scoped deletes take the match id as their only bind argument, while the two
     * delete-all statements take none.
     */
    public Object deletePlayersByMatchStatement;
    public Object deleteAllPlayersStatement;
    public Object deleteTeamByMatchStatement;
    public Object deleteAllTeamsStatement;
    
    /**
     * All seven parts share the passed database, so the statements and adapters take part in the
     * transactions that this.database begins.
     */
    public MatchTeamDao(AppDatabase database) {
        this.database = database;
        // Type code 0 builds the adapter that insertPlayers uses and code 1 the one for
        // insertTeams. Both are cast to EntityInsertionAdapter there, so the object must be one.
        playersInsertAdapter = new LeaderboardFragment(database, 0);
        teamsInsertAdapter = new LeaderboardFragment(database, 1);
        // Codes 0 to 4 select the SQL in DeleteQueryStatement.createQuery: 0 deletes one match's
        // players, 1 all players, 2 one match's team rows, 3 players whose intersDate is below the
        // bound value, and 4 all team rows.
        deletePlayersByMatchStatement = new DeleteQueryStatement(database, 0);
        deleteAllPlayersStatement = new DeleteQueryStatement(database, 1);
        deleteTeamByMatchStatement = new DeleteQueryStatement(database, 2);
        deletePlayersBeforeDateStatement = new DeleteQueryStatement(database, 3);
        deleteAllTeamsStatement = new DeleteQueryStatement(database, 4);
    }
    
    /**
     * Leaves every field null, and any DAO method called on such an instance fails on a null field.
     */
    public MatchTeamDao() {
    }
    
    /**
     * Deletes every Players row for one match. A null matchId is bound as SQL NULL, and because
     * match_id = NULL is never true in SQL, that call deletes nothing.
     */
    public final void deletePlayersByMatch(String matchId) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        // acquire hands back the shared compiled statement when it is free, or a fresh one if
        // another caller holds it. Either way it has to go back through release.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) this.deletePlayersByMatchStatement).acquire();
        // Bind positions are 1-based, and position 1 is the only ? in the match-scoped DELETE.
        if (matchId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, matchId);
        }
        
        // The outer finally releases the statement even when beginTransaction or the delete
        // throws, so the shared copy is never left marked as in use.
        try {
            ((RoomDatabase) this.database).beginTransaction();
            // Without setTransactionSuccessful, endTransaction rolls the work back, so an
            // exception from executeUpdateDelete leaves the table unchanged.
            try {
                // executeUpdateDelete returns the number of removed rows, and this method discards
                // it.
                statement.executeUpdateDelete();
                ((RoomDatabase) this.database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) this.database).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) this.deletePlayersByMatchStatement).release(statement);
        }
        
    }
    
    /**
     * Follows the same steps as deletePlayersByMatch, but on the statement for type code 2, which
     * deletes the MyTeam rows of one match. A null matchId again matches no row.
     */
    public final void deleteTeamByMatch(String matchId) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        // The statement is held as Object and cast to SupportSQLiteStatement at each use. It is
        // the same kind of statement as in the players delete.
        Object statement = ((SharedSQLiteStatement) this.deleteTeamByMatchStatement).acquire();
        if (matchId == null) {
            ((SupportSQLiteStatement) statement).bindNull(1);
        } else {
            ((SupportSQLiteStatement) statement).bindString(1, matchId);
        }
        
        // The release sits outside the transaction's try, so it also runs when beginTransaction
        // itself fails.
        try {
            ((RoomDatabase) this.database).beginTransaction();
            try {
                ((SupportSQLiteStatement) statement).executeUpdateDelete();
                ((RoomDatabase) this.database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) this.database).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) this.deleteTeamByMatchStatement).release((SupportSQLiteStatement) statement);
        }
        
    }
    
    /**
     * Returns every Players row whose match_id and databaseStatus equal the two arguments, in the
     * order SQLite yields them, as new Players objects. A null argument matches nothing, and no
     * matching rows give an empty list.
     */
    public final ArrayList getPlayersByMatch(String matchId, String databaseStatus) {
        // acquire takes a pooled query object sized for 2 bind arguments. The release in the
        // finally returns it to the pool, so the query must not be used after this method returns.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Players WHERE match_id = ? AND databaseStatus = ?", 2);
        if (matchId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, matchId);
        }
        
        // databaseStatus is bound at position 2, the second ? in the WHERE clause.
        if (databaseStatus == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, databaseStatus);
        }
        
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        // With maybeCopy set to false, rows are read through the live cursor rather than a copied
        // one, and the null cancellation signal leaves the query uncancellable.
        Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
        
        try {
            // Each column position is resolved by name once, before the loop, so the column order
            // of SELECT * does not matter to the mapping below.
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
            // The list is sized to the row count so it does not grow while rows are added.
            ArrayList players = new ArrayList(cursor.getCount());
            
            while (cursor.moveToNext()) {
                Players player = new Players();
                String text;
                // Every text column follows one rule: SQL NULL gives a null field, and any other
                // value is read as a string. Here player_id fills id.
                if (cursor.isNull(playerIdIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(playerIdIndex);
                }
                
                player.id = text;
                if (cursor.isNull(pidIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(pidIndex);
                }
                
                // These column and field pairs do not share names: pid fills firstName, fullname
                // fills lastName, databaseStatus fills teamName and last_match fills role.
                player.firstName = text;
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
                
                player.lastName = text;
                if (cursor.isNull(databaseStatusIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(databaseStatusIndex);
                }
                
                player.teamName = text;
                if (cursor.isNull(lastMatchIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(lastMatchIndex);
                }
                
                player.role = text;
                // credit is read into weight with no null check, so a NULL cell reads as 0.0 under
                // Android's SQLite cursor.
                player.weight = cursor.getDouble(creditIndex);
                // check becomes a three-state Boolean: NULL gives null, 0 gives false, and any
                // other integer, such as 2, gives true.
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
                
                player.isInjured = flag;
                // fiveCount and SevenCount follow the same three-state rule and fill isSubstitute
                // and isDoubtful.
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
                
                player.isSubstitute = flag;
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
                
                player.isDoubtful = flag;
                // Three doubles are read without null checks: selection_percent_cap into credits,
                // selection_percent_vc_cap into selectedPercent and points into price.
                player.credits = cursor.getDouble(selectionPercentCapIndex);
                player.selectedPercent = cursor.getDouble(selectionPercentVcCapIndex);
                player.price = cursor.getDouble(pointsIndex);
                if (cursor.isNull(photoIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(photoIndex);
                }
                
                player.photo = text;
                // count is read as an int into age, again with no null check.
                player.age = cursor.getInt(countIndex);
                // The next text columns map as follows: player_role to nickname, player_type to
                // country, battingStyle to birthplace, bowlingStyle to height, born to
                // nationality, country to displayName, status to imageUrl and intersDate to
                // position.
                if (cursor.isNull(playerRoleIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(playerRoleIndex);
                }
                
                player.nickname = text;
                if (cursor.isNull(playerTypeIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(playerTypeIndex);
                }
                
                player.country = text;
                if (cursor.isNull(battingStyleIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(battingStyleIndex);
                }
                
                player.birthplace = text;
                if (cursor.isNull(bowlingStyleIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(bowlingStyleIndex);
                }
                
                player.height = text;
                if (cursor.isNull(bornIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(bornIndex);
                }
                
                player.nationality = text;
                if (cursor.isNull(countryIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(countryIndex);
                }
                
                player.displayName = text;
                if (cursor.isNull(statusIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(statusIndex);
                }
                
                player.imageUrl = text;
                if (cursor.isNull(intersDateIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(intersDateIndex);
                }
                
                player.position = text;
                // These four flags read the int directly, so NULL or 0 gives false and any nonzero
                // value gives true. isAddedd fills selected, isCaptain fills isCaptain,
                // isViceCaptain fills trusted and isFirst fills premium.
                boolean enabled;
                if (cursor.getInt(isAddeddIndex) != 0) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                
                player.selected = enabled;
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
                
                player.trusted = enabled;
                if (cursor.getInt(isFirstIndex) != 0) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                
                player.premium = enabled;
                // team_name fills team and start_dt fills teamShort, under the same null rule as
                // the other text columns.
                if (cursor.isNull(teamNameIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(teamNameIndex);
                }
                
                player.team = text;
                if (cursor.isNull(startDtIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(startDtIndex);
                }
                
                player.teamShort = text;
                // match_id is read again here, this time as an int, into points. selection_percent
                // fills score and isPlaying fills rank.
                player.points = cursor.getInt(matchIdIndex);
                player.score = cursor.getDouble(selectionPercentIndex);
                player.rank = cursor.getInt(isPlayingIndex);
                players.add(player);
            }
            
            return players;
        } finally {
            // Both cleanup steps run even if mapping a row throws, so neither the cursor nor the
            // pooled query is left open or out of the pool.
            cursor.close();
            query.release();
        }
    }
    
    /**
     * Returns every MyTeam row matching a match id and a team_type value, mapped column by column
     * into new MyTeam objects. Null arguments match no row, and no match gives an empty list.
     */
    public final ArrayList getTeamsByMatchAndType(String matchId, String teamType) {
        // Uses the same pooled-query pattern as getPlayersByMatch, with teamType bound to the
        // second ?.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MyTeam WHERE match_id = ? AND team_type=?", 2);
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
        Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
        
        try {
            // Indices are resolved once by name. Several MyTeam fields take columns with other
            // names, such as team_type into inningsType, dbteam_id into uniqueId and player_id
            // into playerIds.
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
                // joined_Id is read before the MyTeam object exists and stored right after
                // construction. This order has no effect on the result.
                boolean joinedIdMissing = cursor.isNull(joinedIdIndex);
                // noValue is never reassigned, so the NULL branch for viceCaptainPhoto yields null
                // like every other text column.
                String noValue = null;
                String text;
                if (joinedIdMissing) {
                    text = null;
                } else {
                    text = cursor.getString(joinedIdIndex);
                }
                
                MyTeam team = new MyTeam();
                team.joinedId = text;
                Integer flagValue;
                // selectedTeam is the only three-state flag in this mapping: NULL gives null, 0
                // gives false and any other integer gives true.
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
                
                team.selected = flag;
                if (cursor.isNull(dbteamIdIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(dbteamIdIndex);
                }
                
                team.uniqueId = text;
                // team_id is read as an int with no null check, so a NULL cell reads as 0.
                team.teamId = cursor.getInt(teamIdIndex);
                if (cursor.isNull(matchIdIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(matchIdIndex);
                }
                
                team.matchId = text;
                if (cursor.isNull(userIdIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(userIdIndex);
                }
                
                team.userId = text;
                // The per-role counts stay as text: wk_count, ar_count, bat_count and bowl_count
                // each follow the null-or-string rule, so a count of 4 arrives as the string "4".
                if (cursor.isNull(wkCountIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(wkCountIndex);
                }
                
                team.wkCount = text;
                if (cursor.isNull(arCountIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(arCountIndex);
                }
                
                team.arCount = text;
                if (cursor.isNull(teamTypeIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(teamTypeIndex);
                }
                
                team.inningsType = text;
                if (cursor.isNull(batCountIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(batCountIndex);
                }
                
                team.batCount = text;
                if (cursor.isNull(bowlCountIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(bowlCountIndex);
                }
                
                team.bowlCount = text;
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
                
                team.playerIds = text;
                // cap_id and vice_cap_id fill captainId and viceCaptainId, each a string that may
                // be null.
                if (cursor.isNull(capIdIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(capIdIndex);
                }
                
                team.captainId = text;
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
                
                team.viceCaptainId = text;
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
                // credit is the only double in this row mapping and is read with no null check.
                team.credit = cursor.getDouble(creditIndex);
                // rank and points are read as strings here, unlike the numeric reads of the
                // Players columns in getPlayersByMatch.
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
                
                team.userTeamName = text;
                if (cursor.isNull(winningAmountIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(winningAmountIndex);
                }
                
                team.winningAmount = text;
                boolean joined;
                // isJoinContest is a two-state flag: any nonzero int sets exists to true, and 0 or
                // NULL sets it to false.
                if (cursor.getInt(isJoinContestIndex) != 0) {
                    joined = true;
                } else {
                    joined = false;
                }
                
                team.exists = joined;
                // team1Name and team2Name fill team1ShortName and team2ShortName.
                if (cursor.isNull(team1NameIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(team1NameIndex);
                }
                
                team.team1ShortName = text;
                if (cursor.isNull(team2NameIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(team2NameIndex);
                }
                
                team.team2ShortName = text;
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
            // The cursor is closed and the query released even when a row throws, just as in
            // getPlayersByMatch.
            cursor.close();
            query.release();
        }
    }
    
    /**
     * Inserts the whole list through the players adapter in one transaction, so a failure on any
     * row rolls back the rows already written in this call.
     */
    public final void insertPlayers(ArrayList players) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        
        // setTransactionSuccessful runs only after every insert returns. If an exception is
        // thrown, endTransaction rolls the batch back.
        try {
            ((EntityInsertionAdapter) this.playersInsertAdapter).insert(players);
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
        
    }
    
    /**
     * Does the same all-or-nothing insert for MyTeam objects, through the adapter built with type
     * code 1.
     */
    public final void insertTeams(ArrayList teams) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        
        // An empty list commits an empty transaction and writes nothing.
        try {
            ((EntityInsertionAdapter) this.teamsInsertAdapter).insert(teams);
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
        
    }
}
