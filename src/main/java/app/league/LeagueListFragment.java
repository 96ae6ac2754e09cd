/*
 * Shows the selected match's leagues as a list that header taps can re-sort, under a header with
 * both teams' logos, short names and a live start-time label. onViewCreated takes the activity's
 * allLeagues list and sorts it in place by winnings. It wires one click listener per sort header
 * and gives the list to a RecyclerItemAdapter, with this fragment as the binder. bindItem fills
 * either a filter chip or a league row and attaches listeners that carry that row's Filter or
 * LeagueDetails. The start-time subscription is held in disposables from onViewCreated until
 * onDestroyView clears it.
 */
package app.league;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.events.ObservableSubject;
import app.observers.ResultObserver;
import io.reactivex.disposables.CompositeDisposable;
import app.sort.MultiComparator;
import util.DateFormatter;
import app.ui.TaggedHolder;

import com.bumptech.glide.Glide;
import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;
import com.pelrorex.vijayibhawa.models.Filter;
import com.pelrorex.vijayibhawa.models.LeagueDetails;
import com.vijayibhawa.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class LeagueListFragment extends Fragment implements ItemBinder {
	public TextView startDateTimeView;
	public TextView winningsView;
	public TextView winnersView;
	public TextView teamsView;
	public TextView entryView;
	/**
	 * Direction flags for the header sorts. Winnings starts false, so the first onViewCreated
	 * takes the descending branch and leaves the flag true.
	 */
	public boolean winningsSortToggled = false;
	public boolean winnersSortToggled = true;
	/**
	 * This is the same object as the activity's allLeagues, so every in-place sort here also
	 * reorders the activity's list.
	 */
	public ArrayList leagueList;
	public RecyclerView leagueRecyclerView;
	public boolean entrySortToggled = true;
	public boolean teamsSortToggled = true;
	public RecyclerItemAdapter leagueAdapter;

	public final CompositeDisposable disposables = new CompositeDisposable();

	/**
	 * The spots label's default colors and typeface, taken once from the first row bound, so a
	 * reused row that showed League Full can be restored.
	 */
	private android.content.res.ColorStateList spotsDefaultColors;
	private android.graphics.Typeface spotsDefaultTypeface;

	@Override
	public final android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_sort_league_list, container, false);
	}

	@Override
	public void onDestroyView() {
		// Disposing the observer stops ticks from writing into startDateTimeView once the view is
		// gone; the next onViewCreated subscribes again.
		disposables.clear();
		super.onDestroyView();
	}

	@Override
	public final void onViewCreated(android.view.View v, android.os.Bundle savedInstanceState) {
		leagueList = ((NewLeagueActivity) getActivity()).allLeagues;
		winnersView = (TextView) v.findViewById(R.id.winners);
		winningsView = (TextView) v.findViewById(R.id.winnings);
		teamsView = (TextView) v.findViewById(R.id.teams);
		entryView = (TextView) v.findViewById(R.id.entry);
		((android.widget.ImageView) v.findViewById(R.id.imgBackButton)).setOnClickListener(new FragmentOpenClickListener(this));
		startDateTimeView = (TextView) v.findViewById(R.id.view_list_tv_start_date_time);
		// The label stays empty until the first tick writes the formatted start time.
		startDateTimeView.setText(null);
		// Each tick of the shared clock rewrites the match countdown.
		ObservableSubject stream = (ObservableSubject) TaggedHolder.getInstance().target;
		// MainActivity.selectedMatch is read anew on each tick, so a change of match shows at the
		// next tick.
		ResultObserver observer = new ResultObserver(tick -> startDateTimeView.setText(DateFormatter.format(MainActivity.selectedMatch.startDateTime)));
		stream.subscribe(observer);
		disposables.add(observer);
		leagueRecyclerView = (RecyclerView) v.findViewById(R.id.cust_list_query);
		getActivity();
		androidx.recyclerview.widget.LinearLayoutManager linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(getActivity());
		leagueRecyclerView.setLayoutManager(linearLayoutManager);
		// After setup, only the winnings header keeps an arrow.
		winnersView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		teamsView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		entryView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		// With the default false this takes the else branch: the flag becomes true, the arrow
		// points down and the list is sorted by the reversed MultiComparator(12).
		if (winningsSortToggled) {
			winningsSortToggled = false;
			winningsView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
			java.util.Collections.sort(leagueList, new MultiComparator(12));
		} else {
			winningsSortToggled = true;
			winningsView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
			java.util.Collections.sort(leagueList, java.util.Collections.reverseOrder(new MultiComparator(12)));
		}
		getActivity();
		// The adapter gets the same list reference, so a later sort of leagueList followed by an
		// adapter refresh reorders the rows.
		leagueAdapter = new RecyclerItemAdapter(leagueList, R.layout.view_mega_contests, this, 1);
		leagueRecyclerView.setAdapter(leagueAdapter);
		winningsView.setOnClickListener(new TeamSortClickListener(this));
		winnersView.setOnClickListener(new SortTeamsByKey11Listener(this));
		teamsView.setOnClickListener(new SortTeamsByKey9Listener(this));
		entryView.setOnClickListener(new SortTeamsByKey10Listener(this));
		CircleImageView team1Image = (CircleImageView) v.findViewById(R.id.img_team1);
		CircleImageView team2Image = (CircleImageView) v.findViewById(R.id.img_team2);
		// A failure loading either logo is printed, and setup goes on to the team names.
		try {
			Glide.with(getActivity()).load(MainActivity.selectedMatch.team1LogoUrl)
					.error(R.drawable.error).placeholder(R.drawable.place_holder_icon).into(team1Image);
			Glide.with(getActivity()).load(MainActivity.selectedMatch.team2LogoUrl)
					.error(R.drawable.error).placeholder(R.drawable.place_holder_icon).into(team2Image);
		} catch (java.lang.Exception e) {
			e.printStackTrace();
		}
		android.widget.TextView team1Name = (android.widget.TextView) v.findViewById(R.id.teams_name);
		android.widget.TextView team2Name = (android.widget.TextView) v.findViewById(R.id.teams_name2);
		// A null short name throws here. The exception is printed, and if team1's name fails,
		// team2's is never set.
		try {
			team1Name.setText(MainActivity.selectedMatch.team1ShortName.toUpperCase());
			team2Name.setText(MainActivity.selectedMatch.team2ShortName.toUpperCase());
		} catch (java.lang.Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void bindItem(android.view.View v, java.util.List items, int index, int viewType) {
		// viewType 0 binds a Filter chip and any other value binds a LeagueDetails row, so the
		// item at index must be of the matching type or the cast throws.
		if (viewType == 0) {
			android.widget.TextView priceText = (android.widget.TextView) v.findViewById(R.id.val);
			Filter data = (Filter) items.get(index);
			priceText.setText(null);
			int color = data.selected ? getResources().getColor(R.color.green) : getResources().getColor(R.color.window_background);
			priceText.setBackgroundColor(color);
			priceText.setOnClickListener(new LeagueListFilterToggleListener(this, data, priceText));
		} else {
			LinearLayout root = (LinearLayout) v.findViewById(R.id.list_league_ll_main);
			final LinearLayout leagueDetails = (LinearLayout) v.findViewById(R.id.list_league_total_winning);
			LinearLayout priceDistribution = (LinearLayout) v.findViewById(R.id.list_league_ll_price_distribution);
			LeagueDetails data = (LeagueDetails) items.get(index);
			// Tapping anywhere on the row opens the joined-teams screen for this league.
			root.setOnClickListener(new OpenJoinedTeamsListener(this, data));
			android.widget.TextView autoAdjust = (TextView) v.findViewById(R.id.autoAdjust);
			android.widget.TextView multiJoin = (TextView) v.findViewById(R.id.multiJoin);
			android.widget.TextView bonus = (TextView) v.findViewById(R.id.bonus);
			android.widget.TextView confirmContest = (TextView) v.findViewById(R.id.confirmContest);
			LinearLayout contestTags = (LinearLayout) v.findViewById(com.appsflyer.R.id.bottom);
			android.widget.Button joinBtn = (android.widget.Button) v.findViewById(R.id.list_league_cash_btn_join);
			((TextView) v.findViewById(R.id.list_league_cash_winning_amount)).setText(data.winningAmount);
			((TextView) v.findViewById(R.id.list_league_cash_winner_count)).setText(data.winnerCount);
			android.widget.TextView summary = (TextView) v.findViewById(R.id.list_league_cash_entry_fees);
			summary.setText(("₹" + data.entryFee));
			android.widget.TextView joinedSize = (TextView) v.findViewById(R.id.list_league_cash_team_joined);
			// With spotsLeft below 1 the row reads League Full.
			int remainingSize = data.spotsLeft;
			if (spotsDefaultColors == null) {
				spotsDefaultColors = joinedSize.getTextColors();
				spotsDefaultTypeface = joinedSize.getTypeface();
			}
			// Each branch sets text, typeface and color, so a reused row never keeps the look of
			// the other state.
			if (remainingSize < 1) {
				joinedSize.setText("League Full");
				joinedSize.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
				joinedSize.setTextColor(getResources().getColor(R.color.red));
			} else {
				joinedSize.setText(("Only " + remainingSize + " spots left"));
				joinedSize.setTypeface(spotsDefaultTypeface);
				joinedSize.setTextColor(spotsDefaultColors);
			}
			// The two bonuses are added, cast to int and capped at 100: 40 and 25 give 65, while
			// 80 and 30 give 110, shown as 100.
			int bonusData = (int) (data.maxCashBonus + data.maxReferralBonus);
			if (bonusData > 100) {
				bonusData = 100;
			}
			// GONE, so contestType "2" removes the tag row and its space. The bonus tag uses
			// INVISIBLE, which keeps its space.
			if (data.contestType.equalsIgnoreCase("2")) {
				contestTags.setVisibility(View.GONE);
			} else {
				contestTags.setVisibility(View.VISIBLE);
				if (data.isPrivate) {
					autoAdjust.setVisibility(View.VISIBLE);
				} else {
					autoAdjust.setVisibility(View.GONE);
				}
				// A multi-join contest gets M on the multi-join background; otherwise S on the
				// confirm-contest background.
				String multiJoinValue;
				if (data.multiJoin) {
					multiJoin.setBackground(getResources().getDrawable(R.drawable.multi_join_bg));
					multiJoinValue = "M";
				} else {
					multiJoin.setBackground(getResources().getDrawable(R.drawable.confirm_contest_bg));
					multiJoinValue = "S";
				}
				multiJoin.setText(multiJoinValue);
				// Made visible first so that a reused row hidden by the private branch reappears.
				// isConfirmed is checked before isPrivate, so a confirmed private contest still
				// shows C.
				confirmContest.setVisibility(View.VISIBLE);
				if (data.isConfirmed) {
					confirmContest.setBackground(getResources().getDrawable(R.drawable.indigo_circle));
					confirmContest.setText("C");
				} else if (data.isPrivate) {
					confirmContest.setVisibility(View.GONE);
				} else {
					confirmContest.setBackground(getResources().getDrawable(R.drawable.brown_circle));
					confirmContest.setText("U");
				}
				// A FREE contestType or a bonus of 0 or less hides the bonus tag.
				if (data.contestType.equalsIgnoreCase("FREE") || bonusData <= 0) {
					bonus.setVisibility(View.INVISIBLE);
				} else {
					bonus.setVisibility(View.VISIBLE);
					bonus.setText((bonusData + " % Bonus"));
				}
			}
			android.widget.TextView totalTeams = (TextView) v.findViewById(R.id.list_league_cash_total_teams);
			totalTeams.setText((data.contestSize + " Teams"));
			ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.horizontal_progress_bar);
			// The bar fills with the spots taken: contestSize 100 and spotsLeft 25 give 75 of 100.
			progressBar.setMax(data.contestSize);
			int filledSlots = data.contestSize - remainingSize;
			progressBar.setProgress(filledSlots);
			// A joined multi-join contest offers Join+, a joined single-entry contest hides the
			// button, and an unjoined one shows Join.
			if (data.isJoined) {
				if (data.multiJoin) {
					joinBtn.setText("Join+");
					joinBtn.setVisibility(View.VISIBLE);
				} else {
					joinBtn.setText("Join");
					joinBtn.setVisibility(View.GONE);
				}
			} else {
				joinBtn.setVisibility(View.VISIBLE);
				joinBtn.setText("Join");
			}
			// Set on every bind because rows are reused, so the listener always carries this row's
			// league.
			joinBtn.setOnClickListener(new JoinLeagueListener(this, data));
			priceDistribution.setOnClickListener(new LeagueDetailsClickListener3(this, data));
		}
	}
}
