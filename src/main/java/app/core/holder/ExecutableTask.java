package app.core.holder;

import com.pelrorex.vijayibhawa.activity.AppsflyerBasicApp;
import com.pelrorex.vijayibhawa.database.AppDatabase;

/**
 * Clears cached rows of one match from the local database on the shared executor's thread. Kind 0,
 * the only one used, drops the match's teams after a team is saved, so the next team list is
 * loaded from the server. A failure goes to the callback.
 */
public final class ExecutableTask implements Runnable {
    public final AsyncExecutor executor;
    public final String matchId;
    public final HolderCallback callback;
    public final int kind;

    public ExecutableTask(AsyncExecutor executor, String matchId, HolderCallback callback, int kind) {
        this.executor = executor;
        this.matchId = matchId;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            MatchTeamDao dao = ((AppDatabase) DualHolder.getInstance(AppsflyerBasicApp.appContext).secondary).getDao();
            if (kind == 0) {
                dao.deleteTeamByMatch(matchId);
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
