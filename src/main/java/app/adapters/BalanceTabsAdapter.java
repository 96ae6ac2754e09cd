/*
 * Supplies up to five tabbed pages for a pager. Each page is a CreateTeamFragment built from one
 * of five title fields, and its tab label pairs that title with a count. The caller must fill in
 * the public title and count fields and the tabs list before the pager asks for pages, because
 * getCount reads tabs and the other methods pick fields by position.
 */
package app.adapters;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.league.CreateTeamFragment;

import java.util.ArrayList;


public final class BalanceTabsAdapter extends FragmentPagerAdapter {
    public int firstCount;
    public String firstTitle;
    public int fourthCount;
    public String fourthTitle;
    public String fifthTitle;
    public int secondCount;
    public String secondTitle;
    public int thirdCount;
    public String thirdTitle;
    /**
     * Only its size is read, as the page count; a list longer than five gives positions with a
     * null title and a null fragment.
     */
    public ArrayList tabs;

    @Override
    public final int getCount() {
        return tabs.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        StringBuilder builder;
        // Only positions 0 to 4 have titles, here and in getItem; any other position yields null.
        if (position == 0) {
            builder = new StringBuilder();
            builder.append(firstTitle);
            builder.append(" (");
            // For example, firstTitle "Cash" with firstCount 3 yields "Cash (3)".
            return builder.append(firstCount).append(")").toString();
        } else if (position == 1) {
            builder = new StringBuilder();
            builder.append(secondTitle);
            builder.append(" (");
            return builder.append(secondCount).append(")").toString();
        } else if (position == 2) {
            builder = new StringBuilder();
            builder.append(thirdTitle);
            builder.append(" (");
            return builder.append(thirdCount).append(")").toString();
        } else if (position == 3) {
            builder = new StringBuilder();
            builder.append(fourthTitle);
            builder.append(" (");
            return builder.append(fourthCount).append(")").toString();
        } else if (position != 4) {
            return null;
        } else {
            // The fifth label reads no count field and always ends in " (0)".
            return new StringBuilder().append(fifthTitle).append(" (0)").toString();
        }
    }

    @Override
    public final Fragment getItem(int position) {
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
        // The fragment gets the bare title, without the count shown on the tab.
        return CreateTeamFragment.newInstance(title);
    }

    public BalanceTabsAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
