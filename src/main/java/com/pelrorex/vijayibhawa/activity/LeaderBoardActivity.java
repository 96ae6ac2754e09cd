/*
 * Shows leaderboards in two places: a RecyclerView list filled from a server reply, and a
 * ViewPager of four LeaderboardFragment tabs. onResponse appends one Leaderboard per result row to
 * the leaderboards list the list adapter was built on. bindItem then fills each row and gives that
 * row's model to the winners and ranking listeners. parseWinnings turns a winner-breakup reply
 * into maps through readWinnerBreakup. It shows them in a bottom sheet through
 * showRankCalculationDialog.
 */
package com.pelrorex.vijayibhawa.activity;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.pelrorex.vijayibhawa.models.Leaderboard;
import com.vijayibhawa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.league.LeaderboardFragment;

import app.listeners.DismissDialogListener;
import app.listeners.FragmentTabPagerAdapter;
import app.listeners.LeaderBoardRankingClickListener;
import app.listeners.LeaderBoardWinnerClickListener;
import app.listeners.PageChangeDispatcher;

import app.network2.ApiConfig;
import app.network2.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ReleaseCallback;

public class LeaderBoardActivity extends BaseActivity implements ItemBinder, ResponseListener {
    /**
     * Backing list of the list adapter. onResponse only appends to it and nothing here clears it,
     * so rows from successive replies accumulate.
     */
    public final ArrayList<Leaderboard> leaderboards=new ArrayList<>();

