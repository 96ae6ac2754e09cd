/*
 * Supplies two leaderboard tabs for one match and league: a winnings breakdown and the list of
 * joined teams. The tab titles and the tab fragments choose their order from the same check on
 * match.seriesName, so the title at a position always names the fragment built at that position.
 * Both fragments get the winners and entries lists that the constructor stored, and the
 * joined-teams page also gets the match id, name and status strings.
 */
package app.league;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelrorex.vijayibhawa.models.LeagueDetails;
import com.pelrorex.vijayibhawa.models.MatchItem;

import java.util.ArrayList;

public final class LeaderboardPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    
    public final LeagueDetails league;
    public final ArrayList entries;
    public final String matchId;
    public final String matchName;
    public final MatchItem match;
    public final String matchStatus;
    /**
     * The empty list is replaced in the constructor by whatever list the caller passes.
     */
    public ArrayList winners = new ArrayList<>();
    
    public LeaderboardPagerAdapter(
            FragmentManager fm,
            MatchItem match,
            LeagueDetails league,
            ArrayList winners,
            ArrayList entries,
            String matchId,
            String matchName,
            String matchStatus) {
        super(fm);
        this.winners = winners;
        this.entries = entries;
        this.league = league;
        this.match = match;
        this.matchId = matchId;
        this.matchName = matchName;
        this.matchStatus = matchStatus;
    }
    
    @Override
    public final int getCount() {
        // Fixed at two pages, so the pager only asks for positions 0 and 1, and the null branches
        // below are not reached by it.
        return 2;
    }
    
    @Override
    public final CharSequence getPageTitle(int position) {
        
        
        // When seriesName equals "UPCOMING" in any letter case, Winnings is page 0 and Leaderboard
        // page 1; for any other value the order is reversed.
        return (match.seriesName.equalsIgnoreCase("UPCOMING")) ? (position == 0) ? "Winnings" : (position == 1) ? "Leaderboard" : null
                :
                (position == 0) ? "Leaderboard" : (position == 1) ? "Winnings" : null;
    }
    
    @Override
    public final Fragment getItem(int position) {
        
        
        
        
        return (match.seriesName.equalsIgnoreCase("UPCOMING")) ? (position == 0) ? WinningsBreakupFragment.newInstance(match, league, winners, entries) : (position == 1) ? JoinedTeamsFragment.newInstance(match, league, winners, entries, matchId, matchName, matchStatus) : null
                :
                (position == 0) ? JoinedTeamsFragment.newInstance(match, league, winners, entries, matchId, matchName, matchStatus) : (position == 1) ? WinningsBreakupFragment.newInstance(match, league, winners, entries) : null;
    }
    
}
