/*
 * Shows upcoming matches for one sport in a swipe-refreshable list, with an auto-scrolling banner
 * strip above it. onViewCreated wires the views and calls loadMatches, which sends a request
 * tagged 1 with this fragment as the listener. onResponse then refills the shared matches and
 * banners lists, redraws the list and builds the banner pager. It may also show an update dialog
 * and, at most once per instance, an in-app image dialog. bindItem draws each row from matches and
 * subscribes one date observer per row; disposables holds these observers until onDestroyView
 * clears them.
 */
package wallet;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.BannerHost;
import app.adapters.BannerPagerAdapter;
import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.callback.CallbackDispatcher;
import app.common.AppHelper;
import app.listeners.PageChangeDispatcher;
import app.matches.ui.DateTextCallback;
import app.network2.ApiHelper;
import app.network2.ColorPalette;
import app.network2.ResponseListener;
import app.observers.ResultObserver;
import androidx.viewpager.widget.PagerAdapter;
import io.reactivex.disposables.CompositeDisposable;
import app.events.ObservableSubject;
import app.ui.TaggedHolder;

import com.bumptech.glide.Glide;
import com.pelrorex.vijayibhawa.models.Banners;
import com.pelrorex.vijayibhawa.models.MatchItem;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

/**
 * Implements the response, banner and row-binding callbacks itself, so the request, the pager
 * adapter and the list adapter all hold this fragment.
 */
public class UpcomingMatchFragment extends Fragment implements ResponseListener, BannerHost, ItemBinder {
    public static final int ZERO = 0;
    public RecyclerView matchList;
    public AutoScrollViewPager bannerPager;
    /**
     * The sports index the request sends; it also picks the empty-list placeholder image.
     */
    public int sportType;
    /**
     * Set only by the two-argument constructor and not saved in the arguments, so a fragment
     * recreated by the system starts with false and skips the in-app dialog; onResponse clears it
     * once the dialog is shown.
     */
    public boolean showInAppMessage;

    public int bannerCount;
    /**
     * Scratch value that bindItem reuses for each team logo address.
     */
    public URI imageUri;
    /**
     * Kept from the last response so the in-app message check can require a non-empty match list.
     */
    public JSONArray matchesArray;
    /**
     * Set when a request is sent; onResponse subtracts it from the current time to log the round
     * trip.
     */
    public long requestStartTime;

    public SwipeRefreshLayout refreshLayout;
    public LinearLayout noMatchLayout;
    public ImageView noMatchImage;

    /**
     * Rows shown in the list. The adapter is built over this same list, so it is cleared and
     * refilled in place and then followed by notifyDataSetChanged.
     */
    public final ArrayList matches = new ArrayList<>();
    /**
     * Holds app_link from the last app_update block; it stays empty until one arrives.
     */
    public String appLink = "";
    /**
     * Banner entries, shared with the pager adapter the same way matches is shared with the list
     * adapter.
     */
    public final ArrayList banners = new ArrayList<>();
    public int bannerIndex;
    public CirclePageIndicator indicator;
    public RecyclerItemAdapter matchAdapter;