    public LinearLayout emptyView;
    public RecyclerView leaderboardView;
    public RecyclerItemAdapter adapter;
    public ViewPager viewPager;
    public TabLayout tabs;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_leader_board;
    }

    /**
     * The caller must set the dialog's content view first, as parseWinnings does, because dismiss,
     * title and rank_calculation_list are looked up in it. The title is blanked, and each map in
     * finalRankModels becomes one row of view_list_leaderboard_rank_calculation.
     */
    public static void showRankCalculationDialog(LeaderBoardActivity leaderBoardActivity,
                                                 ArrayList finalRankModels, Dialog dialog)
    {


        ImageView dismiss = (ImageView) dialog.findViewById(R.id.dismiss);
        dismiss.setOnClickListener(new DismissDialogListener(dialog));
        TextView title = (TextView) dialog.findViewById(com.appsflyer.R.id.title);
        title.setText("");

        RecyclerView listView = (RecyclerView) dialog.findViewById(R.id.rank_calculation_list);

        RecyclerItemAdapter mRankAdapter = new RecyclerItemAdapter(finalRankModels, R.layout.view_list_leaderboard_rank_calculation, new ReleaseCallback(leaderBoardActivity,finalRankModels,28), 0);

        listView.setLayoutManager(new LinearLayoutManager(leaderBoardActivity, RecyclerView.VERTICAL, false));

        listView.setHasFixedSize(true);

        listView.setAdapter(mRankAdapter);


        mRankAdapter.notifyDataSetChanged();

        dialog.show();

    }

    /**
     * Reply of get_winner_breakup.php (LeaderBoardWinnerClickListener): a "200" reply with at
     * least one row opens the prize breakup dialog; each row carries rank, prize, gift_url and type.
     */
    public final void parseWinnings(JSONObject response, int requestCode) throws JSONException {
        ArrayList<HashMap<String, String>> rewards = readWinnerBreakup(response);
        // An empty list (non-"200" status or an empty result array) shows no dialog at all.
        if (rewards.size() > 0) {
            BottomSheetDialog dialog = new BottomSheetDialog(this);
            dialog.setContentView(R.layout.dialog_leaderboard_winnerbreakup2);
            showRankCalculationDialog(this, rewards, dialog);
        }
    }

    /** Rows of a get_winner_breakup.php reply; none unless its status is "200". */
    public static ArrayList<HashMap<String, String>> readWinnerBreakup(JSONObject response) throws JSONException {
        ArrayList<HashMap<String, String>> rewards = new ArrayList<>();
        // The status is compared as text, ignoring case. A missing status, result or row key makes
        // getString throw a JSONException to the caller. Example: status "200" with three rows
        // gives three maps in row order.
        if (response.getString("status").equalsIgnoreCase("200")) {
            JSONArray array = response.getJSONArray("result");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                HashMap<String, String> reward = new HashMap<>();
                reward.put("rank", object.getString("rank"));
                reward.put("prize", object.getString("prize"));
                reward.put("gift_url", object.getString("gift_url"));
                reward.put("type", object.getString("type"));
                rewards.add(reward);
            }
        }
        return rewards;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_new_24);
        emptyView = findViewById(R.id.no_message);
        leaderboardView = findViewById(R.id.list);
        tabs = findViewById(R.id.tabs);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        final LinearLayoutManager llm=new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        leaderboardView.setLayoutManager(llm);
        getApplicationContext();
        // This activity is the ItemBinder, so bindItem is called for every row inflated from
        // view_list_leaderboard.
        adapter = new RecyclerItemAdapter(leaderboards,R.layout.view_list_leaderboard,this,0);
        leaderboardView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        leaderboardView.setHasFixedSize(true);
        leaderboardView.setAdapter(adapter);


        viewPager.addOnPageChangeListener(new PageChangeDispatcher(this,2));
        if (viewPager != null) {
            tabs.setupWithViewPager(viewPager);
            tabs.setupWithViewPager(viewPager);
            tabs.setupWithViewPager(viewPager);

            FragmentManager fragmentManager = getSupportFragmentManager();
            // This local adapter shadows the list adapter field, so the field that onResponse
            // notifies still refers to the RecyclerView adapter.
            FragmentTabPagerAdapter adapter = new FragmentTabPagerAdapter(fragmentManager, 1);


            tabs.setVisibility(View.VISIBLE);
            // The tab mode follows the size of ApiConfig.stateNames, not the four tabs added
            // below. More than 3 names gives MODE_SCROLLABLE and 2 or 3 gives MODE_FIXED. With 0
            // or 1 names the mode is left unchanged; for example, 5 names means scrollable.
            if (ApiConfig.stateNames.size() > 1) {
                tabs.setVisibility(View.VISIBLE);

                if (ApiConfig.stateNames.size() > 3) {
                    tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    tabs.setTabMode(TabLayout.MODE_FIXED);
                }
            }



            // Tab order follows the order of addFragment. The titles differ from the type keys
            // passed to newInstance, such as "SERIES" shown as "Tournament".
            adapter.addFragment(LeaderboardFragment.newInstance("SERIES"), "Tournament");
            adapter.addFragment(LeaderboardFragment.newInstance("MONTHLY"),"Investment");
            adapter.addFragment(LeaderboardFragment.newInstance("Referral"),"Referral");
            adapter.addFragment(LeaderboardFragment.newInstance("Deposit"),"Deposit");

            viewPager.setAdapter(adapter);
            // With four pages, a limit of 4 keeps every created fragment alive while the user
            // switches tabs.
            viewPager.setOffscreenPageLimit(4);
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public final void onResponse(JSONObject response, int actionCode) {
        try {
            // Only status "200" fills the list. The empty view is hidden when the result has rows
            // and shown when it is empty. Any other status, or any JSON error, shows the empty
            // view.
            if(response.getString("status").equalsIgnoreCase("200")) {
                emptyView.setVisibility(View.GONE);
                JSONArray result=response.getJSONArray("result");
                if(result.length()>0) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                int i=0;
                while(i<result.length()) {
                    JSONObject res=result.getJSONObject(i);
                    // Only lbId, win_count, description and series_name reach the Leaderboard, but
                    // every key read here must exist. A missing key throws into the catch: rows
                    // added before it stay in the list, and notifyDataSetChanged is skipped.
                    String id=res.getString("lbId");
                    String type=res.getString("type");
                    String seriesId=res.getString("seriesId");
                    String winners=res.getString("win_count");
                    String fromDate=res.getString("start_dt");
                    String toDate=res.getString("end_dt");
                    String description=res.getString("description");
                    String minAmount=res.getString("min_amount");
                    String seriesName=res.getString("series_name");
                    Leaderboard leaderboard=new Leaderboard(id,winners,description, seriesName);
                    leaderboards.add(leaderboard);
                    i++;
                }
                adapter.notifyDataSetChanged();
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        } catch(Exception ex) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow acts as the back button.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void bindItem(View review, List items, int position, int id) {
        // items is the leaderboards list, so every element is cast to Leaderboard.
        Leaderboard model= (Leaderboard) items.get(position);
        TextView date = (TextView)review.findViewById(R.id.series_name);
        date.setText(model.seriesName);
        TextView time = (TextView)review.findViewById(R.id.date);
        String name;

        name=""+model.description;
        time.setText(name);

        TextView matchTime = (TextView)review.findViewById(R.id.winners);

        // For example, a winCount of "10" displays as "10 Winners".
        matchTime.setText(""+model.winCount+" Winners");
        LinearLayout llViewRank = review.findViewById(R.id.ll_view_rank);
        // Fresh listeners are made on each bind, so a recycled row view opens the model of its
        // current position, not an earlier one.
        llViewRank.setOnClickListener(new LeaderBoardWinnerClickListener(this, model));
        TextView tvRanking = review.findViewById(R.id.ranking);
        tvRanking.setOnClickListener(new LeaderBoardRankingClickListener(this,model));
    }
}
