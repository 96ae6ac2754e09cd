/*
 * Opens the league screen for the tapped upcoming match. Before starting that screen, it stores
 * the chosen match in MainActivity's static fields. Hidden matches ignore the tap. A match whose
 * timer text reads Timeout only shows a toast.
 */
package wallet;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.network2.ApiConfig;

import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;
import com.pelrorex.vijayibhawa.models.MatchItem;

public final class MatchItemClickListener implements View.OnClickListener {
   public final UpcomingMatchFragment fragment;
   public final MatchItem matchItem;
   public final int position;
   public final TextView timerText;

   public MatchItemClickListener(UpcomingMatchFragment fragment, MatchItem matchItem, int position, TextView timerText) {
      this.fragment = fragment;
      this.matchItem = matchItem;
      this.position = position;
      this.timerText = timerText;
   }

   @Override
   public void onClick(View view) {
      // Checks the match captured at construction. The match that is opened is read again below
      // from the fragment's list at this position.
      if (!this.matchItem.viewStatus.equalsIgnoreCase("HIDE")) {
         UpcomingMatchFragment fragment = this.fragment;
         MatchItem item = (MatchItem) fragment.matches.get(this.position);
         if (!this.timerText.getText().toString().equalsIgnoreCase("Timeout")) {
            // These are static and shared across the app. They are set before startActivity, so
            // they already hold this match when the new screen is created.
            MainActivity.selectedMatch = item;
            MainActivity.lastSearchText = item.matchId;
            Intent intent = new Intent(fragment.getActivity(), NewLeagueActivity.class);
            int sportType = fragment.sportType;
            String sportName;
            // Only sport types 1 and 4 set a sports type. Any other value opens the screen without
            // the extra and leaves ApiConfig.statusMessage as it was.
            if (sportType == 1) {
               sportName = "Cricket";
               ApiConfig.statusMessage = sportName;
               intent.putExtra("sportsType", sportName);
            } else if (sportType == 4) {
               sportName = "Kabaddi";
               ApiConfig.statusMessage = sportName;
               intent.putExtra("sportsType", sportName);
            }
            fragment.startActivity(intent);
         } else {
            Toast.makeText(fragment.getActivity(), "Match Timeout", Toast.LENGTH_SHORT).show();
         }
      }
   }
}
