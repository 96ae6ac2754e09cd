/*
 * Shows the referral page: the user's code, referral counts, two banner images, a shareable invite
 * link, and a two-column grid of rewards. onViewCreated binds views and listeners, builds the
 * per-user referral URL and sends two API requests. onResponse tells the requests apart by request
 * code: 0 returns the referral details and 1 returns the rewards list. The code-0 data fills the
 * texts and banners and calls createInviteLink, which reads referralUrl. bindItem draws each grid
 * cell from rewardItems, which the code-1 response fills.
 */
package wallet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.common.AppHelper;
import app.listeners.ShareLinkTaskListener;
import app.network2.ApiHelper;
import app.network2.ResponseListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.pelrorex.vijayibhawa.affiliate_rewards.Referral_Rewards;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.rewards.model.RewardItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReferralFragment extends Fragment implements View.OnClickListener, ResponseListener, ItemBinder {

  public RecyclerView rewardsRecycler;
  /**
   * Shared by bindItem and onResponse. Each overwrites it just before loading an image, so it only
   * holds the URI parsed most recently.
   */
  public URI bannerUri;
  public TextView referralCodeText, messageText;
  public ImageView topBannerImage, copyIcon;
  public ImageView topBannerView;
  public CircleImageView shareButton, whatIpButton, copyButton, moreButton;
  public Button inviteButton, affiliateButton;
  public TextView howItWorksText, cashBonusText, verifiedReferralsText, titleText;
  /**
   * onClick puts this in place of DYNAMIC_LINK in shareMessage; a null value becomes the text
   * null.
   */
  public Uri dynamicLink;
  /**
   * onViewCreated appends the stored referral ID to this base once, so after the view is set up the field
   * holds the full per-user URL. Running onViewCreated again would append a second ID.
   */
  public String referralUrl = "https://app.example/?referral_code=";
  /**
   * Set from share_msg by a successful code-0 response. onClick calls replace on it, so the share
   * branch needs such a response first.
   */
  public String shareMessage;
  public JSONArray rewardsList;
  public TextView myRewardsText, rewardsShopText;
  public androidx.fragment.app.FragmentTransaction transaction;
  public final String dynamicLinkDomain = "links.example";
  public RecyclerItemAdapter rewardsAdapter;
  /**
   * Raw list behind rewardsAdapter. onResponse appends to it, and bindItem casts its entries to
   * RewardItem.
   */
  public final ArrayList rewardItems = new ArrayList<>();

  public ReferralFragment() { }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    if (getArguments() != null) {
      getArguments().getString("param1");
      getArguments().getString("param2");
    }
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    return layoutInflater.inflate(R.layout.fragment_invite_fragments2, viewGroup, false);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    this.affiliateButton = (Button) view.findViewById(R.id.affilateLayout);
    this.moreButton = (CircleImageView) view.findViewById(R.id.activity_refer_tv_more);
    this.howItWorksText = (TextView) view.findViewById(R.id.tv_how_it_work);
    this.cashBonusText = (TextView) view.findViewById(R.id.activity_my_account_tv_cash_bonus);
    this.verifiedReferralsText = (TextView) view.findViewById(R.id.verified_referrals_tv);
    this.rewardsShopText = (TextView) view.findViewById(R.id.rewards_shop_tv);
    this.myRewardsText = (TextView) view.findViewById(R.id.my_rewards_tv);
    this.howItWorksText.setEnabled(true);
    this.howItWorksText.setOnClickListener(new EligibilityClickListener(this));
    this.copyButton = (CircleImageView) view.findViewById(R.id.copys);
    this.topBannerImage = (ImageView) view.findViewById(R.id.refer_earn_image);
    this.messageText = (TextView) view.findViewById(R.id.msgText);
    this.copyIcon = (ImageView) view.findViewById(R.id.copy);
    ((Button) view.findViewById(R.id.view_all_rewards)).setOnClickListener(this);
    this.inviteButton = (Button) view.findViewById(R.id.txt_Invite);
    this.referralCodeText = (TextView) view.findViewById(R.id.activity_refer_tv_code);
    this.topBannerView = (ImageView) view.findViewById(R.id.top_banner_img);
    // Same view ID as moreButton. setOnClickListener keeps only the last listener, so the
    // ShareInviteListener set below is the one that handles taps on it.
    this.shareButton = (CircleImageView) view.findViewById(R.id.activity_refer_tv_more);
    this.whatIpButton = (CircleImageView) view.findViewById(R.id.what_ip);
    this.shareButton.setOnClickListener(this);
    TextView textView = this.referralCodeText;
    Profile.getInstance().getClass();
    // Shows the stored referral ID at once. A code-0 response later replaces it with the server's
    // code.
    textView.setText(AppHelper.getStringPref("referralID"));
    this.affiliateButton.setOnClickListener(new AffiliateProgramClickListener(this));
    this.copyButton.setOnClickListener(new CopyReferralCodeListener(this));
    this.copyIcon.setOnClickListener(new CopyInviteCodeListener(this));
    this.moreButton.setOnClickListener(new ShareInviteListener(this));
    this.inviteButton.setOnClickListener(new ShareInviteLinkListener(this));
    String baseUrl = this.referralUrl;
    Profile.getInstance().getClass();
    this.referralUrl = baseUrl + AppHelper.getStringPref("referralID");
    Profile.getInstance().getClass();
    String params = "user_id=" + AppHelper.getStringPref("user_id");
    // Request code 0. The result comes back to onResponse because this fragment is passed as the
    // ResponseListener.
    new ApiHelper(this.getActivity(), "user_referral_v1.php", 0, params, true, this).execute();
    this.whatIpButton.setOnClickListener(new ShareInviteTextListener(this));
    this.titleText = view.findViewById(R.id.title_text);
    this.rewardsRecycler = view.findViewById(R.id.cust_list_query);
    // The adapter draws each cell through this fragment's bindItem. The grid below lays the cells
    // out in two columns.
    this.rewardsAdapter = new RecyclerItemAdapter(this.rewardItems, R.layout.referral_rewards_list, this, 1);
    this.rewardsRecycler.setLayoutManager(new GridLayoutManager(this.getActivity(), 2));
    this.rewardsRecycler.setHasFixedSize(true);
    this.rewardsRecycler.setAdapter(this.rewardsAdapter);
    this.myRewardsText.setOnClickListener(new TabClickListener(this));
    this.rewardsShopText.setOnClickListener(new RewardsShopTabListener(this));
    Profile.getInstance().getClass();
    String params2 = "user_id=" + AppHelper.getStringPref("user_id");
    // Request code 1 fills the rewards grid, using the same user_id parameter as the first
    // request.
    new ApiHelper(this.getActivity(), "rewards/referral_rewards_list.php", 1, params2, true, this).execute();
  }

  @Override
  public final void bindItem(View view, List list, int i, int i2) {
    // Reads this.rewardItems at position i rather than the list argument.
    RewardItem rewardItem = (RewardItem) this.rewardItems.get(i);
    ImageView imageView = (ImageView) view.findViewById(R.id.newsimg);
    ((TextView) view.findViewById(R.id.heading)).setText(rewardItem.title);
    try {
      // A URL that fails to parse prints a stack trace and skips the load, so a reused cell keeps
      // its previous drawable. The click listener below is still attached.
      this.bannerUri = new URL(rewardItem.imageUrl).toURI();
      RequestBuilder g = Glide.with(this.getActivity()).load(this.bannerUri.toString()).error(R.drawable.place_holder_icon).placeholder(R.drawable.place_holder_icon);
      g.into(imageView);
    } catch (URISyntaxException | MalformedURLException e) {
      e.printStackTrace();
    }
    view.setOnClickListener(new RewardDetailsClickListener(this, rewardItem));
  }

  /**
   * Builds a short dynamic link pointing at referralUrl, with Android and iOS fallback links taken
   * from the code-0 response. The result goes to ShareLinkTaskListener together with the three
   * arguments and code 4. Because the completion listener is tied to the activity, it is removed
   * if the activity stops before the task finishes.
   */
  public final void createInviteLink(String playDeepLink, String iosDeepLink, String iosDeepLinkId) {
    FirebaseDynamicLinks dynamicLinks = FirebaseDynamicLinks.getInstance();
    dynamicLinks.getClass();
    DynamicLink.Builder linkBuilder = dynamicLinks.createDynamicLink();
    linkBuilder.setDynamicLinkDomain(this.dynamicLinkDomain);
    FirebaseApp.getInstance();
    // Android parameters: package name, minimum version and fallback link
    Bundle parameters = new Bundle();
    FirebaseApp firebaseApp = FirebaseApp.getInstance();
    parameters.putString("apn", firebaseApp.getApplicationContext().getPackageName());
    // A minimum version of 0 lets any installed version of the app open the link.
    parameters.putInt("amv", 0);
    parameters.putParcelable("afl", Uri.parse(playDeepLink));
    linkBuilder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder(parameters.getString("apn"))
        .setMinimumVersion(parameters.getInt("amv")).setFallbackUrl(parameters.getParcelable("afl")).build());
    DynamicLink.IosParameters.Builder iosBuilder = new DynamicLink.IosParameters.Builder("com.example.app");
    iosBuilder.setAppStoreId(iosDeepLinkId);
    iosBuilder.setMinimumVersion("0");
    iosBuilder.setFallbackUrl(Uri.parse(iosDeepLink));
    DynamicLink.IosParameters iosParams = iosBuilder.build();
    linkBuilder.setIosParameters(iosParams);
    // referralUrl already carries the appended ID here, because onViewCreated builds it before
    // sending the request whose response leads to this call.
    linkBuilder.setLink(Uri.parse(this.referralUrl));
    linkBuilder.buildShortDynamicLink().addOnCompleteListener(this.getActivity(),
        new ShareLinkTaskListener(this, playDeepLink, iosDeepLink, iosDeepLinkId, 4));
  }

  @Override
  public void onClick(View v) {
    Intent intent;
    int id = v.getId();
    if (id == R.id.activity_refer_tv_more) {
      // Example: a shareMessage of "Join DYNAMIC_LINK" with a null dynamicLink gives "Join null".
      String message = this.shareMessage.replace("DYNAMIC_LINK", "" + this.dynamicLink);
      intent = new Intent("android.intent.action.SEND");
      intent.setType("text/plain");
      intent.putExtra("android.intent.extra.SUBJECT", "Invite Friend");
      intent.putExtra("android.intent.extra.TEXT", message);
      intent = Intent.createChooser(intent, "Share with");
    } else if (id == R.id.view_all_rewards) {
      intent = new Intent(this.getActivity(), Referral_Rewards.class);
    } else {
      // Taps on any other view ID start nothing.
      return;
    }
    this.startActivity(intent);
  }

  @Override
  public final void onResponse(JSONObject jSONObject, int i) {
    try {
      // A missing status or msg key throws here, and the silent catch below swallows it, so no
      // toast appears.
      String status = jSONObject.getString("status");
      String msg = jSONObject.getString("msg");
      // This block does not check the request code, so it runs for responses to both requests.
      if (status.equalsIgnoreCase("200")) {
        jSONObject.getString("page_msg");
        jSONObject.getString("msg_how_it_works");
        // Keys are read in this order. A missing key throws into the silent catch, so any fields
        // already set stay set; shareMessage is assigned first.
        this.shareMessage = jSONObject.getString("share_msg");
        String referralPageMessage = jSONObject.getString("page_msg");
        String referralCode = jSONObject.getString("referral_code");
        Profile.getInstance().getClass();
        Profile.saveReferralId(referralCode);
        this.referralCodeText.setText(referralCode);
        this.messageText.setText(referralPageMessage);
        String topBannerUrl = jSONObject.getString("top_banner");
        String bannerDeepLink = jSONObject.getString("banner_link");
        String playDeepLink = jSONObject.getString("app_link");
        String iosDeepLink = jSONObject.getString("ios_app_link");
        String iosDeepLinkId = jSONObject.getString("ios_app_id");
        String verifiedReferrals = jSONObject.getString("verified_referral_count");
        this.verifiedReferralsText.setText(verifiedReferrals);
        String totalReferrals = jSONObject.getString("referral_count");
        this.cashBonusText.setText(totalReferrals);
        // Runs before either banner loads. An exception thrown from here skips both image loads
        // through the catch below.
        this.createInviteLink(playDeepLink, iosDeepLink, iosDeepLinkId);
        try {
          // The banner_link value, not top_banner, is the image loaded into topBannerImage. If
          // parsing fails, bannerUri is null, Glide gets a null model and shows the error
          // drawable.
          this.bannerUri = new URL(bannerDeepLink).toURI();
        } catch (URISyntaxException | MalformedURLException e) {
          e.printStackTrace();
          this.bannerUri = null;
        }
        RequestBuilder imageRequest =
            Glide.with(this).load(this.bannerUri == null ? null : this.bannerUri.toString())
                .error(R.drawable.place_holder_icon)
            .placeholder(R.drawable.place_holder_icon);
        imageRequest.into(topBannerImage);
        try {
          // Reuses bannerUri for the second image, overwriting the first value.
          this.bannerUri = new URL(topBannerUrl).toURI();
        } catch (URISyntaxException | MalformedURLException e) {
          e.printStackTrace();
          this.bannerUri = null;
        }
        Glide.with(this).load(this.bannerUri == null ? null : this.bannerUri.toString())
            .error(R.drawable.place_holder_icon)
            .placeholder(R.drawable.place_holder_icon)
            .into(this.topBannerView);
      } else Toast.makeText(this.getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
    } catch (Exception ignored) { }
    // Runs for every code-1 response whatever its status. A JSONException here is printed, unlike
    // in the block above.
    if (i == 1)
      try {
        String pageMsg = jSONObject.getString("page_msg");
        this.titleText.setText(pageMsg);
        this.rewardsList = jSONObject.getJSONArray("list");
        // Example: if the third of five entries lacks a key, the first two are appended, but the
        // exception skips notifyDataSetChanged, so the grid is not refreshed.
        for (int position = 0; position < this.rewardsList.length(); ++position) {
          JSONObject rewardJson = this.rewardsList.getJSONObject(position);
          int rewardId = rewardJson.getInt("reward_id");
          String buttonText = rewardJson.getString("button_text");
          String status = rewardJson.getString("status");
          String title = rewardJson.getString("title");
          String imageUrl = rewardJson.getString("image");
          String description = rewardJson.getString("description");
          RewardItem reward = new RewardItem(buttonText, description, imageUrl, rewardId, status, title);
          // Items are appended without clearing, so every code-1 response adds to what is already
          // listed.
          rewardItems.add(reward);
        }
        this.rewardsAdapter.notifyDataSetChanged();
      } catch (JSONException e) {
        e.printStackTrace();
      }
  }
}
