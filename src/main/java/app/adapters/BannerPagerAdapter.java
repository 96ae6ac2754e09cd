package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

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
 * Pages show banner images and forward taps to the host, which f casts, so host must be an
 * UpcomingMatchFragment.
 */
public final class BannerPagerAdapter extends u2.a_2 {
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
    public final void a(ViewGroup container, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int c() {
        return this.banners.size();
    }

    // Always report the page as changed so it is rebuilt on refresh.
    @Override
    public final int d() {
        // As an int this literal equals -2.
        return 0xFFFFFFFE;
    }

    @Override
    public final Object f(ViewGroup container, int index) {
        // Inflated without attaching; the view is added to the container below and returned as the
        // page object.
        this.currentView = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(this.layoutId, container, false);
        UpcomingMatchFragment fragment = (UpcomingMatchFragment) this.host;
        ImageView imageView = (ImageView) this.currentView.findViewById(R.id.viewpager_image);
        Banners banner = (Banners) this.banners.get(index);
        String title = banner.title;
        try {
            // The banner title is parsed as the image URL and stored on the fragment; the load
            // below reads it back from there.
            fragment.imageUri = new URL(banner.title).toURI();
        } catch (URISyntaxException | MalformedURLException e) {
            e.printStackTrace();
        }

        ((com.bumptech.glide.m_2) com.bumptech.glide.b_2.g(fragment.q())
                .n(fragment.imageUri.toString())
                .l(R.drawable.placeholder_banner)).B(imageView);
        // The listener receives this page's index and banner, so each tap is tied to the page it
        // came from.
        imageView.setOnClickListener(new BannerClickListener(fragment, index, banner));
        ((ViewPager) container).addView(this.currentView);
        return this.currentView;
    }

    @Override
    public final boolean g(View view, Object object) {
        // Matches because f returns the inflated view itself as the page object.
        return view == object;
    }
}
