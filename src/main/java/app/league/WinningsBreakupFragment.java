/*
 * Shows the winnings breakup of one contest as a list of ranks. newInstance packs the match,
 * league, player points and ranks into arguments, and onCreate unpacks them, keeping the league in
 * a static field shared by every instance. onCreateView builds the leaderboard layout, binds ranks
 * to a RecyclerItemAdapter and requests get_winning_breakup_v5.php for the league's id. The reply
 * replaces ranks and refreshes the list. bindItem draws each RankCalculation row.
 */
package app.league;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.network2.ApiHelper;
import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;
import com.pelrorex.vijayibhawa.models.LeagueDetails;
import com.pelrorex.vijayibhawa.models.MatchItem;
import com.pelrorex.vijayibhawa.models.RankCalculation;
import com.vijayibhawa.R;

import java.util.ArrayList;
import java.util.List;

public class WinningsBreakupFragment extends androidx.fragment.app.Fragment implements ItemBinder {

    public MatchItem matchItem;
    /**
     * Static, so each instance's onCreate overwrites it for all instances, and onCreateView reads
     * the most recent value.
     */
    public static LeagueDetails leagueDetails;
    public ArrayList ranks;
    public TextView pointsLabel;
    public TextView rankLabel;
    public LinearLayout noTeamLayout;
    public RecyclerView rankList;
    public LinearLayout listHeader;
    public RecyclerItemAdapter adapter;
    public LinearLayout header;
    public TextView otherText;

    public WinningsBreakupFragment() {
        new ArrayList<>();
        // Starts empty so the field holds a list before onCreate replaces it with the one passed
        // in.
        ranks = new ArrayList<>();
    }

    /**
     * Everything passed here must be Serializable, because putSerializable stores it in the
     * arguments Bundle.
     */
    public static WinningsBreakupFragment newInstance(MatchItem matchItem, LeagueDetails leagueDetails, ArrayList playerPoints, ArrayList ranks) {
        WinningsBreakupFragment fragment = new WinningsBreakupFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", playerPoints);
        args.putSerializable("param3", matchItem);
        args.putSerializable("param4", leagueDetails);
        args.putSerializable("param5", ranks);
        args.putString("param2", "Winnings");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments matchItem stays null, and onCreateView dereferences it, so the
        // fragment has to be created through newInstance.
        if (getArguments() != null) {
            ArrayList temp = (ArrayList) getArguments().getSerializable("param1");
            matchItem = (MatchItem) getArguments().getSerializable("param3");
            leagueDetails = (LeagueDetails) getArguments().getSerializable("param4");
            // The adapter built in onCreateView wraps this list, so the list given to newInstance
            // is what shows before the reply arrives.
            ranks = (ArrayList) getArguments().getSerializable("param5");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_leader_board, container, false);
        TextView tvTotalAmount = (TextView) rootView.findViewById(R.id.tvTotalAmount);
        listHeader = (LinearLayout) rootView.findViewById(R.id.list_header);
        TextView textChange = (TextView) rootView.findViewById(R.id.textChange);
        textChange.setVisibility(View.GONE);
        otherText = (TextView) rootView.findViewById(R.id.other_text);
        otherText.setVisibility(View.VISIBLE);
        header = (LinearLayout) rootView.findViewById(R.id.header);
        noTeamLayout = (LinearLayout) rootView.findViewById(R.id.no_team);
        pointsLabel = (TextView) rootView.findViewById(R.id.points_label);
        rankLabel = (TextView) rootView.findViewById(R.id.tvRankLable);
        LinearLayout progressBar = (LinearLayout) rootView.findViewById(R.id.progressBar);
        TextView joinedTeams = (TextView) rootView.findViewById(R.id.fragment_join_team_tv_join_with);
        // A series name of UPCOMING, in any letter case, hides the points and rank headings; any
        // other name shows them.
        if (matchItem.seriesName.equalsIgnoreCase("UPCOMING")) {
            pointsLabel.setVisibility(View.GONE);
            rankLabel.setVisibility(View.GONE);
        } else {
            pointsLabel.setVisibility(View.VISIBLE);
            rankLabel.setVisibility(View.VISIBLE);
        }
        TextView textDesciprion = (TextView) rootView.findViewById(R.id.textDesciprion);
        textChange.setText("Total Winnings");
        textDesciprion.setVisibility(View.GONE);
        listHeader.setVisibility(View.GONE);
        // The total is written as ₹ followed by winningAmount, for example ₹1000, and the next
        // step hides it.
        tvTotalAmount.setText("₹" + leagueDetails.winningAmount);

        tvTotalAmount.setVisibility(View.GONE);
        rankList = (RecyclerView) rootView.findViewById(R.id.recylerView);
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        rankList.setLayoutManager(manager);
        // The adapter gets the same ranks list that the request callback clears and refills, so
        // notifyDataSetChanged there shows the new rows.
        adapter = new RecyclerItemAdapter(ranks, R.layout.view_list_rank_calculation, this, 1);
        rankList.setAdapter(adapter);
        LeagueDetails contest = this.leagueDetails;

        try {
            // Example: leagueId 15 gives contest_id=15. It is put on the URL as a query string,
            // the body parameters stay empty, and the request code is 2.
            String contestId = "" + contest.leagueId;
            String params = "contest_id=" + contestId;
            (new ApiHelper(this.requireActivity(), "get_winning_breakup_v5.php?" + params, 2, "", true,
                    (response, code) -> {
                        // The rows of the reply replace the shown ranks: result[]{rank, amount,
                        // type}, where a GADGET row names a prize instead of an amount.
                        ranks.clear();
                        NewLeagueActivity.readRanks(response, ranks);
                        adapter.notifyDataSetChanged();
                    })).execute();
        } catch (Exception e) {
            // If building or starting the request throws, the error is printed and the view is
            // still returned, showing the ranks passed in.
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public final void bindItem(View view, List obj, int position, int cellType) {
        // Reads the row from the ranks field rather than from the list argument.
        RankCalculation item = (RankCalculation) ranks.get(position);
        TextView rank = (TextView) view.findViewById(R.id.item_rank_rank);
        TextView otherText = (TextView) view.findViewById(R.id.item_rank_price);
        // The label shows the item's userId after "Rank: ", so a userId of 3 reads Rank: 3.
        rank.setText("Rank: " + item.userId);
        String rupees = "₹";
        otherText.setText(rupees + item.score);
        if (item.rank.equals("GADGET")) {
            otherText.setText(item.score);
        } else {
            otherText.setText("₹" + item.score);
        }

        // isWinner decides the final text: a winner row reads ₹ followed by the score, for example
        // ₹500, and any other row shows the score alone.
        if (item.isWinner) {
            otherText.setText("₹" + item.score);
        } else {
            otherText.setText(item.score);
        }
    }
}
