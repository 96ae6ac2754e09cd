package app.rewards.ui;

import android.app.DatePickerDialog;
import android.view.View;


import com.pelrorex.vijayibhawa.affiliate_rewards.MyNetwork;

import java.util.Calendar;
import java.util.Locale;

/**
 * Opens a date picker seeded with network.calendar; the picked day goes to the end date field,
 * where StartDatePickerListener fills the start date field.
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
            (picker, pickedYear, pickedMonth, pickedDay) -> {
                // The picked day becomes the picker's next start and is shown as yyyy-MM-dd.
                network.calendar.set(pickedYear, pickedMonth, pickedDay);
                network.endDobText.setText(String.format(Locale.US, "%04d-%02d-%02d", pickedYear, pickedMonth + 1, pickedDay));
            },
            year,
            month,
            day
        );
        datePickerDialog.show();
    }
}