    /**
     * Holds one date observer per bound row, so that every row subscription can be ended together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reads the sport index back from the arguments, so it survives recreation through the
            // no-argument constructor.
            sportType = getArguments().getInt("sportType");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cricket, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Ends all row subscriptions before the view hierarchy is torn down.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) 
    {
        TextView v_nocont = (TextView)view.findViewById(R.id.no_contest_text);

        indicator = view.findViewById(R.id.indicator);

        noMatchLayout = view.findViewById(R.id.upcoming_no_match);
        noMatchImage = view.findViewById(R.id.img_no_match_found);

        Button joinButton = view.findViewById(R.id.join_contest);
        joinButton.setVisibility(View.GONE);

        refreshLayout = view.findViewById(R.id.upcoming_swipe_refersh_layout);
        refreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 27));

        matchList = (RecyclerView) view.findViewById(R.id.cust_list_query);
        getActivity();
        // This fragment is passed as the item binder for view_list_match rows over the shared
        // matches list.
        matchAdapter = new RecyclerItemAdapter(matches, R.layout.view_list_match,this,1);

        getActivity();
        matchList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Fixed size tells the list that item changes do not resize the list itself, which avoids
        // extra layout passes.
        matchList.setHasFixedSize(true);
        matchList.setAdapter(matchAdapter);
        bannerPager = (AutoScrollViewPager) view.findViewById(R.id.main_grid_vf_banner);

        bannerPager.addOnPageChangeListener(new PageChangeDispatcher(this,6));
        // First load. onResponse touches the refresh layout, the adapter and the banner pager, so
        // each of these must be assigned before this call.
        loadMatches();

    }

    @Override
    public void bindItem(View view, List list,final int itemPosition,int position) 
    {
        // Looks the match up in the fragment's own matches list by itemPosition.
        final MatchItem match = (MatchItem) matches.get(itemPosition);

        LinearLayout timeSetLayout = (LinearLayout)view.findViewById(R.id.timeSetLayout);
        LinearLayout rightFlagColor = (LinearLayout)view.findViewById(R.id.right_flagColour);
        LinearLayout leftFlagColor = (LinearLayout)view.findViewById(R.id.left_flagColour);
        TextView txtLayout = (TextView)view.findViewById(R.id.textLayout);
        TextView txtLayout2 = (TextView)view.findViewById(R.id.textLayout2);
        TextView tvListTvSeriesName = (TextView)view.findViewById(R.id.view_list_tv_series_name);

        LinearLayout lineUpLayout = (LinearLayout)view.findViewById(R.id.lineUplayout);

        ImageView ivListImgTeam1 = (ImageView)view.findViewById(R.id.view_list_img_team1);
        TextView tvListTv1teamName = (TextView)view.findViewById(R.id.view_list_tv_team1name);
        TextView tvListDesContest = (TextView) view.findViewById(R.id.big_contest_prize);
        ImageView ivListImgTeam2 = (ImageView)view.findViewById(R.id.view_list_img_team2);
        TextView tvListTv2teamName = (TextView)view.findViewById(R.id.view_list_tv_team2name);
        TextView tvListTvStartDateTime = (TextView)view.findViewById(R.id.view_list_tv_start_date_time);
        TextView tvListMatchType = (TextView)view.findViewById(R.id.match_type);
        TextView tvListGivwway = (TextView)view.findViewById(R.id.giveaway_amount);
        LinearLayout giveawayLayout = (LinearLayout)view.findViewById(R.id.giveaway_layout);
        // Amounts are shown as the rupee sign followed by the raw response string; for example,
        // total_prize_amount "5000" renders as ₹5000.
        tvListDesContest.setText("\u20B9"+match.totalPrizeAmount);
        final View divder = (View)view.findViewById(R.id.divder);
        TextView guarntee_team = view.findViewById(R.id.guarntee);

        // Both flag strips get the same color because onResponse copies the left color to the
        // right.
        rightFlagColor.setBackgroundColor(match.rightFlagColor);
        leftFlagColor.setBackgroundColor(match.leftFlagColor);

        // Each bind adds one observer to disposables; a recycled row ends the one it had before.
        ResultObserver dateObserver = new ResultObserver(new DateTextCallback(tvListTvStartDateTime, match,1));
        if (tvListTvStartDateTime.getTag() instanceof ResultObserver) disposables.remove((ResultObserver) tvListTvStartDateTime.getTag());
        tvListTvStartDateTime.setTag(dateObserver);
        ((ObservableSubject) TaggedHolder.getInstance().target).subscribe(dateObserver);
        // Tracked so that onDestroyView can end every row's subscription at once.
        disposables.add(dateObserver);

        tvListGivwway.setText("\u20B9"+match.giveawayAmount);
        guarntee_team.setText(new StringBuilder("\u20B9").append(match.guaranteeAmount));

        // Only an exactly empty giveaway string hides both the amount and its container; any other
        // value, even "0", shows them.
        if (match.giveawayAmount.equalsIgnoreCase("")){
            tvListGivwway.setVisibility(View.GONE);
            giveawayLayout.setVisibility(View.GONE);
        } else {
            tvListGivwway.setVisibility(View.VISIBLE);
            giveawayLayout.setVisibility(View.VISIBLE);
        }
        // Same rule for the guarantee label: only an exactly empty string hides it.
        if (match.guaranteeAmount.equalsIgnoreCase("")){
            guarntee_team.setVisibility(View.GONE);
        } else {
            guarntee_team.setVisibility(View.VISIBLE);
        }
        TextView tv_h = (TextView)view.findViewById(R.id.hourText);
        TextView tv_m = (TextView)view.findViewById(R.id.minText);
        TextView tv_s = (TextView)view.findViewById(R.id.secText);
        TextView tv_ms = (TextView)view.findViewById(R.id.secTick);
        LinearLayout hourLayout = (LinearLayout)view.findViewById(R.id.hourLayout);
        tvListMatchType.setText(match.matchType);

        txtLayout.setText(match.otherText);
        txtLayout2.setText(match.otherText);

        // Only the first text view hides when other_text is empty; the second gets the same text,
        // but its visibility is not changed here.
        if (match.otherText.length()>0){
            txtLayout.setVisibility(View.VISIBLE);
        }else {
            txtLayout.setVisibility(View.GONE);
        }
        try {
            // A status of "0" hides the lineup layout and anything else shows it. lineupStatus is
            // null when the response lacked lineup_status; the exception that follows is caught,
            // and the visibility is left as it was.
            if (match.lineupStatus.equalsIgnoreCase("0")){
                lineUpLayout.setVisibility(View.GONE);
            }else {
                lineUpLayout.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // Parsing through URL and then URI rejects a malformed logo address before Glide is
            // called; on failure the exception is logged and this image view gets no new load.
            imageUri = new URL(match.team1LogoUrl).toURI();
            // The same icon is shown while the logo loads and if the load fails.
            Glide.with(requireActivity()).load(imageUri.toString()).error(R.drawable.place_holder_icon).placeholder(R.drawable.place_holder_icon).into(ivListImgTeam1);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        try {
            imageUri = new URL(match.team2LogoUrl).toURI();
            Glide.with(requireActivity()).load(imageUri.toString()).error(R.drawable.place_holder_icon).placeholder(R.drawable.place_holder_icon).into(ivListImgTeam2);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        tvListTvSeriesName.setText(match.seriesName);
        tvListTv1teamName.setText(match.team1ShortName);
        tvListTv2teamName.setText(match.team2ShortName);

        LinearLayout list_item_click = view.findViewById(R.id.list_item_click);

        // Rows whose view_status is HIDE, in any letter case, get a grey background; other values
        // leave the background unchanged.
        if (match.viewStatus.equalsIgnoreCase("HIDE")) {
            list_item_click.setBackgroundColor(requireActivity().getResources().getColor(R.color.light_grey));
        }

        // Each bind installs a new click listener carrying this row's match, position and date
        // view, replacing the listener from the row's previous use.
        list_item_click.setOnClickListener(new MatchItemClickListener(this,match,itemPosition,tvListTvStartDateTime));

    }
    
    @Override
    public void setUserVisibleHint(boolean showFragment) {
        super.setUserVisibleHint(showFragment);
        // The list is fetched again each time the fragment becomes visible; any exception from
        // starting the request is logged rather than thrown.
        if (showFragment) {
            try {
                loadMatches();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("MyTeamFragment","setUserVisibleHintNo");

        }
    }


    /**
     * The system uses this public no-argument constructor when it recreates the fragment;
     * sportType is then restored from the arguments in onCreate.
     */
    public UpcomingMatchFragment(){

    }

