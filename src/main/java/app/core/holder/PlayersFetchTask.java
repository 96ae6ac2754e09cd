package app.core.holder;

import com.pelrorex.vijayibhawa.activity.AppsflyerBasicApp;
import com.pelrorex.vijayibhawa.database.AppDatabase;

import java.util.ArrayList;

/**
 * Stores a list in the local database on the shared executor's thread: kind 0 stores players and
 * kind 1 stores teams. A failure goes to the callback.
 */
public final class PlayersFetchTask implements Runnable {
    public final AsyncExecutor executor;
    public final ArrayList items;
    public final HolderCallback callback;
    public final int kind;

    public PlayersFetchTask(AsyncExecutor executor, ArrayList items, HolderCallback callback, int kind) {
        this.executor = executor;
        this.items = items;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            MatchTeamDao dao = ((AppDatabase) DualHolder.getInstance(AppsflyerBasicApp.appContext).secondary).getDao();
            if (kind == 0) {
                dao.insertPlayers(items);
            } else {
                dao.insertTeams(items);
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
