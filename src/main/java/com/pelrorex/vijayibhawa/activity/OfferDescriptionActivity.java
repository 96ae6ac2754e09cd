package com.pelrorex.vijayibhawa.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.b_2;
import com.vijayibhawa.R;

public class OfferDescriptionActivity extends BaseActivity {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_offer_description;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the "image", "title" and "message" extras. The message is rendered as HTML, so
        // any tags in it format the text.
        String image = getIntent().getStringExtra("image");
        String title = getIntent().getStringExtra("title");
        String message = getIntent().getStringExtra("message");
        ImageView imageView = findViewById(R.id.imageView);
         b_2.b(this).c(this).n(image).e(R.drawable.place_holder_icon).l(R.drawable.place_holder_icon).B(imageView);
        // The title view id comes from another package's R class, so this layout must define a
        // view under that id.
        TextView titleTv = findViewById(com.appsflyer.R.id.title);
        titleTv.setText(title);
        TextView description = findViewById(R.id.full_desc);
        description.setText(Html.fromHtml(message));

    }
}
