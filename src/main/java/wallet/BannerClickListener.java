/*
 * Routes a tap on a banner by its type, compared without regard to case. REFERRAL opens the
 * refer-and-earn screen, ADD_CASH opens the add-cash screen for a result, and OTHER with a link
 * opens the browse page. TELEGRAM, and OTHER with no link, are handed to AppHelper.openTelegram
 * with the banner's type.
 */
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
      fragment.banners.get(this.position);
      Banners banner = this.banner;
      // REFERRAL does not return here. It falls through to the checks below, matches none of them,
      // and ends at the return in the else branch, so only the refer screen opens.
      if (banner.type.equalsIgnoreCase("REFERRAL")) {
         fragment.startActivity(new Intent(fragment.getActivity(), ReferEarnActivity.class));
         fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
      }
      FragmentActivity activity;
      String link;
      if (banner.type.equalsIgnoreCase("TELEGRAM")) {
         // This overwrites the field on the shared banner object itself, so the banner keeps the
         // fixed link after this tap.
         banner.link = "https://t.me/example_channel";
         activity = fragment.getActivity();
         link = banner.link;
      } else {
         // Types other than TELEGRAM and OTHER never reach openTelegram. ADD_CASH opens the
         // add-cash screen for a result with request code 103 and a preset amount of "100".
         // Unknown types do nothing.
         if (!banner.type.equalsIgnoreCase("OTHER")) {
            if (banner.type.equalsIgnoreCase("ADD_CASH")) {
               Intent intent = new Intent(fragment.getActivity(), AddCashActivity.class);
               intent.putExtra("amount", "100");
               intent.putExtra("from", "");
               fragment.startActivityForResult(intent, 103);
               fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
            return;
         }
         // For OTHER, a link opens in the browse page titled "Details". A null link goes to
         // openTelegram instead.
         if (banner.link != null) {
            Intent intent = new Intent(fragment.getActivity(), BrowsePageActivity.class);
            intent.putExtra("title", "Details");
            intent.putExtra("url", banner.link);
            fragment.startActivity(intent);
            return;
         }
         activity = fragment.getActivity();
         link = banner.link;
      }
      // Reached only for TELEGRAM, and for OTHER when the link is null; in that second case a null
      // link is passed on.
      AppHelper.openTelegram(activity, link, banner.type);
   }
}
