package app.core.holder;

import com.pelrorex.vijayibhawa.activity.AppsflyerBasicApp;
import com.pelrorex.vijayibhawa.database.AppDatabase;

import java.util.ArrayList;

/**
 * Reads the cached teams of one match and innings type from the local database, on the shared
 * executor's thread, and hands them to the listener together with the token it was given.
 */
public final class TeamFetchTask implements Runnable {

    /** Receives the cached list on the executor's thread; it must move to the UI thread itself. */
    public interface ListListener extends HolderCallback {
        void onListReceived(ArrayList list, String token);
    }

    public final AsyncExecutor executor;
    public final String matchId;
    public final String teamType;
    public final ListListener listener;
    public final String token;

    public TeamFetchTask(AsyncExecutor executor, String matchId, String teamType, ListListener listener, String token) {
        this.executor = executor;
        this.matchId = matchId;
        this.teamType = teamType;
        this.listener = listener;
        this.token = token;
    }

    @Override
    public final void run() {
        try {
            MatchTeamDao dao = ((AppDatabase) DualHolder.getInstance(AppsflyerBasicApp.appContext).secondary).getDao();
            ArrayList teams = dao.getTeamsByMatchAndType(matchId, teamType);
            listener.onListReceived(teams, token);
        } catch (Exception e) {
            listener.onError(e);
        }
    }
}
