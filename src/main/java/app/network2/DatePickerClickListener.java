/*
 * On click, opens a date picker and writes the chosen date into the given EditText as yyyy-MM-dd.
 * Choices are limited to birth dates between 118 and 18 years before today. Any exception while
 * building or showing the dialog is swallowed, and the click then does nothing.
 */
package app.network2;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;


public final class DatePickerClickListener implements View.OnClickListener {
    public final EditText dateField;
    public final Activity activity;

    public DatePickerClickListener(Activity activity, EditText dateField) {
        this.activity = activity;
        this.dateField = dateField;
    }

    @Override
    public void onClick(View view) {
        Calendar myCalendar = Calendar.getInstance();
        try {
            // The dialog opens on 1 November 1998, because Calendar months are zero-based and 10
            // is November. The callback adds 1 to the month, so picking year 2000, month 0, day 5
            // writes "2000-01-05".
            DatePickerDialog datePickerDialog = new DatePickerDialog
                    (
                            activity,
                            (picker, year, month, day) -> dateField.setText(
                                    String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                            1998,
                            10,
                            1
                    );

            myCalendar.add(Calendar.YEAR, -18); //18 years
            DatePicker datePicker = datePickerDialog.getDatePicker();
            datePicker.setMaxDate(myCalendar.getTimeInMillis());
            // This subtracts from a calendar that has already been moved back 18 years, so the
            // minimum date is 118 years before today.
            myCalendar.add(Calendar.YEAR, -100); //100 years
            datePicker.setMinDate(myCalendar.getTimeInMillis());
            datePickerDialog.show();
        } catch (Exception ignored) {
        }
    }

}
