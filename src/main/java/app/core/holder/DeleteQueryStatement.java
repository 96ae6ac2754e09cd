/*
 * Supplies the SQL for one of five reusable Room delete statements on the Players and MyTeam
 * tables, picked by the type code fixed at construction.
 */
package app.core.holder;

import com.pelrorex.vijayibhawa.database.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteQueryStatement extends SharedSQLiteStatement {
    public final int queryType;
    
    public DeleteQueryStatement(AppDatabase database, int type) {
        super(database);
        this.queryType = type;
    }
    
    @Override
    public final String createQuery() {
        switch (queryType) {
            case 0:
                return "DELETE FROM Players WHERE match_id = ?";
            case 1:
                return "DELETE FROM Players";
            case 2:
                return "DELETE FROM MYTEAM WHERE match_id = ?";
            case 3:
                return "DELETE FROM Players WHERE intersDate < ?";
            case 4:
            // Any code not listed above, negative ones included, also lands here and deletes every
            // MyTeam row.
            default:
                return "DELETE FROM MyTeam";
        }
    }
}