    /**
     * Stores the sport index both in the field and in the arguments so that onCreate can restore
     * it after recreation; isComeFromLobby decides whether the in-app message may be shown.
     */
    public UpcomingMatchFragment(int type, boolean isComeFromLobby) {
        sportType = type;
        showInAppMessage = isComeFromLobby;
        Bundle args = new Bundle();
        args.putInt("sportType", type);
        setArguments(args);
    }


    public void loadMatches() {
        int sportsIndex = sportType;
        // For sportType 2 and user id 15, the query is
        // device_type=ANDROID&match_type=UPCOMING&sports_type=2&user_id=15&app_version=1.36&app_type=website.
        String param = "device_type=ANDROID&match_type=UPCOMING&sports_type=" + sportsIndex
                + "&user_id=" + Profile.getInstance().getUserId() + "&app_version=1.36&app_type=website";
        requestStartTime = System.currentTimeMillis();
        ApiHelper mApi = new ApiHelper(getActivity(),
                "get_match_list_v5.php?" + param, 1, "", true, this);
        mApi.execute();
    }

    public void setupBannerPager() {
        // A fresh adapter is built over banners on every response, so the pager shows the list
        // that was just parsed.
        PagerAdapter bannerAdapter =
                new BannerPagerAdapter(requireActivity(), banners, this);
        bannerPager.setAdapter(bannerAdapter);
        bannerAdapter.notifyDataSetChanged();
        indicator.setViewPager(bannerPager);
        // An interval of 6000 ms means a new banner slides in every six seconds.
        bannerPager.setInterval(6000);
        bannerPager.setDirection(AutoScrollViewPager.Direction.RIGHT);
        bannerPager.setCycle(true);
        bannerPager.setBorderAnimation(true);
        bannerPager.setSlideBorderMode(AutoScrollViewPager.SlideBorderMode.NONE);
        // start auto scrolling after one interval; a repeated setup does not queue a second
        // scroll tick.
        bannerPager.startAutoScroll();
    }

