package app.rewards.ui;

import android.app.DatePickerDialog;
import android.view.View;


import com.pelrorex.vijayibhawa.affiliate_rewards.MyNetwork;

import java.util.Calendar;
import java.util.Locale;

/**
 * Opens a date picker seeded with the current value of network.calendar; the picked day goes to
 * the start date field, where EndDatePickerListener fills the end date field.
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
            (picker, pickedYear, pickedMonth, pickedDay) -> {
                // The picked day becomes the picker's next start and is shown as yyyy-MM-dd.
                network.calendar.set(pickedYear, pickedMonth, pickedDay);
                network.startDobText.setText(String.format(Locale.US, "%04d-%02d-%02d", pickedYear, pickedMonth + 1, pickedDay));
            },
            year,
            month,
            day
        );
        datePickerDialog.show();
    }
}
