/*
 * Shows a pager of promo-code slides, each inflated from the slider layout with a placeholder
 * image. Tapping a slide copies that promo code into the host activity through
 * PromoCodeClickListener. There is no constructor, so context, inflater, promoCodes and activity
 * must be assigned before the pager first asks for a page.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.pelrorex.vijayibhawa.activity.AddCashActivity;
import com.vijayibhawa.R;

import java.util.List;

public final class ImageSliderAdapter extends PagerAdapter {
    public Context context;
    public LayoutInflater inflater;
    public List promoCodes;
    public AddCashActivity activity;

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final void startUpdate(ViewGroup container) {
    }

    @Override
    public final int getCount() {
        return promoCodes.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int index) {
        final View view = this.inflater.inflate(R.layout.image_slider_layout, container, false);
        ImageView imageView = (ImageView) view.findViewById(com.appsflyer.R.id.image);
        // The load model is null, and the placeholder and error images are the same icon, so each
        // slide shows that icon.
        Glide.with(this.context)
                .load((String) null)
                .error(R.drawable.place_holder_icon)
                .placeholder(R.drawable.place_holder_icon).into(imageView);
        // The listener keeps this adapter and the index, and reads promoCodes only when tapped.
        imageView.setOnClickListener(new PromoCodeClickListener(this, index));
        // Added at child index 0; the view is returned as the page object, and isViewFromObject matches it using
        // equals.
        container.addView(view, 0);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
    }
}
