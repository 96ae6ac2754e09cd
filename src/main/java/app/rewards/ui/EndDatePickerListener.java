package app.rewards.ui;

import android.app.DatePickerDialog;
import android.view.View;

import app.listeners.DateSetListener;

import com.pelrorex.vijayibhawa.affiliate_rewards.MyNetwork;

import java.util.Calendar;

/**
 * Opens a date picker seeded with network.calendar. It passes 2 to DateSetListener, where
 * StartDatePickerListener passes 1.
 */
public final class EndDatePickerListener implements View.OnClickListener {
    public final MyNetwork network;

    public EndDatePickerListener(MyNetwork network) {
        this.network = network;
    }

    @Override
    public void onClick(View v) {
        int day = network.calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so no adjustment is made.
        int month = network.calendar.get(Calendar.MONTH);
        int year = network.calendar.get(Calendar.YEAR);
        DatePickerDialog datePickerDialog = new DatePickerDialog(
            network,
            new DateSetListener(2, this),
            year,
            month,
            day
        );
        datePickerDialog.show();
    }
}
