/*
 * Runs the referral rewards screen. onCreate binds the views and wires clicks, some to this
 * activity's onClick and most to listener classes that receive the activity. It sets up a
 * two-column grid over itemList and starts two ApiHelper requests: user_referral_v1.php under
 * request code 0 and the rewards list under code 1. Both replies reach onResponse. A 200 status
 * fills the referral code, counts, banners and share_msg, then calls createDynamicLink, whose
 * result goes to ShareLinkTaskListener. Code 1 also appends RewardItem entries and refreshes the
 * grid, whose rows are filled by bindItem.
 */
package com.pelrorex.vijayibhawa.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.vijayibhawa.affiliate_rewards.Referral_Rewards;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import com.bumptech.glide.Glide;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.common.AppHelper;

import app.listeners.ReferralRewardDetailsListener;
import app.listeners.ReferralEligibilityListener;
import app.listeners.OpenAffiliateProgramListener;
import app.listeners.CopyReferralCodeListener;
import app.listeners.ShareInviteListener;
import app.listeners.InviteShareClickListener;
import app.listeners.ReferralShareClickListener;
import app.listeners.ShareLinkTaskListener;
import app.listeners.RewardsTabClickListener;
import app.listeners.ReferralRewardsTabClickListener;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;

import app.rewards.model.RewardItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ResponseListener;
import app.network2.ApiHelper;

@SuppressWarnings("unchecked")
public class ReferralRewards extends BaseActivity implements View.OnClickListener, ResponseListener, ItemBinder {

    public Button affiliateLayout;
    public Uri dynamicLink;
    public CircleImageView share, who_are_u;
    public CircleImageView share_more, copy;
    public Button invite_friends;
    public TextView rewards_shop_tv, verified_referrals_tv;
    public TextView activity_my_account_tv_cash_bonus;
    public TextView howItWorksClick;
    public ImageView reImage;
    public TextView msgTxt;
    public ImageView copyImage;
    public TextView myRewards;
    public String share_msg;
    /**
     * Holds the list array from the latest code-1 response.
     */
    public JSONArray rewardsArray;
    public FragmentTransaction fragmentTransaction;
    /**
     * Prefix; onCreate appends referralID, and createDynamicLink uses the full string as the deep
     * link.
     */
    public String referral_link = "https://referral.example/?referral_code=";
    public RecyclerView recyclerView;
    public TextView title_tv;
    public TextView Refer_code;
    public ImageView head_img;

