/*
 * Provides six fixed transaction-history tabs, each a TransactionHistoryFragment given a type code
 * and a label. The count of 6 in getCount must match the positions 0 to 5 that getPageTitle and
 * getItem handle.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.league.TransactionHistoryFragment;

public final class HistoryTabsAdapter extends FragmentPagerAdapter {
    @Override
    public final int getCount() {
        return 6;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // These titles must stay in the same order as the positions handled in getItem; positions past 5
        // give null.
        return position == 0 ? "All "
                : position == 1 ? "Winnings"
                    : position == 2 ? "Deposit"
                        : position == 3 ? "Withdraw"
                            : position == 4 ? "Bonus"
                                : position == 5 ? "Affiliate"
                                    : null;

    }

    @Override
    public final Fragment getItem(int position) {
        switch (position) {
            case 2:
            case 3:
                // Position 2 passes code "DEPOSIT" with label "Deposit"; position 3 passes
                // "WITHDRAW_REQUEST" with label "Withdraw".
                return TransactionHistoryFragment.newInstance(position == 2 ? "DEPOSIT" : "WITHDRAW_REQUEST", position == 2 ? "Deposit" : "Withdraw");
            case 4:
            case 5:
                String type = position == 4 ? "BONUS" : position == 5 ? "AFFILIATE" : null;
                // Here the code doubles as the label, so position 4 passes "BONUS" twice rather
                // than the tab title "Bonus".
                return TransactionHistoryFragment.newInstance(type, type);
            default:
                if (position == 0) {
                    return TransactionHistoryFragment.newInstance("ALL", "All");
                } else if (position == 1) {
                    return TransactionHistoryFragment.newInstance("WINNING_AMOUNT", "Winnings");
                }
        }
        // Reached only for positions outside 0 to 5.
        return null;
    }

    public HistoryTabsAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
