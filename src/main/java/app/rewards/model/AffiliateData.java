package app.rewards.model;

/**
 * One referred user's row of the affiliate network: who, what was earned and when, plus the
 * winning and deposit commission figures, all as the strings the server sent.
 */
public class AffiliateData {
    public final String username;
    public final String amount;
    public final String date;
    public final String txnId;
    public final String userId;

    // Winning side: collection, commission, GST, net profit, per-user and referred-user figures.
    public String totalCollectionAmount, commissionAmount, gstAmount, netProfitAmount;
    public String perUserComm, refUserComm, refUserJoined, bonusUsed, winningAmount;
    // Deposit side: total deposit, commission rate and commission earned.
    public String depositAmount, commissionPercentage, commissionEarned;

    public AffiliateData(String username, String amount, String date, String txnId, String userId) {
        this.username = username;
        this.amount = amount;
        this.date = date;
        this.txnId = txnId;
        this.userId = userId;
    }
}
