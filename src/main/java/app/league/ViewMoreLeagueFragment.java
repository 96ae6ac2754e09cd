/*
 * Lists every league of one group in a RecyclerView with sortable column headings. onViewCreated
 * looks up the group named by the "groupName" argument in the static
 * NewLeagueActivity.leagueGroups and fills the heading and slug from the first league. It then
 * sorts by winnings (key 12) and attaches an adapter that renders rows through bindItem. Each
 * heading gets a listener built with this fragment. bindItem treats action 0 as a filter chip and
 * any other action as a league row.
 */
package app.league;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.sort.MultiComparator;
import app.format.LabelFormatter;

import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;
import com.pelrorex.vijayibhawa.models.Filter;
import com.pelrorex.vijayibhawa.models.LeagueDetails;
import com.vijayibhawa.R;

import java.util.Collections;
import java.util.List;

public class ViewMoreLeagueFragment extends Fragment implements ItemBinder {
    
    /**
     * The same list object stored in leagueGroups, so sorting it here reorders that shared list
     * too.
     */
    public List leagues;
    public RecyclerItemAdapter leagueAdapter;
    /**
     * sortDescending records whether the last winnings sort was descending.
     */
    public boolean sortDescending = false, showWinners = true;
    public TextView winningsText;
    public TextView entryText;
    public TextView winnersText;
    public RecyclerView leagueList;
    public TextView teamsText;
    public boolean showTeams = true;
    public boolean showEntry = true;
    /**
     * The spots label's colour and typeface from the layout, kept so a reused row that showed
     * "League Full" can be restored.
     */
    private ColorStateList spotsColor;
    private Typeface spotsTypeface;
    
    public ViewMoreLeagueFragment() {
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_more_league_list, container, false);
        return view;
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        CoordinatorLayout lists = view.findViewById(R.id.activity_contests);
        lists.setOnClickListener(new NoOpClickListener());
        NewLeagueActivity state = ((NewLeagueActivity) requireActivity());
        String group = getArguments().getString("groupName");
        // The group must exist and hold at least one league, since the heading and slug read
        // leagues.get(0).
        leagues = (List) NewLeagueActivity.leagueGroups.get(group);
        
        TextView heading = view.findViewById(R.id.list_league_type);
        heading.setText(((LeagueDetails) leagues.get(0)).leagueName);
        
        
        ImageView backBtn = view.findViewById(R.id.imgBackButton);
        backBtn.setOnClickListener(new DetailBackClickListener(this));
        TextView slug = view.findViewById(R.id.list_league_slug);
        slug.setText(((LeagueDetails) leagues.get(0)).slug);
        
        winnersText = view.findViewById(R.id.winners);
        winningsText = view.findViewById(R.id.winnings);
        teamsText = view.findViewById(R.id.teams);
        entryText = view.findViewById(R.id.entry);
        
        leagueList = view.findViewById(R.id.cust_list_query);
        
        LinearLayoutManager layout = new LinearLayoutManager(requireActivity());
        leagueList.setLayoutManager(layout);
        
        
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        leagueList.addItemDecoration(divider);
        
        // Winnings is drawn in indigo as the active sort. The other three headings are light blue
        // and have their arrows cleared just below.
        LabelFormatter.applyTextColor(this, R.color.indigo, winningsText);
        
        LabelFormatter.applyTextColor(this, R.color.light_blue, entryText);
        LabelFormatter.applyTextColor(this, R.color.light_blue, winnersText);
        LabelFormatter.applyTextColor(this, R.color.light_blue, teamsText);
        winnersText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        teamsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        entryText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // On a fresh fragment sortDescending is false, so the first view sorts by winnings
        // descending with the down arrow. The flag is left true for the next winnings sort.
        if (this.sortDescending) {
            this.sortDescending = false;
            this.winningsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
            Collections.sort(this.leagues, new MultiComparator(12));
        } else {
            this.sortDescending = true;
            this.winningsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
            Collections.sort(this.leagues, Collections.reverseOrder(new MultiComparator(12)));
        }
        requireActivity();
        // Built after sorting, so the first layout already shows the winnings order.
        this.leagueAdapter = new RecyclerItemAdapter(leagues, R.layout.view_mega_contests, this, 1);
        
        leagueList.setAdapter(leagueAdapter);
        
        winningsText.setOnClickListener(new SortTeamsByKey12Listener(this));
        
