package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelrorex.vijayibhawa.activity.AddCashActivity;
import com.vijayibhawa.R;

import java.util.List;

/**
 * Promo code pager; context, inflater, promoCodes and activity are public fields that must be set
 * before pages are built.
 */
public final class ImageSliderAdapter extends u2.a_2 {
    public Context context;
    public LayoutInflater inflater;
    public List promoCodes;
    public AddCashActivity activity;

    @Override
    public final void a(ViewGroup container, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final void j() {
    }

    @Override
    public final int c() {
        return promoCodes.size();
    }

    @Override
    public final Object f(ViewGroup container, int index) {
        final View view = this.inflater.inflate(R.layout.image_slider_layout, container, false);
        ImageView imageView = (ImageView) view.findViewById(com.appsflyer.R.id.image);
        ((com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) com.bumptech.glide.b_2.e(this.context)
                .n(null)
                .error(R.drawable.place_holder_icon))
                .placeholder(R.drawable.place_holder_icon)).B(imageView);
        // Tapping an image writes the promo code at this index into the AddCashActivity field.
        imageView.setOnClickListener(new PromoCodeClickListener(this, index));
        // Added at child index 0; the view is returned as the page object, and g matches it using
        // equals.
        container.addView(view, 0);
        return view;
    }

    @Override
    public final boolean g(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public final void i() {
    }
}