    public RecyclerItemAdapter adapter;
    /**
     * Raw list of RewardItem shared with the adapter. It is only appended to, so each code-1
     * response adds its entries after any already present.
     */
    public final ArrayList itemList = new ArrayList<>();
    /**
     * Scratch field reused by the banner loads in onResponse and by bindItem. Each use overwrites
     * the previous value.
     */
    public URI uri;
    /**
     * Domain passed to setDynamicLinkDomain for every link this activity builds.
     */
    public final String dynamicLinkDomain = "links.example";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_referral_rewards2;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        affiliateLayout = (Button) findViewById(R.id.affilateLayout);
        share_more = (CircleImageView) findViewById(R.id.activity_refer_tv_more);
        howItWorksClick = (TextView) findViewById(R.id.tv_how_it_work);
        activity_my_account_tv_cash_bonus = (TextView) findViewById(R.id.activity_my_account_tv_cash_bonus);
        verified_referrals_tv = (TextView) findViewById(R.id.verified_referrals_tv);
        rewards_shop_tv = (TextView) findViewById(R.id.rewards_shop_tv);
        myRewards = (TextView) findViewById(R.id.my_rewards_tv);
        howItWorksClick.setEnabled(true);
        howItWorksClick.setOnClickListener(new ReferralEligibilityListener(this));
        copy = (CircleImageView) findViewById(R.id.copys);
        reImage = (ImageView) findViewById(R.id.refer_earn_image);
        msgTxt = (TextView) findViewById(R.id.msgText);
        copyImage = (ImageView) findViewById(R.id.copy);
        findViewById(R.id.view_all_rewards).setOnClickListener(this);
        invite_friends = (Button) findViewById(R.id.txt_Invite);
        Refer_code = (TextView) findViewById(R.id.activity_refer_tv_code);
        head_img = (ImageView) findViewById(R.id.top_banner_img);
        share = (CircleImageView) findViewById(R.id.activity_refer_tv_more);
        who_are_u = (CircleImageView) findViewById(R.id.what_ip);
        share.setOnClickListener(this);
        // Shows the stored ID at once; onResponse replaces it with the server's referral_code.
        Refer_code.setText(AppHelper.getPreference("referralID"));
        affiliateLayout.setOnClickListener(new OpenAffiliateProgramListener(this));
        copy.setOnClickListener(new CopyReferralCodeListener(this));
        copyImage.setOnClickListener(new CopyReferralCodeListener(this));
        share_more.setOnClickListener(new ShareInviteListener(this));
        invite_friends.setOnClickListener(new InviteShareClickListener(this));
        // Must run before any response arrives, because createDynamicLink reads referral_link and
        // is only called from onResponse.
        referral_link = referral_link + AppHelper.getPreference("referralID");
        String post_data = "user_id=" + AppHelper.getPreference("user_id");
        // Request code 0; ApiHelper hands this value back as the from argument of onResponse.
        new ApiHelper(this, "user_referral_v1.php", 0, post_data, true, this).execute();
        who_are_u.setOnClickListener(new ReferralShareClickListener(this));
        title_tv = (TextView) findViewById(R.id.title_text);
        recyclerView = (RecyclerView) findViewById(R.id.cust_list_query);
        // The adapter is attached while itemList is still empty. The code-1 response fills the
        // list and calls notifyDataSetChanged.
        adapter = new RecyclerItemAdapter(itemList, R.layout.referral_rewards_list, this, 1);
        // Two columns, so the reward cards are laid out in pairs.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        myRewards.setOnClickListener(new RewardsTabClickListener(this));
        rewards_shop_tv.setOnClickListener(new ReferralRewardsTabClickListener(this));
        String querySting = "user_id=" + AppHelper.getPreference("user_id");
        // Request code 1 selects the rewards-list branch in onResponse.
        new ApiHelper(this, "rewards/referral_rewards_list.php", 1, querySting, true, this).execute();
    }

    // Builds a short invite link with Android and iOS parameters; the result is handled by ShareLinkTaskListener.
    public final void createDynamicLink(final String playStoreUrl, final String IosUrl, final String bundle_Id) {

        // Android parameters come first: the package name under apn, 0 under amv, and the parsed
        // playStoreUrl under afl. iOS parameters are then added to the same link.
        final DynamicLink.Builder dynamicLinkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink();
        dynamicLinkBuilder.setDynamicLinkDomain(dynamicLinkDomain);
        String packageName = getApplicationContext().getPackageName();
        Uri androidFallbackLink = Uri.parse(playStoreUrl);
        dynamicLinkBuilder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder(packageName)
                .setMinimumVersion(0)
                .setFallbackUrl(androidFallbackLink)
                .build());
        // The iOS builder is created with a fixed literal bundle ID, while the bundle_Id argument
        // is used as the App Store ID.
        DynamicLink.IosParameters.Builder socialMetaTagParamsRequestCallback = new DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID");
        socialMetaTagParamsRequestCallback.setAppStoreId(bundle_Id);
        // A minimum version of "0" applies the iOS parameters to any installed version, matching
        // the Android minimum of 0.
        socialMetaTagParamsRequestCallback.setMinimumVersion("0");
        Uri thumbnailUrl = Uri.parse(IosUrl);
        socialMetaTagParamsRequestCallback.setFallbackUrl(thumbnailUrl);
        dynamicLinkBuilder.setIosParameters(socialMetaTagParamsRequestCallback.build());
        // The deep link is the full referral_link, so the referral ID travels inside the generated
        // short link.
        Uri createdLink = Uri.parse(this.referral_link);
        dynamicLinkBuilder.setLink(createdLink);
        // Registering with the activity ties the completion callback to the activity's lifecycle.
        // The listener receives the three URLs and the value 3 along with the task result.
        dynamicLinkBuilder.buildShortDynamicLink().addOnCompleteListener(this, new ShareLinkTaskListener(this, playStoreUrl, IosUrl, bundle_Id, 3));
    }

    public void onClick(View v) {

        // Each handled case assigns an intent, and the default case returns first, so
        // startActivity only ever gets a non-null intent.
        Intent shareIntent = null;
        switch (v.getId()) {

            case R.id.activity_refer_tv_more:
                // Concatenation turns the Uri into text; while dynamicLink is null the text is
                // "null".
                String dynamicLinkStr = "" + dynamicLink;
                // Requires share_msg to have been set by a successful referral response; every
                // DYNAMIC_LINK occurrence is replaced.
                String finalMsg = share_msg.replace("DYNAMIC_LINK", dynamicLinkStr);
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(android.content.Intent.EXTRA_SUBJECT, "Invite Friend");
                share.putExtra(android.content.Intent.EXTRA_TEXT, finalMsg);
                // Wraps the plain-text send intent in a system chooser titled "Share with".
                shareIntent = Intent.createChooser(share, "Share with");
                break;
            case R.id.view_all_rewards:
                // Opens the Referral_Rewards activity; this case needs no response data.
                shareIntent = new Intent(getApplicationContext(), Referral_Rewards.class);
                break;
            default:
                return;
        }
        startActivity(shareIntent);
    }

    @Override
    public final void onResponse(JSONObject object, int from) {

        // Both request codes pass through this block, since nothing here checks from before
        // reading status.
        String status = "", msg = "";
        try {
            status = object.getString("status");
            msg = object.getString("msg");
            // A code-1 reply that lacks these referral keys throws on the first getString. The
            // catch below swallows that, and execution continues to the from == 1 branch.
            if (status.equalsIgnoreCase("200")) {
                String Msg_how = object.getString("page_msg");
                String Msg_how_it_works = object.getString("msg_how_it_works");
                share_msg = object.getString("share_msg");
                String pageMsg = object.getString("page_msg");
                String code = object.getString("referral_code");
                // Persists the server's code as well as showing it, so later screens read the
                // updated value.
                Profile.saveReferralId(code);
                Refer_code.setText(code);
                msgTxt.setText(pageMsg);
                String top_banner = object.getString("top_banner");
                String banner_link = object.getString("banner_link");
                String linked_img = object.getString("app_link");
                String linked_img_ios = object.getString("ios_app_link");
                String ios_app_id = object.getString("ios_app_id");
                String verified_referral_count = object.getString("verified_referral_count");
                verified_referrals_tv.setText(verified_referral_count);
                String referral_count = object.getString("referral_count");
                activity_my_account_tv_cash_bonus.setText(referral_count);
                // app_link becomes the Android fallback URL, ios_app_link the iOS fallback URL,
                // and ios_app_id the App Store ID.
                createDynamicLink(linked_img, linked_img_ios, ios_app_id);

                try {
                    // Parsing with URL and then toURI checks the address. On failure the exception
                    // is printed and uri keeps its previous value for the load below.
                    uri = new URL(banner_link).toURI();
                } catch (URISyntaxException | MalformedURLException e) {
                    e.printStackTrace();
                }
                // place_holder_icon shows while loading and stands in if the banner fails.
                Glide.with(this)
                        .load(uri.toString())
                        .error(R.drawable.place_holder_icon)
                        .placeholder(R.drawable.place_holder_icon)
                        .into(reImage);
                try {
                    uri = new URL(top_banner).toURI();
                } catch (URISyntaxException | MalformedURLException e) {
                    e.printStackTrace();
                }
                // The top banner is loaded without placeholder or error images, so the view stays
                // empty until it loads.
                Glide.with(this)
                        .load(uri.toString()).into(head_img);


            } else Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
        // Request code 1 is the rewards list.
        if (from == 1) {
            // Runs after the status block for code-1 replies, whether that block succeeded or not.
            try {
                String page_msg = object.getString("page_msg");
                title_tv.setText(page_msg);
                // A missing list, or a missing key in any item, raises JSONException, which is
                // rethrown unchecked instead of being swallowed.
                rewardsArray = object.getJSONArray("list");
                for (int i = 0; i < rewardsArray.length(); i++) {
                    JSONObject obj = rewardsArray.getJSONObject(i);
                    int ID = obj.getInt("reward_id");
                    String button_text = obj.getString("button_text");
                    String status1 = obj.getString("status");
                    String title = obj.getString("title");
                    String image = obj.getString("image");
                    String description = obj.getString("description");
                    // The argument order is button_text, description, image, reward_id, status,
                    // title.
                    RewardItem item = new RewardItem(button_text, description, image, ID, status1, title);
                    itemList.add(item);
                }
                // Refreshes the grid after all items from this reply have been appended.
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

        }

    }

    @Override
    public final void bindItem(View viewItem, List datas, int postion, int reverse) {
        // Indexes itemList directly. That is the same list the adapter was built with, so position
        // lines up with datas.
        RewardItem model = (RewardItem) itemList.get(postion);

        ImageView imageConvert = (ImageView) viewItem.findViewById(R.id.newsimg);
        TextView headingText = (TextView) viewItem.findViewById(R.id.heading);
        headingText.setText(model.title);
        try {
            // If the image URL fails to parse, Glide is not called and this row's image view is
            // left unchanged.
            uri = new URL(model.imageUrl).toURI();
            Glide.with(this)
                    .load(uri.toString())
                    .error(R.drawable.place_holder_icon)
                    .placeholder(R.drawable.place_holder_icon)
                    .into(imageConvert);
        } catch (URISyntaxException | MalformedURLException e) {
            e.printStackTrace();
        }
        // Each row gets its own listener carrying that row's RewardItem.
        viewItem.setOnClickListener(new ReferralRewardDetailsListener(this, model));

    }

}
