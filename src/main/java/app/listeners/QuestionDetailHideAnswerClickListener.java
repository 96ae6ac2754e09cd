/*
 * Switches the question detail screen to its main content. It hides the no-contest layout, shows
 * the main content, tints the yes tab white and greys the no tab. The show-answer listener sets
 * the opposite states, so after either click exactly one panel is visible.
 */
package app.listeners;

import androidx.core.content.ContextCompat;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.QuestionDetail;
import com.vijayibhawa.R;

public final class QuestionDetailHideAnswerClickListener implements View.OnClickListener {


    public final QuestionDetail activity;

    public QuestionDetailHideAnswerClickListener(QuestionDetail activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {


        activity.noContestLayout.setVisibility(View.GONE);
        activity.mainContent.setVisibility(View.VISIBLE);
        activity.yesTab.setBackgroundTintList(ContextCompat.getColorStateList(activity.getApplicationContext(), R.color.white));
        activity.noTab.setBackgroundTintList(ContextCompat.getColorStateList(activity.getApplicationContext(), R.color.gray));


    }
}
