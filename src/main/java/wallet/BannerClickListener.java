package wallet;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.common.AppHelper;

import com.pelrorex.vijayibhawa.activity.AddCashActivity;
import com.pelrorex.vijayibhawa.activity.BrowsePageActivity;
import com.pelrorex.vijayibhawa.activity.ReferEarnActivity;
import com.pelrorex.vijayibhawa.models.Banners;
import com.vijayibhawa.R;

/**
 * Routes a banner tap by its type, compared without regard to case.
 */
public final class BannerClickListener implements View.OnClickListener {
   public final UpcomingMatchFragment fragment;
   public final int position;
   public final Banners banner;

   public BannerClickListener(UpcomingMatchFragment fragment, int position, Banners banner) {
      this.fragment = fragment;
      this.position = position;
      this.banner = banner;
   }

   @Override
   public void onClick(View view) {
      UpcomingMatchFragment fragment = this.fragment;
      fragment.bannerList.get(this.position);
      Banners banner = this.banner;
      // REFERRAL does not return here. The checks below still run, match none of the other types
      // and reach the early return.
      if (banner.type.equalsIgnoreCase("REFERRAL")) {
         fragment.m0(new Intent(fragment.q(), ReferEarnActivity.class));
         fragment.q().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
      }
      FragmentActivity activity;
      String link;
      if (banner.type.equalsIgnoreCase("TELEGRAM")) {
         // The stored link is overwritten with a fixed channel URL, so any link the server sent
         // for a TELEGRAM banner is never used.
         banner.link = "https://t.me/example_channel";
         activity = fragment.q();
         link = banner.link;
      } else {
         // Types other than TELEGRAM and OTHER never reach openTelegram. ADD_CASH opens the
         // add-cash screen for a result with request code 103 and a preset amount of "100".
         // Unknown types do nothing.
         if (!banner.type.equalsIgnoreCase("OTHER")) {
            if (banner.type.equalsIgnoreCase("ADD_CASH")) {
               Intent intent = new Intent(fragment.q(), AddCashActivity.class);
               intent.putExtra("amount", "100");
               intent.putExtra("from", "");
               fragment.n0(intent, 103, null);
               fragment.q().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
            return;
         }
         // For OTHER, a null link opens the browse page titled "Details". A non-null link goes to
         // openTelegram instead.
         if (banner.link == null) {
            Intent intent = new Intent(fragment.q(), BrowsePageActivity.class);
            intent.putExtra("title", "Details");
            intent.putExtra("url", banner.link);
            fragment.m0(intent);
            return;
         }
         activity = fragment.q();
         link = banner.link;
      }
      AppHelper.openTelegram(activity, link, banner.type);
   }
}
