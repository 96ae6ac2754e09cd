/*
 * Switches the question detail screen to the no-contest layout, hiding the main content, and tints
 * the no tab white and the yes tab grey. Paired with the hide-answer listener, it forms a two-tab
 * toggle in which the white tab marks the visible panel.
 */
package app.listeners;

import androidx.core.content.ContextCompat;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.QuestionDetail;
import com.vijayibhawa.R;

public final class QuestionDetailShowAnswerClickListener implements View.OnClickListener {


    public final QuestionDetail activity;

    public QuestionDetailShowAnswerClickListener(QuestionDetail activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {


        activity.noContestLayout.setVisibility(View.VISIBLE);
        activity.mainContent.setVisibility(View.GONE);
        activity.noTab.setBackgroundTintList(ContextCompat.getColorStateList(activity.getApplicationContext(), R.color.white));
        activity.yesTab.setBackgroundTintList(ContextCompat.getColorStateList(activity.getApplicationContext(), R.color.gray));


    }
}
