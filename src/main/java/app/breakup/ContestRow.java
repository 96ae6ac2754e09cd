package app.breakup;

import java.util.ArrayList;

/**
 * One row of a private contest's prize breakup: a rank range, the amount each rank in it wins,
 * the amount for the whole range, and the ranks the row's spinners offer.
 */
public final class ContestRow {
    public final String minRank;
    public final String maxRank;
    /** The amount entered for each single rank of the range (the row's "percentage" field). */
    public final String userAmount;
    /** The amount for the whole range: (maxRank - minRank + 1) times userAmount. */
    public final String amount;
    public final ArrayList<String> options;

    public ContestRow(String minRank, String maxRank, String userAmount, String amount, ArrayList<String> options) {
        this.minRank = minRank;
        this.maxRank = maxRank;
        this.userAmount = userAmount;
        this.amount = amount;
        this.options = options;
    }
}
