/*
 * Orders pairs of objects by a rule chosen from comparisonType: views by elevation or top edge,
 * byte arrays by length, Google API scopes by URI, messages by their time, Comparable values
 * naturally, and league, player and player-point models by one numeric field each. compare casts
 * both arguments to the type its case expects and hands off to a helper, which switches on
 * comparisonType again to pick the field; every rule sorts ascending except view elevation.
 */
package app.sort;

import android.os.Message;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.gms.common.api.Scope;
import com.pelrorex.vijayibhawa.models.LeagueDetails;
import com.pelrorex.vijayibhawa.models.PlayerPoint;
import com.pelrorex.vijayibhawa.models.Players;

import java.util.Comparator;

/** Comparator whose ordering is selected by {@link #comparisonType}. */
public final class MultiComparator implements Comparator {
    /**
     * Fixed per instance; each value assumes a particular argument type, and a mismatch throws
     * ClassCastException.
     */
    public final int comparisonType;

    public MultiComparator(int comparisonType) {
        this.comparisonType = comparisonType;
    }

    public final int compareViews(View view1, View view2) {
        switch (this.comparisonType) {
            case 0:
                float m1 = ViewCompat.getZ(view1);
                float m2 = ViewCompat.getZ(view2);
                // Higher Z comes first: Z 8 against 2 returns -1, so raised views lead; equal Z
                // returns 0.
                if (m1 > m2) {
                    return -1;
                }
                return m1 < m2 ? 1 : 0;
            default:
                // Reached for comparisonType 6, ordering views by top edge, smaller top first.
                return view1.getTop() - view2.getTop();
        }
    }

    @Override
    public final int compare(Object object1, Object object2) {
        switch (this.comparisonType) {
            case 0:
                return compareViews((View) object1, (View) object2);
            case 3:
                // Shorter arrays first: lengths 3 and 10 give -7.
                return ((byte[]) object1).length - ((byte[]) object2).length;
            case 4:
                // Scope URI strings compare lexicographically.
                return ((Scope) object1).getScopeUri().compareTo(((Scope) object2).getScopeUri());
            case 6:
                return compareViews((View) object1, (View) object2);
            case 7:
                Long valueOf = Long.valueOf(((Message) object1).getWhen());
                Long valueOf2 = Long.valueOf(((Message) object2).getWhen());
                if (valueOf == valueOf2) {
                    return 0;
                }
                if (valueOf == null) {
                    return -1;
                }
                if (valueOf2 == null) {
                    return 1;
                }
                // Earlier delivery time sorts first.
                return valueOf.compareTo(valueOf2);
            case 8:
                return ((Comparable) object1).compareTo(((Comparable) object2));
            case 9:
                return compareLeagueDetails((LeagueDetails) object1, (LeagueDetails) object2);
            case 10:
                return compareLeagueDetails((LeagueDetails) object1, (LeagueDetails) object2);
            case 11:
                return compareLeagueDetails((LeagueDetails) object1, (LeagueDetails) object2);
            case 12:
                return compareLeagueDetails((LeagueDetails) object1, (LeagueDetails) object2);
            case 13:
                return comparePlayers((Players) object1, (Players) object2);
            case 14:
                return comparePlayerPoints((PlayerPoint) object1, (PlayerPoint) object2);
            case 15:
                return comparePlayerPoints((PlayerPoint) object1, (PlayerPoint) object2);
            case 16:
                return comparePlayers((Players) object1, (Players) object2);
            // Types not listed, such as 1, 2 and 5 or anything above 16, also treat the arguments
            // as Players and fall to ordering by weight in comparePlayers.
            default:
                return comparePlayers((Players) object1, (Players) object2);
        }
    }

    public final int comparePlayerPoints(PlayerPoint playerPoint1, PlayerPoint playerPoint2) {
        switch (this.comparisonType) {
            case 14:
                // Strings are parsed on every comparison, so a non-numeric value throws
                // NumberFormatException; "8" sorts before "12.5" because values compare
                // numerically, not as text.
                return Double.compare(Double.parseDouble(playerPoint1.points), Double.parseDouble(playerPoint2.points));
            default:
                return Double.compare(Double.parseDouble(playerPoint1.selectedBy), Double.parseDouble(playerPoint2.selectedBy));
        }
    }

    public final int compareLeagueDetails(LeagueDetails leagueDetails1, LeagueDetails leagueDetails2) {
        switch (this.comparisonType) {
            case 9:
                return leagueDetails1.contestSize - leagueDetails2.contestSize;
            case 10:
                // The integer difference gives ascending order: entry fees "50" and "500" yield
                // -450, so the cheaper league comes first.
                return Integer.parseInt(leagueDetails1.entryFee) - Integer.parseInt(leagueDetails2.entryFee);
            case 11:
                return Integer.parseInt(leagueDetails1.winnerCount) - Integer.parseInt(leagueDetails2.winnerCount);
            // Reached by type 12, ordering by winningAmount.
            default:
                return Integer.parseInt(leagueDetails1.winningAmount) - Integer.parseInt(leagueDetails2.winningAmount);
        }
    }

    public final int comparePlayers(Players players1, Players players2) {
        switch (this.comparisonType) {
            case 13:
                return Double.compare(players1.score, players2.score);
            case 16:
                return Double.compare(players1.price, players2.price);
            default:
                return Double.compare(players1.weight, players2.weight);
        }
    }
}
