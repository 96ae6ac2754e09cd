/*
 * Runnable that applies a team list to a MyTeamFragment; nothing changes until run() is called.
 */
package app.league;

import java.util.ArrayList;
import java.util.List;

/** Mode 0 replaces the team list of the fragment, any other mode reloads it. */
public final class ListRefreshRunnable implements Runnable {
    public final int mode;
    public final MyTeamFragment fragment;
    public final List users;

    public ListRefreshRunnable(MyTeamFragment fragment, ArrayList users, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.users = users;
    }

    @Override
    public final void run() {
        switch(mode){
            case 0:{
                users.size();
                // Cleared and refilled in place so the adapter keeps its list; if users is
                // fragment.teams itself, clearing first leaves it empty.
                fragment.teams.clear();
                fragment.teams.addAll(users);
                fragment.adapter.notifyDataSetChanged();
                break;
            }
            default:{
                users.size();
                MyTeamFragment.fetchTeams(fragment);
                break;
            }
        }
    }
}
