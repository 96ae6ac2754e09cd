/*
 * Builds Room's insert statements for two cached tables from one adapter class, with the table
 * chosen by kind. Room compiles the SQL from createQuery and then calls bind once for each entity
 * inserted. Bind fills the placeholders by position, so the order of the column list and the bind
 * indices must stay in step. Column and field names differ, so each column gets whatever field is
 * bound at its index.
 */
package app.core.holder;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrorex.vijayibhawa.database.AppDatabase;
import com.pelrorex.vijayibhawa.models.MyTeam;
import com.pelrorex.vijayibhawa.models.Players;

/**
 * The insert statements of MatchTeamDao: kind 0 writes Players rows and kind 1 MyTeam rows, each
 * replacing a row with the same key. The columns are those MatchTeamDao reads back, filled from
 * the model fields they are read into.
 */
public final class LeaderboardFragment extends EntityInsertionAdapter {
    /**
     * Fixed at construction. Both createQuery and bind test kind == 0, so they always agree on the
     * table. A value of 0 selects Players, and any other value selects MyTeam.
     */
    public final int kind;

    /**
     * Room keeps the database and compiles the statement from createQuery. It then reuses that
     * statement for later inserts through this adapter.
     */
    public LeaderboardFragment(AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected final String createQuery() {
        // Only 0 is tested, so a kind of 1, 2 or -1 all produce the MyTeam statement.
        if (kind == 0) {
            // The statement lists 32 columns and 32 placeholders, matching the Players bind
            // indices 1 through 32.
            return "INSERT OR REPLACE INTO `Players` (`player_id`,`pid`,`name`,`fullname`,`databaseStatus`,`last_match`,"
                    + "`credit`,`check`,`fiveCount`,`SevenCount`,`selection_percent_cap`,`selection_percent_vc_cap`,"
                    + "`points`,`photo`,`count`,`player_role`,`player_type`,`battingStyle`,`bowlingStyle`,`born`,"
                    + "`country`,`status`,`intersDate`,`isAddedd`,`isCaptain`,`isViceCaptain`,`isFirst`,`team_name`,"
                    + "`start_dt`,`match_id`,`selection_percent`,`isPlaying`) "
                    + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        // The statement lists 36 columns and 36 placeholders, matching the MyTeam bind indices 1
        // through 36.
        return "INSERT OR REPLACE INTO `MyTeam` (`selectedTeam`,`dbteam_id`,`team_id`,`match_id`,`user_id`,`wk_count`,"
                + "`ar_count`,`team_type`,`bat_count`,`bowl_count`,`team1Count`,`team2Count`,`created`,`teamName`,"
                + "`player_id`,`cap_id`,`captainName`,`vice_cap_id`,`viceCaptainName`,`wicket`,`batting`,`allRounders`,"
                + "`bowlers`,`credit`,`rank`,`points`,`user_team_name`,`winning_amount`,`isJoinContest`,`team1Name`,"
                + "`team2Name`,`joined_Id`,`photo`,`center`,`captainPhoto`,`viceCaptainPhoto`) "
                + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object entity) {
        // The entity must be of the type this kind expects. A MyTeam passed to a kind 0 adapter
        // fails the cast with ClassCastException before anything is bound.
        if (kind == 0) {
            Players player = (Players) entity;
            // Indices are 1-based and follow the column list. For example, index 1 is player_id,
            // so it gets player.id, and index 7 is credit, so it gets player.weight.
            text(statement, 1, player.id);
            text(statement, 2, player.firstName);
            text(statement, 3, player.name);
            text(statement, 4, player.lastName);
            text(statement, 5, player.teamName);
            text(statement, 6, player.role);
            statement.bindDouble(7, player.weight);
            // Indices 8 to 10 use flag, so a null Boolean stays NULL in the row instead of
            // becoming 0.
            flag(statement, 8, player.isInjured);
            flag(statement, 9, player.isSubstitute);
            flag(statement, 10, player.isDoubtful);
            statement.bindDouble(11, player.credits);
            statement.bindDouble(12, player.selectedPercent);
            statement.bindDouble(13, player.price);
            text(statement, 14, player.photo);
            statement.bindLong(15, player.age);
            text(statement, 16, player.nickname);
            text(statement, 17, player.country);
            text(statement, 18, player.birthplace);
            text(statement, 19, player.height);
            text(statement, 20, player.nationality);
            text(statement, 21, player.displayName);
            text(statement, 22, player.imageUrl);
            text(statement, 23, player.position);
            // These four fields are bound directly as 1 or 0 rather than through flag, so these
            // columns are never NULL.
            statement.bindLong(24, player.selected ? 1 : 0);
            statement.bindLong(25, player.isCaptain ? 1 : 0);
            statement.bindLong(26, player.trusted ? 1 : 0);
            statement.bindLong(27, player.premium ? 1 : 0);
            text(statement, 28, player.team);
            text(statement, 29, player.teamShort);
            statement.bindLong(30, player.points);
            statement.bindDouble(31, player.score);
            statement.bindLong(32, player.rank);
        } else {
            MyTeam team = (MyTeam) entity;
            // A null selected value is stored as NULL, not as 0.
            flag(statement, 1, team.selected);
            text(statement, 2, team.uniqueId);
            // The team_id column receives teamId through bindLong.
            statement.bindLong(3, team.teamId);
            text(statement, 4, team.matchId);
            text(statement, 5, team.userId);
            text(statement, 6, team.wkCount);
            text(statement, 7, team.arCount);
            text(statement, 8, team.inningsType);
            text(statement, 9, team.batCount);
            text(statement, 10, team.bowlCount);
            text(statement, 11, team.team1Count);
            text(statement, 12, team.team2Count);
            text(statement, 13, team.created);
            text(statement, 14, team.teamName);
            text(statement, 15, team.playerIds);
            text(statement, 16, team.captainId);
            text(statement, 17, team.captainName);
            text(statement, 18, team.viceCaptainId);
            text(statement, 19, team.viceCaptainName);
            text(statement, 20, team.wicket);
            text(statement, 21, team.batting);
            text(statement, 22, team.allRounders);
            text(statement, 23, team.bowlers);
            statement.bindDouble(24, team.credit);
            text(statement, 25, team.rank);
            text(statement, 26, team.points);
            text(statement, 27, team.userTeamName);
            text(statement, 28, team.winningAmount);
            // The exists field fills the isJoinContest column with 1 or 0, so that column is never
            // NULL.
            statement.bindLong(29, team.exists ? 1 : 0);
            text(statement, 30, team.team1ShortName);
            text(statement, 31, team.team2ShortName);
            text(statement, 32, team.joinedId);
            text(statement, 33, team.photo);
            text(statement, 34, team.center);
            text(statement, 35, team.captainPhoto);
            // The last placeholder is 36, so an added MyTeam column also needs a new placeholder
            // and bind index.
            text(statement, 36, team.viceCaptainPhoto);
        }
    }

    /** A null text binds SQL NULL, which MatchTeamDao reads back as null. */
    private static void text(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /** A null flag binds SQL NULL; true is 1 and false 0. */
    private static void flag(SupportSQLiteStatement statement, int index, Boolean value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value ? 1 : 0);
        }
    }
}
