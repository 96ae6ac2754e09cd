/*
 * Receives the result of a short dynamic link request and stores a share link on the screen that
 * asked for it. kind picks the screen: 0 InviteShareActivity, 1 ProfileActivity, 2
 * ReferEarnActivity, 3 ReferralRewards, 4 ReferralFragment, and any other value ProfileFragment,
 * with target cast to that type. On success the task's short link is written to the screen's
 * field. On failure a long link is built locally with FirebaseDynamicLinks from the screen's
 * domain prefix and deep link plus this listener's fields, and its URI goes into the same field.
 */
package app.listeners;

import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.pelrorex.vijayibhawa.activity.InviteShareActivity;
import com.pelrorex.vijayibhawa.activity.ProfileActivity;
import com.pelrorex.vijayibhawa.activity.ReferEarnActivity;
import com.pelrorex.vijayibhawa.activity.ReferralRewards;

import wallet.ProfileFragment;
import wallet.ReferralFragment;

import java.util.Objects;

public final class ShareLinkTaskListener implements OnCompleteListener
{
    /**
     * Copied from the constructor's last argument, which is named flag. The flag field itself is
     * not set from that argument.
     */
    public final int kind;
    public final Object target;
    public final String fallbackUrl;
    public final String imageUrl;
    public final String title;
    /**
     * Always 0, so the long link's Android minimum version is 0.
     */
    public final int minVersion;
    /**
     * Always 0, so the iOS minimum version, written as "" + flag, is the string "0".
     */
    public final int flag;

    /**
     * Example: passing 4 as the last argument gives kind 4, so onComplete treats target as a
     * ReferralFragment, while minVersion and flag stay 0.
     */
    public ShareLinkTaskListener(Object target, String fallbackUrl, String imageUrl, String title, int flag)
    {
        this.kind = flag;
        this.target = target;
        this.fallbackUrl = fallbackUrl;
        this.imageUrl = imageUrl;
        this.title = title;
        this.minVersion = 0;
        this.flag = 0;
    }

    /**
     * Called once the task finishes. isSuccessful decides between the short link and the locally
     * built fallback, and either way the branch overwrites the screen's link field.
     */
    @Override
    public final void onComplete(Task task)
    {
        switch (kind)
        {
            case 0:
                if (task.isSuccessful())
                {
                    InviteShareActivity activity = (InviteShareActivity)target;
                    // A successful result is cast to ShortDynamicLink, so any other result type
                    // throws here.
                    activity.inviteUri = ((ShortDynamicLink)task.getResult()).getShortLink();
                }
                else
                {
                    Objects.toString(task.getException());
                    InviteShareActivity activity = (InviteShareActivity)target;
                    // buildDynamicLink assembles the long link on the device from the builder's
                    // parts, so this fallback makes no second request.
                    DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
                    builder.setDomainUriPrefix(activity.dynamicLinkDomain);
                    // The Android parameters carry the app's own package name, minVersion and
                    // fallbackUrl.
                    builder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder()
                            .setMinimumVersion(minVersion)
                            .setFallbackUrl(Uri.parse(fallbackUrl))
                            .build());
                    // Every kind passes this identifier.
                    DynamicLink.IosParameters.Builder requestCallback = new DynamicLink.IosParameters.Builder("com.vijayibhawa");
                    // title is passed as the store id, and imageUrl as the iOS fallback URL next
                    // to the Android fallbackUrl.
                    requestCallback.setAppStoreId(title);
                    requestCallback.setMinimumVersion("" + flag);
                    // Uri.parse throws on a null string, so a null imageUrl here, or a null
                    // fallbackUrl above, ends this branch before the link field is written.
                    requestCallback.setFallbackUrl(Uri.parse(imageUrl));
                    builder.setIosParameters(requestCallback.build());
                    // Each kind takes its deep link from its own field: inviteUrl here, then
                    // referralUrl, referralUrlBase, referral_link and referralUrl in the later
                    // cases.
                    builder.setLink(Uri.parse(activity.inviteUrl));
                    // getUri returns the long, unshortened link, so the same field can hold either
                    // form depending on the task result.
                    activity.inviteUri = builder.buildDynamicLink().getUri();
                }

                break;
            case 1:
                // Same steps as case 0, but with ProfileActivity as the target; the link lands in
                // its imageUri field.
                if (task.isSuccessful())
                {
                    ((ProfileActivity)target).imageUri = ((ShortDynamicLink)task.getResult()).getShortLink();
                }
                else
                {
                    Objects.toString(task.getException());
                    ProfileActivity activity = (ProfileActivity)target;
                    DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
                    builder.setDomainUriPrefix(activity.dynamicLinkDomain);
                    builder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder()
                            .setMinimumVersion(minVersion)
                            .setFallbackUrl(Uri.parse(fallbackUrl))
                            .build());
                    DynamicLink.IosParameters.Builder requestCallback = new DynamicLink.IosParameters.Builder("com.vijayibhawa");
                    requestCallback.setAppStoreId(title);
                    requestCallback.setMinimumVersion("" + flag);
                    requestCallback.setFallbackUrl(Uri.parse(imageUrl));
                    builder.setIosParameters(requestCallback.build());
                    builder.setLink(Uri.parse(activity.referralUrl));
                    activity.imageUri = builder.buildDynamicLink().getUri();
                }

