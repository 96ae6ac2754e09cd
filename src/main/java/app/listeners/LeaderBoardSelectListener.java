package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.AsliVijetaLeaderBoard;
import com.pelrorex.vijayibhawa.models.AsliVijaytaDetailModel;

/**
 * Tap on a contest chip of the winners screen: that contest becomes the only highlighted one and
 * its winner list is shown below.
 */
public final class LeaderBoardSelectListener implements View.OnClickListener {
    public final AsliVijetaLeaderBoard activity;
    public final int position;

    public LeaderBoardSelectListener(AsliVijetaLeaderBoard activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AsliVijetaLeaderBoard act = this.activity;
        for (int i = 0; i < act.contestList.size(); i++) {
            ((AsliVijaytaDetailModel) act.contestList.get(i)).active = (i == this.position);
        }
        // showWinnerList also redraws the chips.
        act.showWinnerList(((AsliVijaytaDetailModel) act.contestList.get(this.position)).winnerModel);
    }
}
