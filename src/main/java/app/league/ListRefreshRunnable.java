package app.league;

import java.util.ArrayList;
import java.util.List;

/** Mode 0 replaces the team list of the fragment, any other mode reloads it. */
public final class ListRefreshRunnable implements Runnable {
    public final int mode;
    public final androidx.fragment.app.k_2 fragment;
    public final List users;

    public ListRefreshRunnable(androidx.fragment.app.k_2 fragment, ArrayList users, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.users = users;
    }

    @Override
    public final void run() {
        switch(mode){
            case 0:{
                users.size();
                ((MyTeamFragment)fragment.b).teams.clear();
                ((MyTeamFragment)fragment.b).teams.addAll(users);
                ((MyTeamFragment)fragment.b).adapter.d();
                break;
            }
            default:{
                users.size();
                MyTeamFragment.loadTeams(((MyTeamFragment)fragment.b));
                break;
            }
        }
    }
}