        winnersText.setOnClickListener(new SortTeamsByKey11ListListener(this));
        
        teamsText.setOnClickListener(new SortByTeamsListener(this));
        
        entryText.setOnClickListener(new SortByEntryListener(this));
    }
    @Override
    public final void bindItem(View view, List items, int position, int action) {
        // Both chip branches set the background, so a reused view never keeps a previous chip's
        // colour.
        if (action == 0) {
            //filters
            TextView filter = view.findViewById(R.id.val);
            Filter item = (Filter) items.get(position);
            // The chip text is cleared, so only its colour shows whether it is selected.
            filter.setText(null);
            if (item.selected) {
                filter.setBackgroundColor(getResources().getColor(R.color.green));
            } else {
                filter.setBackgroundColor(getResources().getColor(R.color.window_background));
            }
            
            // A fresh listener tied to this chip's Filter and TextView replaces any listener from
            // an earlier use of the view.
            filter.setOnClickListener(new ViewMoreFilterToggleListener(this, item, filter));
        } else {
            LeagueDetails league = (LeagueDetails) items.get(position);
            
            LinearLayout list = view.findViewById(R.id.list_league_ll_main);
            LinearLayout totalWinning = view.findViewById(R.id.list_league_total_winning);
            LinearLayout showPriceDistribution = view.findViewById(R.id.list_league_ll_price_distribution);
            
            // The row's listener is rebuilt on each bind, so it always refers to the league at
            // this position.
            list.setOnClickListener(new ViewMoreOpenJoinedTeamsListener(this, league));
            
            TextView autoAdjust = view.findViewById(R.id.autoAdjust);
            TextView multiJoin = view.findViewById(R.id.multiJoin);
            TextView bonus = view.findViewById(R.id.bonus);
            TextView confirmContest = view.findViewById(R.id.confirmContest);
            LinearLayout autoAdjustLayout = view.findViewById(com.appsflyer.R.id.bottom);
            Button btnJoin = view.findViewById(R.id.list_league_cash_btn_join);
            // Both branches set the row colour: lime for MEGA contests, white for every other
            // type. This way a reused row never keeps the previous row's colour.
            if (league.contestType.equalsIgnoreCase("MEGA")) {
                list.setBackgroundColor(getResources().getColor(R.color.lime));
            } else {
                list.setBackgroundColor(getResources().getColor(R.color.white));
            }
            TextView winningAmount = view.findViewById(R.id.list_league_cash_winning_amount);
            // Amounts are prefixed with the rupee sign and inserted in their string form.
            winningAmount.setText("\u20b9" + league.winningAmount);
            
            TextView topPrize = view.findViewById(R.id.topPrize);
            topPrize.setText("1st " + league.topPrize);
            
            TextView maxteam = view.findViewById(R.id.maxteam);
            maxteam.setText("Max Teams: " + league.maxTeams);
            
            TextView numWinners = view.findViewById(R.id.winner_count);
            numWinners.setText("" + league.winnerCount);
            
            TextView numWinnersNew = view.findViewById(R.id.list_league_cash_winner_count);
            numWinnersNew.setText(league.winnerCount);
            
            TextView entryFees = view.findViewById(R.id.list_league_cash_entry_fees);
            entryFees.setText("\u20b9" + league.entryFee);
            TextView entryFeesNew = view.findViewById(R.id.list_league_cash_team_joined);
            
            // spotsLeft is the number of free spots, while contestSize is the capacity. The
            // progress bar below uses both.
            int maxCount = league.spotsLeft;
            // Captured once, on the first bind, before this fragment has styled any label red, so
            // it holds the layout's default look.
            if (spotsColor == null) {
                spotsColor = entryFeesNew.getTextColors();
                spotsTypeface = entryFeesNew.getTypeface();
            }
            // A spotsLeft below 1 reads as full. Otherwise the count of free spots is shown,
            // e.g. 5 gives "Only 5 spots left".
            if (maxCount < 1) {
                entryFeesNew.setText("League Full");
                entryFeesNew.setTypeface(Typeface.DEFAULT_BOLD);
                entryFeesNew.setTextColor(getResources().getColor(R.color.red));
            } else {
                entryFeesNew.setText("Only " + maxCount + " spots left");
                entryFeesNew.setTypeface(spotsTypeface);
                entryFeesNew.setTextColor(spotsColor);
            }
            
            
            TextView numTeams = view.findViewById(R.id.list_league_cash_total_teams);
            
            // The bonus percent is the sum of both bonus limits cut to an int and capped at 100. For
            // example, 60.5 + 70 gives 130, shown as "100 % Bonus".
            int entryFees1 = (int) (league.maxCashBonus + league.maxReferralBonus);
            
            // winnerCount must be numeric text or parseInt throws. The price distribution is clickable
            // only when winnerCount is above 1.
            if (Integer.parseInt(league.winnerCount) > 1) {
                showPriceDistribution.setEnabled(true);
                showPriceDistribution.setClickable(true);
            } else {
                showPriceDistribution.setClickable(false);
                showPriceDistribution.setEnabled(false);
            }
            int val = (entryFees1 > 100) ? 100 : entryFees1;
            String format = league.contestType;
            // Contest type "2" hides the whole badge row. Any other type shows the row and fills
            // the auto-adjust, multi-join and confirm badges.
            if (format.equalsIgnoreCase("2")) {
                autoAdjustLayout.setVisibility(View.GONE);
            } else {
                autoAdjustLayout.setVisibility(View.VISIBLE);
                if (league.isPrivate) {
                    autoAdjust.setVisibility(View.VISIBLE);
                } else {
                    autoAdjust.setVisibility(View.GONE);
                }
                
                if (league.multiJoin) {
                    multiJoin.setBackground(getResources().getDrawable(R.drawable.multi_join_bg));
                    multiJoin.setText("M");
                } else {
                    multiJoin.setBackground(getResources().getDrawable(R.drawable.confirm_contest_bg));
                    multiJoin.setText("S");
                }
                
                // Confirmed leagues show "C" on indigo and unconfirmed public leagues show "U" on
                // brown. Unconfirmed private leagues hide the badge.
                if (league.isConfirmed) {
                    confirmContest.setVisibility(View.VISIBLE);
                    confirmContest.setBackground(getResources().getDrawable(R.drawable.indigo_circle));
                    confirmContest.setText("C");
                } else {
                    if (league.isPrivate) {
                        confirmContest.setVisibility(View.GONE);
                    } else {
                        confirmContest.setVisibility(View.VISIBLE);
                        confirmContest.setBackground(getResources().getDrawable(R.drawable.brown_circle));
                        confirmContest.setText("U");
                    }
                }
            }
            
            // FREE contests never show a bonus. For example, FREE with limits 60 + 70 ends with
            // the badge hidden instead of "100 % Bonus".
            if (format.equalsIgnoreCase("FREE")) {
                val = 0;
            }
            if (val > 0) {
                bonus.setVisibility(View.VISIBLE);
                bonus.setText(String.valueOf(val) + " % Bonus");
            } else {
                // INVISIBLE, unlike GONE, keeps the badge's space in the layout.
                bonus.setVisibility(View.INVISIBLE);
            }
            
            
            numTeams.setText(new StringBuilder().append(league.contestSize).append(" Teams").toString());
            
            int totalTeam = league.contestSize;
            
            int teamAvail = league.spotsLeft;
            
            ProgressBar horizontalProgressBar = view.findViewById(R.id.horizontal_progress_bar);
            // Progress is the count of taken spots: contestSize 100 with spotsLeft 30 fills 70 of
            // 100. A negative spotsLeft would give more than the max, which ProgressBar clamps.
            horizontalProgressBar.setMax(totalTeam);
            horizontalProgressBar.setProgress(totalTeam - teamAvail);
            // The join button is GONE in every branch. The entry-fee label carries the join
            // listener and is hidden only for a joined league that is not multiJoin.
            if (league.isJoined) {
                if (league.multiJoin) {
                    btnJoin.setText("Join+");
                    btnJoin.setVisibility(View.GONE);
                    entryFees.setVisibility(View.VISIBLE);
                    
                } else {
                    btnJoin.setText("Join");
                    btnJoin.setVisibility(View.GONE);
                    entryFees.setVisibility(View.GONE);
                }
                
            } else {
                btnJoin.setVisibility(View.GONE);
                entryFees.setVisibility(View.VISIBLE);
                btnJoin.setText("Join");
            }
            
            // Set on every bind, even while entryFees is hidden, so the listener always carries
            // this row's league.
            entryFees.setOnClickListener(new ViewMoreJoinLeagueListener(this, league));
            showPriceDistribution.setOnClickListener(new LeagueItemClickListener(this, league));
        }
    }
}
