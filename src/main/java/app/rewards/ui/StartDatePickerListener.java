package app.rewards.ui;

import android.app.DatePickerDialog;
import android.view.View;

import app.listeners.DateSetListener;

import com.pelrorex.vijayibhawa.affiliate_rewards.MyNetwork;

import java.util.Calendar;

/**
 * Opens a date picker seeded with the current value of network.calendar. It passes 1 to
 * DateSetListener, where EndDatePickerListener passes 2.
 */
public final class StartDatePickerListener implements View.OnClickListener {
    public final MyNetwork network;

    public StartDatePickerListener(MyNetwork network) {
        this.network = network;
    }

    @Override
    public void onClick(View v) {
        int day = network.calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, which is also what DatePickerDialog expects, so it is
        // passed unchanged.
        int month = network.calendar.get(Calendar.MONTH);
        int year = network.calendar.get(Calendar.YEAR);
        DatePickerDialog datePickerDialog = new DatePickerDialog(
            network,
            new DateSetListener(1, this),
            year,
            month,
            day
        );
        datePickerDialog.show();
    }
}