    public void showUpdateDialog(String title, int versionCode,
                                  String desc, int isHardUpdate,
                                  String updateBy) {
        // The dialog appears only when the server's versionCode is greater than 37; for 37 or less
        // nothing is shown.
        if (37 < versionCode) {

            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            // Inflated with a null parent because the dialog, not a view group, hosts the layout.
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_update_app, null);

            builder.setView(dialogView);

            TextView titleText = (TextView) dialogView.findViewById(R.id.title_text);
            titleText.setText(title);

            TextView msg = (TextView) dialogView.findViewById(R.id.msg);
            // Android N and later take the mode flag in fromHtml, while older versions use the
            // single-argument form; otherwise the two branches do the same work.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The text that remains is the description with an anchor appended, parsed as
                // HTML; LinkMovementMethod makes links in it respond to taps.
                msg.setText("" + Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY));
                msg.setClickable(true);
                msg.setMovementMethod(LinkMovementMethod.getInstance());
                String text = desc
                        + "<a href='https://fantasy.example'>  </a>";
                msg.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
            } else {
                msg.setText("" + Html.fromHtml(desc));
                msg.setClickable(true);
                msg.setMovementMethod(LinkMovementMethod.getInstance());
                String text = desc
                        + "<a href='https://fantasy.example'></a>";
                msg.setText(Html.fromHtml(text));
            }


            final AlertDialog alertDialog = builder.create();
            Button update = (Button) dialogView.findViewById(R.id.update);
            // The update button's handler receives the updated_by value from the response.
            update.setOnClickListener(new UpdateClickListener(this,updateBy));


            Button skip = (Button) dialogView.findViewById(R.id.skip);
            // A hard update (1) removes the skip button and makes the dialog non-cancelable, so
            // back presses and outside taps do not close it. With any other value the skip button
            // stays and dismisses the dialog.
            if (isHardUpdate == 1) {
                skip.setVisibility(View.GONE);
                alertDialog.setCancelable(false);
            }

            skip.setOnClickListener(new DialogDismissListener2(alertDialog));
            alertDialog.show();
        }

    }

    @Override
    public void onResponse(JSONObject response, int requestTag) {
        // The refresh spinner is stopped for every response, whatever its tag.
        refreshLayout.setRefreshing(false);
        switch (requestTag) {
            case 1:
                // Time elapsed since loadMatches; for example, a request sent at 1000 ms and
                // answered at 1350 ms logs 350.
                long timeTaken = System.currentTimeMillis() - requestStartTime;
                Log.d("API Response Time", "Elapsed time: " + timeTaken + " milliseconds");
                // Old rows are removed and the empty state is reset before parsing, so an earlier
                // empty result does not linger.
                matches.clear();
                noMatchLayout.setVisibility(View.GONE);
                bannerPager.setVisibility(View.VISIBLE);
                try {
                    matchesArray = response.getJSONArray("list");
                    // An empty list swaps the banner strip for the no-match view. The image
                    // depends on sportType: values 2 to 5 each have their own placeholder, and any
                    // other value gets the generic not-found image.
                    if (matchesArray.length() < 1) {
                        noMatchLayout.setVisibility(View.VISIBLE);
                        bannerPager.setVisibility(View.GONE);
                        if (sportType == 2) {
                            noMatchImage.setBackground(requireActivity().getResources().getDrawable
                                    (R.drawable.placeholder_football_coming_soon));
                        } else if (sportType == 3) {
                            noMatchImage.setBackground(requireActivity().getResources().getDrawable
                                    (R.drawable.placeholder_basketball_coming_soon));
                        } else if (sportType == 4) {
                            noMatchImage.setBackground(requireActivity().getResources().getDrawable
                                    (R.drawable.placeholder_kabaddi_coming_soon));
                        } else if (sportType == 5) {
                            noMatchImage.setBackground(requireActivity().getResources().getDrawable
                                    (R.drawable.placeholder_hockey_coming_soon));
                        } else {
                            noMatchImage.setBackground(requireActivity().getResources().getDrawable
                                    (R.drawable.match_not_found));
                        }

                    }
                    // Every field read here except lineup_status is required; a missing one
                    // throws, and the catch below ends the handling of this response.
                    for (int i = 0; i < matchesArray.length(); i++) {
                        JSONObject item = matchesArray.getJSONObject(i);

                        String startDate = item.getString("start_dt");
                        String endDate = item.getString("end_dt");
                        String seriesName=item.getString("series");
                        String hisTeam=item.getString("team1");
                        String hisTeamShortName=item.getString("team1_short_name");
                        String hisTeamLogo=item.getString("team1_logo");
                        String awayTeam=item.getString("team2");
                        String awayTeamShortName=item.getString("team2_short_name");
                        String awayTeamLogo=item.getString("team2_logo");
                        String created=item.getString("created");
                        // match_id must be an integer and is stored as its decimal string; for
                        // example, 4021 becomes "4021".
                        String matchId = item.getInt("match_id") + "";
                        String matchNumberVenue=item.getString("other_text");
                        String match_type=item.getString("match_type");
                        String g_amount=item.getString("gurantee_amount");
                        String giveaway=item.getString("giveaway_amount");
                        String desAmount=item.getString("total_prize_amount");

                        String lineUpStatus = null;
                        try {
                            lineUpStatus = item.getString("lineup_status");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        MatchItem matchItem = new MatchItem(matchId,hisTeamShortName,awayTeamShortName,hisTeamLogo,awayTeamLogo,seriesName,startDate);
                        // The status is read as seriesName by the contest screens (prize breakup, joined teams, my contests).
                        matchItem.seriesName = matchItem.matchStatus = "UPCOMING";
                        matchItem.giveawayAmount=giveaway;
                        matchItem.guaranteeAmount=g_amount;
                        matchItem.lineupStatus=lineUpStatus;
                        matchItem.viewStatus = item.getString("view_status");
                        matchItem.matchType=match_type;
                        matchItem.totalPrizeAmount=desAmount;
                        matchItem.otherText=matchNumberVenue;
                        // One random palette color is used for both flag strips of the row.
                        matchItem.leftFlagColor=ColorPalette.DEFAULT.getRandomColor();
                        matchItem.rightFlagColor=matchItem.leftFlagColor;
                        matches.add(matchItem);

                    }
                    matchAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A failure in the match list skips the banners, the update dialog and the
                    // in-app message for this response.
                    break;
                }
                JSONArray bannerArray;
                try {
                    // Banners are rebuilt from scratch, and each banner_url serves as both the
                    // image address and the link.
                    banners.clear();
                    bannerArray = response.getJSONArray("banners");
                    for (int i = 0; i < bannerArray.length(); i++){
                        JSONObject item = bannerArray.getJSONObject(i);
                        int id = item.getInt("id");
                        String name = item.getString("name");
                        String bannerType = item.getString("banner_type");
                        String url = item.getString("banner_url");
                        Banners banners = new Banners();
                        banners.title=name;
                        banners.type=bannerType;
                        banners.imageUrl=url;
                        banners.link=url;
                        this.banners.add(banners);

                    }

                    // Banner setup runs before the app_update block is read, so the banners are
                    // shown even if that block later fails to parse.
                    setupBannerPager();

                    // app_update and inapp_message share this try block, so a JSON error in either
                    // stops everything after it, while the banners already built remain.
                    JSONObject versionDetails = response.getJSONObject("app_update");
                    String title_text = null;
                    // A missing title_text is logged and the dialog gets a null title; all the
                    // other update fields are required.
                    try {
                        title_text = versionDetails.getString("title_text");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    int versionCode = versionDetails.getInt("versionCode");
                    String versionDesc = versionDetails.getString("versionDesc");
                    String versionName = versionDetails.getString("versionName");
                    String updatedBy = versionDetails.getString("updated_by");
                    appLink = versionDetails.getString("app_link");
                    int isHardUpdate = versionDetails.getInt("isHardUpdate");
                    showUpdateDialog(title_text,
                            versionCode, versionDesc,
                            isHardUpdate, updatedBy);

                    JSONObject jsonObjectInapp = response.getJSONObject("inapp_message");
                    Objects.toString(jsonObjectInapp);
                    // The image dialog needs an active status, at least one match and the flag
                    // still set; clearing the flag afterwards limits it to one showing per
                    // fragment instance.
                    if (jsonObjectInapp.getString("status").equalsIgnoreCase("active") && matchesArray.length()>0) {
                        String imageUrl = jsonObjectInapp.getString("image_url");
                        String bannerUrl = jsonObjectInapp.getString("banner_url");
                        String bannerType = jsonObjectInapp.getString("banner_type");
                        String open_banner_type = jsonObjectInapp.getString("open_banner_type");
                        if (showInAppMessage) {
                            AppHelper.showImageDialog(requireActivity(), imageUrl, bannerUrl, bannerType, open_banner_type);
                            showInAppMessage = false;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
    }
}
