package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pelrorex.vijayibhawa.models.Banners;
import com.vijayibhawa.R;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import wallet.BannerClickListener;
import wallet.UpcomingMatchFragment;

/**
 * Pages show banner images and forward taps to the host, which instantiateItem casts, so host must
 * be an UpcomingMatchFragment.
 */
public final class BannerPagerAdapter extends PagerAdapter {
    public final List banners;
    public final BannerHost host;
    public final int layoutId;
    public final Activity activity;
    public View currentView = null;

    public BannerPagerAdapter(FragmentActivity activity, ArrayList banners, BannerHost host) {
        this.activity = activity;
        this.banners = banners;
        this.layoutId = R.layout.layout_view_pager;
        this.host = host;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return this.banners.size();
    }

    // Always report the page as changed so it is rebuilt on refresh.
    @Override
    public final int getItemPosition(Object object) {
        // As an int this literal equals -2.
        return 0xFFFFFFFE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int index) {
        // Inflated without attaching; the view is added to the container below and returned as the
        // page object.
        this.currentView = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(this.layoutId, container, false);
        UpcomingMatchFragment fragment = (UpcomingMatchFragment) this.host;
        ImageView imageView = (ImageView) this.currentView.findViewById(R.id.viewpager_image);
        Banners banner = (Banners) this.banners.get(index);
        String title = banner.title;
        try {
            // The banner's image URL is parsed and stored on the fragment; the load below reads it
            // back from there.
            fragment.imageUri = new URL(banner.imageUrl).toURI();
        } catch (URISyntaxException | MalformedURLException e) {
            e.printStackTrace();
            fragment.imageUri = null;
        }

        Glide.with(fragment.requireActivity())
                .load(fragment.imageUri != null ? fragment.imageUri.toString() : null)
                .placeholder(R.drawable.placeholder_banner).into(imageView);
        // The listener receives this page's index and banner, so each tap is tied to the page it
        // came from.
        imageView.setOnClickListener(new BannerClickListener(fragment, index, banner));
        ((ViewPager) container).addView(this.currentView);
        return this.currentView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the inflated view itself as the page object.
        return view == object;
    }
}
