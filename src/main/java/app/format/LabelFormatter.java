package app.format;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Small text helpers shared by the team and league screens.
 */
public final class LabelFormatter {

    private LabelFormatter() {
    }

    /**
     * Appends the number and then the suffix to the builder and returns its text. For example, a
     * builder holding "You can pick only 1-" with 4 and " Bowlers" gives "You can pick only 1-4
     * Bowlers".
     */
    public static String format(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Sets the text colour of the view from the colour resource, read through the fragment's
     * resources.
     */
    public static void applyTextColor(Fragment fragment, int colorRes, TextView textView) {
        textView.setTextColor(fragment.getResources().getColor(colorRes));
    }
}
