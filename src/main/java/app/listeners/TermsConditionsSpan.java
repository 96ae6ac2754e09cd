/*
 * Link span on the registration screen that opens the terms and conditions in the in-app browser,
 * built the same way as PrivacyPolicySpan.
 */
package app.listeners;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import app.network2.ApiConfig;
import com.pelrorex.vijayibhawa.activity.BrowsePageActivity;
import com.pelrorex.vijayibhawa.activity.RegisterActivity;
import com.vijayibhawa.R;

/**
 * Opens the terms and conditions page in an in-app {@link BrowsePageActivity}.
 */
public final class TermsConditionsSpan extends ClickableSpan {

    public final RegisterActivity activity;

    public TermsConditionsSpan(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent1 = new Intent(activity, BrowsePageActivity.class);
        // The title comes from a string resource.
        intent1.putExtra("title",
                activity.getResources().getString(R.string.label_terms_condition));
        // The address is read from ApiConfig.termsUrl each time the span is tapped.
        intent1.putExtra("url", ApiConfig.termsUrl);
        activity.startActivity(intent1);
    }
}
