package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns a match start time ("yyyy-MM-dd HH:mm:ss", as the server sends it) into the countdown shown
 * on match cards: "2d 04h 10m" a day or more ahead, "04h 10m 05s" within a day, and "Timeout" once
 * the start has passed. Text that is not such a time is shown as it is.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(String startDate) {
        Date start;
        try {
            start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(startDate);
        } catch (ParseException | NullPointerException e) {
            return startDate;
        }
        long seconds = (start.getTime() - System.currentTimeMillis()) / 1000;
        if (seconds <= 0) {
            return "Timeout";
        }
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        if (days > 0) {
            return String.format(Locale.US, "%dd %02dh %02dm", days, hours, minutes);
        }
        return String.format(Locale.US, "%02dh %02dm %02ds", hours, minutes, seconds % 60);
    }
}
