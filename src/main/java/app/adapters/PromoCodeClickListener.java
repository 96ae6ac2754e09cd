/*
 * Click handler for one slide: on tap it writes the promo code at its fixed position into the
 * activity's promo edit field.
 */
package app.adapters;

import android.view.View;

import com.pelrorex.vijayibhawa.models.Promocodes;

public final class PromoCodeClickListener implements View.OnClickListener {
    public final ImageSliderAdapter adapter;
    public final int position;

    public PromoCodeClickListener(ImageSliderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.promoEdit.setText(((Promocodes) adapter.promoCodes.get(position)).code);
    }
}
