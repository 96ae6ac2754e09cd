/*
 * Shows a single offer passed in through the intent extras image, title and message. The image
 * loads through Glide with place_holder_icon for both loading and failure, and the title is set as
 * plain text. The message is parsed as HTML so its markup shows as styled text.
 */
package com.pelrorex.vijayibhawa.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vijayibhawa.R;

public class OfferDescriptionActivity extends BaseActivity {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_offer_description;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String image = getIntent().getStringExtra("image");
        String title = getIntent().getStringExtra("title");
        String message = getIntent().getStringExtra("message");
        ImageView imageView = findViewById(R.id.imageView);
         Glide.with(this).load(image).error(R.drawable.place_holder_icon).placeholder(R.drawable.place_holder_icon).into(imageView);
        TextView titleTv = findViewById(com.appsflyer.R.id.title);
        titleTv.setText(title);
        TextView description = findViewById(R.id.full_desc);
        description.setText(Html.fromHtml(message));

    }
}
