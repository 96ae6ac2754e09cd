package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.InviteContestActivity;

/**
 * Join button of the invite screen: fetches the contest for the code as typed (request 1), which
 * then leads on to the team pick and the join.
 */
public final class InviteContestSubmitListener implements View.OnClickListener {
    public final InviteContestActivity activity;

    public InviteContestSubmitListener(InviteContestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.getIntent().removeExtra("invite_code");
        this.activity.fetchInviteDetails();
    }
}
