package com.pelrorex.vijayibhawa.activity;

import com.vijayibhawa.R;

/**
 * Contact screen with a rating dialog whose close button (ContactUsCloseListener) submits the
 * rating 2 before dismissing. No screen of the app opens it and the tree names no request for a
 * rating, so the rating is only kept on the screen.
 */
public class ContactUsActivity extends BaseActivity {
    public int rating;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    public static void submitRating(ContactUsActivity activity, int rating) {
        activity.rating = rating;
    }
}
