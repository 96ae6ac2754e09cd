/*
 * Turns a tap on an offer row into a launch of the description screen, copying three values out of
 * the row's map into the intent.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.OfferDescriptionActivity;
import com.pelrorex.vijayibhawa.activity.OffersActivity;

import java.util.HashMap;

/**
 * Tap on an offer card: opens the offer's full description with the row's image, title and
 * message.
 */
public final class OfferClickListener implements View.OnClickListener {
    public final OffersActivity activity;
    public final HashMap<String, String> offer;

    public OfferClickListener(OffersActivity activity, HashMap<String, String> offer) {
        this.activity = activity;
        this.offer = offer;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, OfferDescriptionActivity.class);
        // HashMap.get returns null for a key the row lacks, so that extra is put as null rather
        // than left out; the description screen then reads null.
        intent.putExtra("image", this.offer.get("image"));
        intent.putExtra("title", this.offer.get("title"));
        intent.putExtra("message", this.offer.get("message"));
        this.activity.startActivity(intent);
    }
}
