/*
 * Lists the leaderboards of one type and opens their detail views. newInstance stores the type in
 * the arguments and onCreate reads it. onViewCreated wires a RecyclerView whose
 * RecyclerItemAdapter calls bindItem for each row, then sends an ApiHelper request for the user
 * and type. The reply arrives in onResponse, which refills the leaderboards list shared with the
 * adapter and toggles the empty-state view; row taps go to listener objects, and showRankDialog
 * fills a bottom sheet with a rank list.
 */
package app.league;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.common.AppHelper;
import app.network2.ApiHelper;
import app.network2.ResponseListener;

import app.util.ReleaseCallback;

import com.pelrorex.vijayibhawa.models.Leaderboard;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeaderboardFragment extends Fragment implements ItemBinder, ResponseListener {
  public URI serverUri;
  public RecyclerItemAdapter adapter;
  /**
   * Stays null when no arguments were set, and the request then sends the literal text "null" as
   * the type.
   */
  public String leaderboardType;
  public static final int MODE_DEFAULT=0;

  /**
   * The adapter holds this same list, so onResponse clears and refills it in place instead of
   * replacing it.
   */
  public final ArrayList<Leaderboard> leaderboards = new ArrayList<>();

  public RecyclerView recyclerView;
  public LinearLayout noMessageView;

  public LeaderboardFragment() {
  }

  /**
   * The type travels in the arguments Bundle under "param1", which the framework restores with the
   * fragment, so it survives recreation.
   */
  public static LeaderboardFragment newInstance(String param) {
    LeaderboardFragment fragment = new LeaderboardFragment();
    Bundle args = new Bundle();
    args.putString("param1", param);
    fragment.setArguments(args);
    return fragment;
    }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      leaderboardType = getArguments().getString("param1");
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_leader_board_cat, container, false);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    noMessageView = ((LinearLayout) view.findViewById(R.id.no_message));
    recyclerView = ((RecyclerView) view.findViewById(R.id.list));
    getActivity();
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(1);
    recyclerView.setLayoutManager(layoutManager);
    getActivity();
    this.adapter = new RecyclerItemAdapter(this.leaderboards,
            R.layout.view_list_leaderboard, this, MODE_DEFAULT);
    getActivity();
    // Replaces the manager set just above; a new LinearLayoutManager is vertical by default, so
    // the layout stays the same.
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);
    Profile.getInstance();
    // For user 42 and type "weekly" this builds "user_id=42&type=weekly".
    String param = "user_id=" + AppHelper.getStringPref("user_id") + "&type=" + leaderboardType;
    // Passing this as the listener routes the reply to onResponse.
    new ApiHelper(getActivity(), "admin_reports/get_leatherboard_list.php", 1, param, true, this).execute();
  }

  @Override
  public final void bindItem(View view, List _items, int index, int pos) {
    Leaderboard leaderboard = (Leaderboard) _items.get(index);
    ((TextView) view.findViewById(R.id.series_name)).setText((CharSequence)leaderboard.seriesName);
    TextView textView = (TextView) view.findViewById(R.id.date);
    textView.setText((CharSequence) ("" + leaderboard.description));
    TextView textView1 = (TextView) view.findViewById(R.id.view_more);
    int descLength = leaderboard.description.length();
    // "view more" is only offered for long descriptions
    boolean showMore = descLength >350;
    textView1.setVisibility(showMore ? View.VISIBLE : View.GONE);
    textView1.setOnClickListener(new LeaderboardInfoListener(this, leaderboard));
    ((TextView) view.findViewById(R.id.winners)).setText((CharSequence)(leaderboard.winCount + " Winners"));
    ((LinearLayout) view.findViewById(R.id.ll_view_rank)).setOnClickListener(new WinnerBreakupClickListener(this, leaderboard));
    ((LinearLayout) view.findViewById(R.id.main_content)).setOnClickListener(new NoOpClickListener());
    ((TextView) view.findViewById(R.id.ranking)).setOnClickListener(new RankingClickListener(this, leaderboard));
  }

  @Override
  public final void onResponse(JSONObject jsonObject, int taskCode)
          {
          // A reply without a status shows the empty view and returns before the list is touched.
          String status = "";
          try {
          status = jsonObject.getString("status");
          } catch (Exception e) {
          noMessageView.setVisibility(View.VISIBLE);
          return;
          }
          try
          {
          // Cleared as soon as a status exists, so rows from an earlier reply are dropped whatever
          // the status.
          this.leaderboards.clear();
          if (status.equalsIgnoreCase("200")) {
            noMessageView.setVisibility(View.GONE);
          JSONArray array = jsonObject.getJSONArray("result");
            if (array.length() > 0) {
              noMessageView.setVisibility(View.GONE);
            } else {
              noMessageView.setVisibility(View.VISIBLE);
            }
          for (int i=0; i<array.length(); i++) {
            JSONObject leaderObj = array.getJSONObject(i);
            String id = leaderObj.getString("lbId");
            // These values are unused, but getString still throws when a key is missing, so one
            // incomplete record stops the loop and the catch below shows the empty view, keeping
            // any records already added.
            leaderObj.getString("type");
            leaderObj.getString("seriesId");
            String winners = leaderObj.getString("win_count");
            leaderObj.getString("start_dt");
            leaderObj.getString("end_dt");
            String description = leaderObj.getString("description");
            leaderObj.getString("min_amount");
            String seriesName = leaderObj.getString("seriesName");
            this.leaderboards.add(new Leaderboard(id, winners, description , seriesName));
          }
            // The adapter is notified once, after every record is added.
            this.adapter.notifyDataSetChanged();
          } else {
            noMessageView.setVisibility(View.VISIBLE);
          }
          }
          catch (Exception e)
          {
            noMessageView.setVisibility(View.VISIBLE);
          }
  }
  /**
   * Expects the dialog's content view to hold the dismiss, title and rank_calculation_list views.
   * Rows are bound by a ReleaseCallback built on the same list, and the adapter is set before show
   * so the sheet opens already filled.
   */
  public static void showRankDialog(LeaderboardFragment leaderboardFragment, ArrayList rankList, BottomSheetDialog bottomSheetDialog) {
    ImageView img = (ImageView) bottomSheetDialog.findViewById(R.id.dismiss);
    img.setOnClickListener(new DismissClickListener(bottomSheetDialog));
    TextView title = (TextView) bottomSheetDialog.findViewById(com.appsflyer.R.id.title);
    RecyclerView rankCalRecycler = (RecyclerView) bottomSheetDialog.findViewById(R.id.rank_calculation_list);
    leaderboardFragment.getActivity();
    ReleaseCallback binder = new ReleaseCallback(leaderboardFragment, rankList, 28);
    RecyclerView.Adapter clickListener = new RecyclerItemAdapter(rankList,R.layout.view_list_leaderboard_rank_calculation2, binder, 0);
    leaderboardFragment.getActivity();
    rankCalRecycler.setLayoutManager(new LinearLayoutManager(leaderboardFragment.getActivity()));
    rankCalRecycler.setHasFixedSize(true);
    rankCalRecycler.setAdapter(clickListener);
    clickListener.notifyDataSetChanged();
    bottomSheetDialog.show();
  }
}
