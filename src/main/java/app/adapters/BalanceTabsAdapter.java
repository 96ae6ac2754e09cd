package app.adapters;

import app.util.ErrorReporter;

import androidx.fragment.app.j0_2;
import androidx.fragment.app.p0_2;
import androidx.fragment.app.q_2;

import app.league.CreateTeamFragment;

import java.util.ArrayList;

import app.text.LabelFormatter;

/**
 * Five tabs whose titles and counts are set by the caller through the public fields; the tab count
 * follows tabs.size().
 */
public final class BalanceTabsAdapter extends p0_2 {
    public int firstCount;
    public String firstTitle;
    public int fourthCount;
    public String fourthTitle;
    public String fifthTitle;
    public int secondCount;
    public String secondTitle;
    public int thirdCount;
    public String thirdTitle;
    public ArrayList tabs;

    @Override
    public final int c() {
        return tabs.size();
    }

    @Override
    public final CharSequence e(int position) {
        StringBuilder builder;
        // Only positions 0 to 4 have titles, here and in n; any other position yields null.
        if (position == 0) {
            builder = new StringBuilder();
            builder.append(firstTitle);
            builder.append(" (");
            return LabelFormatter.concat(builder, firstCount, ")");
        } else if (position == 1) {
            builder = new StringBuilder();
            builder.append(secondTitle);
            builder.append(" (");
            return LabelFormatter.concat(builder, secondCount, ")");
        } else if (position == 2) {
            builder = new StringBuilder();
            builder.append(thirdTitle);
            builder.append(" (");
            return LabelFormatter.concat(builder, thirdCount, ")");
        } else if (position == 3) {
            builder = new StringBuilder();
            builder.append(fourthTitle);
            builder.append(" (");
            return LabelFormatter.concat(builder, fourthCount, ")");
        } else if (position != 4) {
            return null;
        } else {
            // The fifth tab has no count field and always gets a fixed " (0)" suffix.
            return ErrorReporter.concat(new StringBuilder(), fifthTitle, " (0)");
        }
    }

    @Override
    public final q_2 n(int position) {
        String title;
        if (position == 0) {
            title = firstTitle;
        } else if (position == 1) {
            title = secondTitle;
        } else if (position == 2) {
            title = thirdTitle;
        } else if (position == 3) {
            title = fourthTitle;
        } else if (position != 4) {
            return null;
        } else {
            title = fifthTitle;
        }
        // Each tab gets a fresh fragment built from its title alone; the counts are not passed on.
        return CreateTeamFragment.newInstance(title);
    }

    public BalanceTabsAdapter(j0_2 fragmentManager) {
        super(fragmentManager);
    }
}
