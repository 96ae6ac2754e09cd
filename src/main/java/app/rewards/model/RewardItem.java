package app.rewards.model;

/**
 * One reward of the referral rewards lists: button text, description, image URL, id, claim status
 * and title, as the server sends them.
 */
public class RewardItem {
    public final String buttonText;
    public final String description;
    public final String imageUrl;
    public final int rewardId;
    public final String status;
    public final String title;

    public RewardItem(String buttonText, String description, String imageUrl, int rewardId, String status, String title) {
        this.buttonText = buttonText;
        this.description = description;
        this.imageUrl = imageUrl;
        this.rewardId = rewardId;
        this.status = status;
        this.title = title;
    }
}
