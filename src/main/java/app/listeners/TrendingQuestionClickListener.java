/*
 * Opens the detail screen for one trending question, passing the event's trend id and this
 * question's id as extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.OnGoingEvent;
import com.pelrorex.vijayibhawa.activity.QuestionDetail;
import com.pelrorex.vijayibhawa.models.TrendingQuestion;

public final class TrendingQuestionClickListener implements View.OnClickListener {
    public final OnGoingEvent activity;
    public final TrendingQuestion question;

    public TrendingQuestionClickListener(OnGoingEvent activity, TrendingQuestion trendingquestion) {
        this.activity = activity;
        this.question = trendingquestion;
    }

    @Override
    public void onClick(View v) {
        OnGoingEvent act = this.activity;
        TrendingQuestion ques = this.question;
        // The application context only names the target component; the start itself goes through
        // the activity.
        Intent intent = new Intent(act.getApplicationContext(), QuestionDetail.class);
        intent.putExtra("trend_id", act.trendId);
        // The id is sent as a string, for example 42 becomes "42", so the detail screen must read
        // it with getStringExtra.
        intent.putExtra("ques_id", String.valueOf(ques.id));
        act.startActivity(intent);
    }
}
