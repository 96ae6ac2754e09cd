/*
 * Shows the players already picked for a team, grouped by role, with captain and vice-captain
 * state and choice buttons on each row. onCreate reads the picked list from the fragment
 * arguments, picks the role codes for the sport named in ApiConfig.statusMessage and builds the
 * players list in group order. onViewCreated hands that list to a RecyclerItemAdapter that calls
 * back into bindItem for each row, while row buttons and the save button hand work to listener
 * classes that receive this fragment. A server reply arrives in onResponse, which on status 200
 * keeps the returned team id, queues an ExecutableTask on AsyncExecutor and reports the id through
 * selectionCallback.
 */
package app.league;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.core.holder.AsyncExecutor;
import app.core.holder.ExecutableTask;
import app.network2.ApiConfig;
import app.network2.ResponseListener;
import app.core.holder.HolderCallback;
import app.events.ObservableSubject;
import app.observers.ResultObserver;
import app.ui.TaggedHolder;

import com.bumptech.glide.Glide;
import io.reactivex.disposables.CompositeDisposable;
import util.DateFormatter;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;
import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;
import com.pelrorex.vijayibhawa.models.Players;
import com.vijayibhawa.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptainSelectionFragment extends androidx.fragment.app.Fragment implements ItemBinder, ResponseListener {
    /**
     * Holds the observer registered in onViewCreated.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public double creditScore;
    public RecyclerItemAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Role codes default to the cricket set; onCreate overwrites them when ApiConfig.statusMessage
     * names another sport, and Kabaddi changes only three of them, so bowlRole stays BOWL there.
     */
    public String batRole = "BAT";
    public String arRole = "AR";
    public String bowlRole = "BOWL";
    public String wkRole = "WK";
    /**
     * Players whose nickname equals this code form a last group in which every member, not just
     * the first, gets isCaptain set.
     */
    public String captainRole = "C";
    public TextView captainView;
    public TextView viceCaptainView;
    /**
     * Filled once in onCreate and handed to the adapter in onViewCreated, in the order wkRole,
     * batRole, arRole, bowlRole and captainRole groups.
     */
    public final ArrayList<Players> players = new ArrayList<>();

    /**
     * Starts from the team_id argument and is replaced by the team_id of a status 200 reply before
     * being passed to selectionCallback.
     */
    public int teamId = 0;
    /**
     * A value of 1 takes the branch in onResponse that leaves NewLeagueActivity.teamCount
     * unchanged; any other value counts the save as a new team.
     */
    public int isUpdate = 0;
    /**
     * Nothing in this class assigns it, so it must be set before a status 200 reply reaches
     * onResponse or the onSelected call throws NullPointerException.
     */
    public SelectionListener selectionCallback;
    public TextView startTimeView;
    public TextView teamNameView;
    public TextView teamName2View;
    public static final int DEFAULT_INDEX = 0;
    public String sortKey = "";
    public String filterText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null and carry describable_key; absent numeric keys read as
        // 0, and an absent list makes the loop below throw.
        creditScore = Double.valueOf(getArguments().getDouble("credit_score"));
        teamId = Integer.valueOf(getArguments().getInt("team_id"));
        isUpdate = Integer.valueOf(getArguments().getInt("isUpdate"));
        ArrayList<Players> describableKey = (ArrayList) getArguments().getSerializable("describable_key");
        ArrayList wk = new ArrayList();
        ArrayList bat = new ArrayList();
        ArrayList ar = new ArrayList();
        ArrayList bowl = new ArrayList();
        ArrayList captain = new ArrayList();
        // equals is case-sensitive, so a value such as "cricket" or an unlisted sport keeps the
        // current field values.
        if (ApiConfig.statusMessage.equals("Cricket")) {
            wkRole = "WK";
            batRole = "BAT";
            arRole = "AR";
            bowlRole = "BOWL";
        } else if(ApiConfig.statusMessage.equals("Football")) {
            wkRole = "GK";
            batRole = "DEF";
            arRole = "ST";
            bowlRole = "MID";
        }else if(ApiConfig.statusMessage.equals("Basketball")) {
            wkRole = "PG";
            batRole = "SG";
            arRole = "SF";
            bowlRole = "PF";
            captainRole = "C";
        }else if(ApiConfig.statusMessage.equals("Kabaddi")){
            wkRole = "DEF";
            batRole = "AR";
            arRole = "RAI";
        }

        // Only players with selected set are kept; each nickname is matched, ignoring case,
        // against arRole, batRole, bowlRole, wkRole and captainRole in that order, the player
        // joins the first group it matches, and one matching none is dropped. The first member of
        // each of the four role groups gets isCaptain set and country set to the role code.
        // Example for Football: selected GK, DEF, DEF, MID become GK, DEF, DEF, MID with GK, the
        // first DEF and MID marked.
        for (int i = 0; i < describableKey.size(); i++) {
            Players players = (Players) describableKey.get(i);
            if (players.selected) {
                if (players.nickname.equalsIgnoreCase(arRole)) {
                    if (ar.size() == 0) {
                        players.isCaptain = true;
                        players.country = arRole;
                    }
                    ar.add(players);
                } else if (players.nickname.equalsIgnoreCase(batRole)) {
                    if (bat.size() == 0) {
                        players.isCaptain = true;
                        players.country = batRole;
                    }
                    bat.add(players);
                } else if (players.nickname.equalsIgnoreCase(bowlRole)) {
                    if (bowl.size() == 0) {
                        players.country = bowlRole;
                        players.isCaptain = true;
                    }
                    bowl.add(players);
                } else if (players.nickname.equalsIgnoreCase(wkRole)) {
                    if (wk.size() == 0) {
                        players.country = wkRole;
                        players.isCaptain = true;
                    }
                    wk.add(players);
                }else if (players.nickname.equalsIgnoreCase(captainRole)) {
                    players.isCaptain = true;
                    captain.add(players);
                    players.country = captainRole;
                }
            }
        }
        // Groups are appended in wk, bat, ar, bowl, captain order, so the rows follow role order
        // rather than the order of the argument list.
        this.players.addAll(wk);
        this.players.addAll(bat);
        this.players.addAll(ar);
        this.players.addAll(bowl);
        this.players.addAll(captain);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_captaion, container, false);
    }

    @Override
    public void onDestroyView() {
        // clear disposes the countdown observer so its ticks stop writing to startTimeView once
        // the view is gone, and leaves the container usable for the next onViewCreated.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((CreateTeamNewAcitvity) getActivity()).getClass();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((CreateTeamNewAcitvity) getActivity()).getClass();
        startTimeView = view.findViewById(R.id.view_list_tv_start_date_time);
        teamNameView = view.findViewById(R.id.teams_name);
        teamName2View = view.findViewById(R.id.teams_name2);
        // MainActivity.selectedMatch must already be set, since both team short names and the
        // countdown read it.
        teamNameView.setText(MainActivity.selectedMatch.team1ShortName);
        teamName2View.setText(MainActivity.selectedMatch.team2ShortName);
        // Each tick of the shared clock rewrites the match countdown.
        ObservableSubject r = (ObservableSubject) TaggedHolder.getInstance().target;
        // The text is recomputed from selectedMatch.startDateTime on every tick; the tick value
        // itself is not used.
        ResultObserver resultObserver = new ResultObserver(tick -> startTimeView.setText(DateFormatter.format(MainActivity.selectedMatch.startDateTime)));
        r.subscribe(resultObserver);
        disposables.add(resultObserver);
        recyclerView = view.findViewById(R.id.fragment_recycle_list);
        viceCaptainView = view.findViewById(R.id.viceCaptain);
        captainView = view.findViewById(R.id.captainName);
        // This fragment is passed as the ItemBinder, so each row of the players list is bound by
        // bindItem with item type 1.
        adapter = new RecyclerItemAdapter(players, R.layout.view_list_team_selection, this, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        Button saveButton = view.findViewById(R.id.fragement_captain_btn_save_team);
        saveButton.setOnClickListener(new SubmitTeamListener(this));
    }

    @Override
    public void bindItem(View view, List items, int position, int itemType) {
        Players player = (Players) items.get(position);
        CircularImageView playerImageView = view.findViewById(R.id.view_list_cimg_picture);
        // Listeners are created on every bind and capture this player and position, so a recycled
        // row view acts on the player it currently shows.
        playerImageView.setOnClickListener(new PlayerDetailListener(this, player));
        // Glide shows the player drawable while loading and on load failure; the catch covers
        // exceptions from the call itself, such as Glide.with rejecting a destroyed activity.
        try {
            Glide.with(getActivity()).load(player.photo)
                    .error(R.drawable.player).placeholder(R.drawable.player).into(playerImageView);
        } catch (Exception e) {
            playerImageView.setBackgroundResource(R.drawable.player);
        }
        ((TextView) view.findViewById(R.id.view_list_team_selecion_player_name)).setText(player.name);
        TextView countryNameView = view.findViewById(R.id.countryName);
        TextView teamNameView = view.findViewById(R.id.view_list_team_selecion_team_name);
        TextView percentCaptainView = view.findViewById(R.id.percentByUserCaptain);
        TextView percentViceCaptainView = view.findViewById(R.id.percentByUserViceCaptain);
        TextView pointsView = view.findViewById(R.id.view_list_team_points);
        // Labels follow the code, not the view ids: the captain-percent view shows credits, the
        // vice-captain-percent view shows selectedPercent, the team-name view shows nickname and
        // the points view shows price.
        countryNameView.setText(player.displayName);
        percentCaptainView.setText(player.credits + " %");
        percentViceCaptainView.setText(player.selectedPercent + " %");
        teamNameView.setText("" + player.nickname);
        pointsView.setText("" + player.price);
        ImageView captainBadge = view.findViewById(R.id.view_list_team_selecion_stamp_captain);
        ImageView viceCaptainBadge = view.findViewById(R.id.view_list_team_selecion_stamp_vice_captain);
        Button captainButton = view.findViewById(R.id.view_list_team_selecion_btn_captain);
        captainButton.setOnClickListener(new CaptainSelectListener(this, player, position));
        Button viceCaptainButton = view.findViewById(R.id.view_list_team_selecion_btn_vice_captain);
        viceCaptainButton.setOnClickListener(new ViceCaptainSelectListener(this, player, position));

        // Both branches set badge visibility, selection and text colour so a recycled row never
        // keeps the previous player's state. captainView is written only from a row whose trusted
        // flag is set; binding other rows leaves its text as it was.
        if (player.trusted) {
            captainBadge.setVisibility(View.VISIBLE);
            captainButton.setSelected(true);
            captainView.setText(player.name);
            captainButton.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            captainBadge.setVisibility(View.GONE);
            captainButton.setSelected(false);
            captainButton.setTextColor(Color.parseColor("#B2B8C5"));
        }

        // Same handling for the vice-captain side, driven by premium and writing viceCaptainView.
        if (player.premium) {
            viceCaptainBadge.setVisibility(View.VISIBLE);
            viceCaptainButton.setSelected(true);
            viceCaptainView.setText(player.name);
            viceCaptainButton.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            viceCaptainBadge.setVisibility(View.GONE);
            viceCaptainButton.setSelected(false);
            viceCaptainButton.setTextColor(Color.parseColor("#B2B8C5"));
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject, int responseCode) {
        JSONException e;
        try {
            // A reply without status or msg throws here, and the outer catch ends handling with no
            // toast and no callback.
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("msg");
            try {
                if (status.equalsIgnoreCase("200")) {
                    // A status 200 reply must carry team_id; without it the inner catch skips both
                    // the callback and the toast.
                    teamId = jsonObject.getInt("team_id");
                }
                if (status.equalsIgnoreCase("200")) {
                    try {
                        // isUpdate 1 queues the same task without raising
                        // NewLeagueActivity.teamCount, and any exception in this block is
                        // swallowed so selectionCallback still runs. Example: status 200, msg
                        // Saved, team_id 42 with isUpdate 0 raises teamCount by one, queues an
                        // ExecutableTask with MainActivity.lastSearchText, calls onSelected(42)
                        // and toasts Saved.
                        if (isUpdate != 1) {
                            NewLeagueActivity.teamCount++;
                            String lastSearchText = MainActivity.lastSearchText;
                            AsyncExecutor instance = AsyncExecutor.instance;
                            // The task's callback only prints the stack trace of the error it is
                            // given.
                            HolderCallback requestCallback = error -> error.printStackTrace();
                            instance.getClass();
                            instance.executor.execute(new ExecutableTask(instance, lastSearchText, requestCallback, 0));
                        } else {
                            String lastSearchText2 = MainActivity.lastSearchText;
                            AsyncExecutor instance2 = AsyncExecutor.instance;
                            HolderCallback requestCallback2 = error -> error.printStackTrace();
                            instance2.getClass();
                            instance2.executor.execute(new ExecutableTask(instance2, lastSearchText2, requestCallback2, 0));
                        }
                    } catch (Exception e2) {
                    }
                    selectionCallback.onSelected(teamId);
                }
                // The server's msg is shown for every status, not only 200.
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            } catch (JSONException e4) {
                e = e4;
                e.toString();
            }
        } catch (JSONException e5) {
            e = e5;
            e.toString();
        }
    }
}
