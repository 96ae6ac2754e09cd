/*
 * Shows the user's reward history as a two-column grid of image-and-title cards. onCreateView sets
 * up the grid around the rewards list and sends a request to rewards/my_rewards_history.php.
 * onResponse rebuilds rewards from the reply and refreshes both the adapter and the no-data
 * placeholder. bindItem fills each card and attaches MyRewardsItemClickListener to open the
 * reward's details. The adapter, bindItem and onResponse all share the single rewards list, so the
 * positions passed to bindItem index straight into it.
 */
package app.rewards.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.common.AppHelper;
import app.network2.ApiHelper;
import app.network2.ResponseListener;
import app.rewards.model.RewardItem;

import com.bumptech.glide.Glide;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyRewardsFragment extends Fragment implements ItemBinder, ResponseListener {
    public JSONArray resultArray;
    /**
     * This list is handed to the adapter once; it is cleared and refilled in place, never
     * replaced, so the adapter always sees the current entries.
     */
    public final ArrayList<RewardItem> rewards = new ArrayList<>();
    public RecyclerItemAdapter adapter;
    public RecyclerView rewardsList;
    public LinearLayout noDataLayout;
    /**
     * Holds the image URI of the card most recently bound; it is only used inside bindItem.
     */
    public URI imageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_rewards, container, false);
        rewardsList = view.findViewById(R.id.cust_list_query);
        // The adapter inflates referral_rewards_list for each entry and calls back into this
        // fragment's bindItem to fill it.
        adapter = new RecyclerItemAdapter(rewards, R.layout.referral_rewards_list, this, 1);
        // Two columns, so five rewards, for example, fill three rows, with the last row holding
        // one card.
        rewardsList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rewardsList.setHasFixedSize(true);
        rewardsList.setAdapter(adapter);
        noDataLayout = view.findViewById(R.id.no_data_ll);
        // On a new fragment, rewards is still empty, so the placeholder shows until a reply fills
        // the list.
        if (rewards.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
        Profile.getInstance();
        String body =
            "&user_id=" + AppHelper.getStringPref("user_id");
        // This fragment is the reply listener, and 1 is the only request code its onResponse
        // handles.
        new ApiHelper(
            getActivity(),
            "rewards/my_rewards_history.php",
            1,
            body,
            true,
            this
        ).execute();
        return view;
    }


    @Override
    public void bindItem(View item, List list, int position, int viewType) {
        // position indexes rewards directly, which works because the adapter was built on this
        // same list.
        RewardItem reward = rewards.get(position);
        ImageView image = item.findViewById(R.id.newsimg);
        TextView title = item.findViewById(R.id.heading);
        title.setText(reward.title);
        try {
            // The address must parse first as a URL and then as a URI; if either step throws, the
            // stack trace is printed and no image load starts for this card.
            URL url = new URL(reward.imageUrl);
            imageUri = url.toURI();
            Glide
                .with(getActivity())
                .load(imageUri.toString())
                .error(R.drawable.place_holder_icon)
                .placeholder(R.drawable.place_holder_icon)
                .into(image);
        } catch (URISyntaxException | MalformedURLException e) {
            e.printStackTrace();
        }
        // The click listener is set outside the try block, so a card whose image fails still opens
        // the detail screen.
        item.setOnClickListener(new MyRewardsItemClickListener(this, reward));
    }

    @Override
    public void onResponse(JSONObject object, int requestCode) {
        if (requestCode == 1) {
            try {
                // The reply must contain a result array, and each entry must have reward_id,
                // title, image and description.
                resultArray = object.getJSONArray("result");
                rewards.clear();
                for (int i = 0; i < resultArray.length(); i++) {
                    JSONObject itemObject = resultArray.getJSONObject(i);
                    int rewardId = itemObject.getInt("reward_id");
                    String title = itemObject.getString("title");
                    String image = itemObject.getString("image");
                    String description = itemObject.getString("description");

                    // History entries carry no button text or status, so both are passed as empty
                    // strings, and those empty values are what the detail screen later receives.
                    RewardItem rewardItem =
                        new RewardItem("", description, image, rewardId, "", title);

                    // Entries are appended after rewards is cleared, so each reply replaces the
                    // list.
                    rewards.add(rewardItem);
                }
                adapter.notifyDataSetChanged();
                // The placeholder is recomputed after every reply, so an empty result shows it
                // again.
                noDataLayout.setVisibility(rewards.size() == 0 ? View.VISIBLE : View.GONE);
            } catch (JSONException e) {
                // A missing key or wrong type stops the loop and is rethrown unchecked before the
                // adapter is notified, so rewards then holds only the entries read before the
                // failure.
                throw new RuntimeException(e);
            }
        }
    }
}