                break;
            // Uses ReferEarnActivity and writes its dynamicLinkUri field.
            case 2:
                if (task.isSuccessful())
                {
                    ReferEarnActivity activity = (ReferEarnActivity)target;
                    activity.dynamicLinkUri = ((ShortDynamicLink)task.getResult()).getShortLink();
                }
                else
                {
                    Objects.toString(task.getException());
                    ReferEarnActivity activity = (ReferEarnActivity)target;
                    DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
                    builder.setDomainUriPrefix(activity.dynamicLinkDomain);
                    builder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder()
                            .setMinimumVersion(minVersion)
                            .setFallbackUrl(Uri.parse(fallbackUrl))
                            .build());
                    DynamicLink.IosParameters.Builder requestCallback = new DynamicLink.IosParameters.Builder("com.vijayibhawa");
                    requestCallback.setAppStoreId(title);
                    requestCallback.setMinimumVersion("" + flag);
                    requestCallback.setFallbackUrl(Uri.parse(imageUrl));
                    builder.setIosParameters(requestCallback.build());
                    builder.setLink(Uri.parse(activity.referralUrlBase));
                    activity.dynamicLinkUri = builder.buildDynamicLink().getUri();
                }

                break;
            // Uses ReferralRewards and writes its dynamicLink field.
            case 3:
                if (task.isSuccessful())
                {
                    ReferralRewards activity = (ReferralRewards)target;
                    activity.dynamicLink = ((ShortDynamicLink)task.getResult()).getShortLink();
                }
                else
                {
                    Objects.toString(task.getException());
                    ReferralRewards activity = (ReferralRewards)target;
                    DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
                    builder.setDomainUriPrefix(activity.dynamicLinkDomain);
                    builder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder()
                            .setMinimumVersion(minVersion)
                            .setFallbackUrl(Uri.parse(fallbackUrl))
                            .build());
                    DynamicLink.IosParameters.Builder requestCallback = new DynamicLink.IosParameters.Builder("com.vijayibhawa");
                    requestCallback.setAppStoreId(title);
                    requestCallback.setMinimumVersion("" + flag);
                    requestCallback.setFallbackUrl(Uri.parse(imageUrl));
                    builder.setIosParameters(requestCallback.build());
                    builder.setLink(Uri.parse(activity.referral_link));
                    activity.dynamicLink = builder.buildDynamicLink().getUri();
                }

                break;

            // Uses ReferralFragment and writes its dynamicLink field.
            case 4:
                if (task.isSuccessful())
                {
                    ReferralFragment referralFragment = (ReferralFragment)target;
                    referralFragment.dynamicLink = ((ShortDynamicLink)task.getResult()).getShortLink();
                }
                else
                {
                    Objects.toString(task.getException());
                    ReferralFragment referralFragment = (ReferralFragment)target;
                    DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
                    builder.setDomainUriPrefix(referralFragment.dynamicLinkDomain);
                    builder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder()
                            .setMinimumVersion(minVersion)
                            .setFallbackUrl(Uri.parse(fallbackUrl))
                            .build());
                    DynamicLink.IosParameters.Builder requestCallback = new DynamicLink.IosParameters.Builder("com.vijayibhawa");
                    requestCallback.setAppStoreId(title);
                    requestCallback.setMinimumVersion("" + flag);
                    requestCallback.setFallbackUrl(Uri.parse(imageUrl));
                    builder.setIosParameters(requestCallback.build());
                    builder.setLink(Uri.parse(referralFragment.referralUrl));
                    referralFragment.dynamicLink = builder.buildDynamicLink().getUri();
                }

                break;
            // Any kind other than 0 to 4, a negative one included, treats target as a
            // ProfileFragment and writes its imageUri field.
            default:
                if (task.isSuccessful())
                {
                    ProfileFragment profileFragment = (ProfileFragment)target;
                    profileFragment.imageUri = ((ShortDynamicLink)task.getResult()).getShortLink();
                }
                else
                {
                    Objects.toString(task.getException());
                    ProfileFragment profileFragment = (ProfileFragment)target;
                    DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
                    // Unlike the other kinds, this one takes the domain prefix from mydynamiclink.
                    builder.setDomainUriPrefix(profileFragment.mydynamiclink);
                    builder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder()
                            .setMinimumVersion(minVersion)
                            .setFallbackUrl(Uri.parse(fallbackUrl))
                            .build());
                    DynamicLink.IosParameters.Builder requestCallback = new DynamicLink.IosParameters.Builder("com.vijayibhawa");
                    requestCallback.setAppStoreId(title);
                    requestCallback.setMinimumVersion("" + flag);
                    requestCallback.setFallbackUrl(Uri.parse(imageUrl));
                    builder.setIosParameters(requestCallback.build());
                    builder.setLink(Uri.parse(profileFragment.referralUrl));
                    profileFragment.imageUri = builder.buildDynamicLink().getUri();
                }
                break;
        }
    }
}
