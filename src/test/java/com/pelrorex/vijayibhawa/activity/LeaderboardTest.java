/*
 * Opens the series ranking screen from the drawer and checks what the backend fixture's
 * leaderboard fills in: the series name in the spinner, the podium names, the signed-in user's
 * rank and points, and the rows of the prize-pool dialog. openLeaderboard waits for both the
 * first-place name and the user's rank, so each test reads a screen whose replies have all
 * arrived.
 */
package com.pelrorex.vijayibhawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.vijayibhawa.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.AppHost;
import testing.BackendFixture;

/** The series leaderboard: podium, the user's own rank, and the prize pool. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest extends BackendFixture {
    @Test
    public void theDrawerLeaderboardShowsThePodiumAndTheUsersOwnRank() {
        Activity ranking = openLeaderboard();

        // The series name is looked for among the spinner's visible texts, not only its selected
        // item.
        assertTrue(AppHost.visibleTexts(ranking.findViewById(R.id.stateSpinner)).contains("Coastal T20 Cup"));
        assertEquals("RivalXI", text(ranking, R.id.player2_name));
        assertEquals("#3", text(ranking, R.id.rank));
        assertEquals("588", text(ranking, R.id.points));
    }

    @Test
    public void thePrizePoolListsCashWithTheRupeeSignAndGiftsByName() {
        Activity ranking = openLeaderboard();

        ranking.findViewById(R.id.prize_pool).performClick();

        // The dialog can be showing before its list view exists, so all three conditions must hold
        // before the list is read.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rank_calculation_list) != null);
        Dialog prizes = ShadowDialog.getLatestDialog();
        View screen = prizes.getWindow().getDecorView();
        // Measuring at 480 wide and up to 2000 tall, then laying out, gives the RecyclerView a
        // size so it attaches row views; without a layout the list can report no children.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        screen.layout(0, 0, 480, 2000);
        RecyclerView rows = prizes.findViewById(R.id.rank_calculation_list);
        List<String> prices = new ArrayList<>();
        // Only attached rows are read, so the 2000-pixel height must fit every prize row.
        for (int i = 0; i < rows.getChildCount(); i++) {
            prices.add(((TextView) rows.getChildAt(i).findViewById(R.id.item_rank_price)).getText().toString());
        }
        assertEquals(List.of("\u20b95000", "\u20b92500", "Smart watch"), prices);
    }

    private Activity openLeaderboard() {
        Activity main = AppHost.signIn(backend, "9876543210");
        ((NavigationView) main.findViewById(R.id.cust_right_drawer)).getMenu().performIdentifierAction(R.id.leaderBorad, 0);
        Activity ranking = AppHost.followNext(main);
        assertEquals(RankingActivity.class, ranking.getClass());
        // Both the first-place name and the user's rank are awaited, since they may be filled by
        // separate replies.
        AppHost.waitFor(() -> "Kiran V".equals(text(ranking, R.id.player1_name)) && "#3".equals(text(ranking, R.id.rank)));
        return ranking;
    }

    private static String text(Activity activity, int id) {
        // Casts straight to TextView, so the id must name a text view present in the activity.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
