package app.listeners;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.pelrorex.vijayibhawa.activity.InviteShareActivity;
import com.pelrorex.vijayibhawa.activity.ProfileActivity;
import com.pelrorex.vijayibhawa.activity.ReferEarnActivity;
import com.pelrorex.vijayibhawa.activity.ReferralRewards;

import app.util.DynamicLinkBuilder;
import appcore.AppContextHolder;
import linkimpl.DynamicLinkComponent;
import linkimpl.DynamicLinkData;
import linkparams.RequestCallback;
import links.DynamicLinkParameters;
import links.DynamicLinks;
import wallet.ProfileFragment;
import wallet.ReferralFragment;

import java.util.Objects;

/**
 * Completion callback for a dynamic link request, where kind selects which screen receives the
 * link. On success it stores the short link. On failure it builds a long link locally from the
 * same inputs and stores that instead, so the target field is written on both paths.
 */
public final class ShareLinkTaskListener implements OnCompleteListener
{
    public final int kind;
    public final Object target;
    public final String fallbackUrl;
    public final String imageUrl;
    public final String title;
    public final int minVersion;
    public final int flag;

    /**
     * The last argument sets kind, not the flag field. minVersion and flag are always 0, so every
     * locally built link carries "amv" 0 and a minimum version string of "0".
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
     * target must have the type its kind expects, or the cast throws ClassCastException: 0
     * InviteShareActivity, 1 ProfileActivity, 2 ReferEarnActivity, 3 ReferralRewards, 4
     * ReferralFragment, and any other value ProfileFragment.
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
                    // A successful result is cast to DynamicLinkData, so any other result type
                    // throws here.
                    activity.inviteUri = ((DynamicLinkData)task.getResult()).shortLink;
                }
                else
                {
                    Objects.toString(task.getException());
                    InviteShareActivity activity = (InviteShareActivity)target;
                    // On failure the link is assembled from the target's domain prefix, the query
                    // parameters below and the target's deep link.
                    DynamicLinkComponent component = (DynamicLinkComponent)DynamicLinks.getInstance();
                    DynamicLinkBuilder builder = new DynamicLinkBuilder(component);
                    builder.setDomainUriPrefix(activity.linkDomain);
                    AppContextHolder.getInstance();
                    Bundle bundle = new Bundle();
                    AppContextHolder holder = AppContextHolder.getInstance();
                    // holder.context is read only after ensureAlive, and its package name becomes
                    // the "apn" parameter.
                    holder.ensureAlive();
                    bundle.putString("apn", holder.context.getPackageName());
                    bundle.putInt("amv", minVersion);
                    // These keys go in before the RequestCallback bundle. Bundle.putAll replaces
                    // existing keys, so on any key both bundles share, the later one wins.
                    bundle.putParcelable("afl", Uri.parse(fallbackUrl));
                    ((Bundle)builder.parameters).putAll(bundle);
                    // Kinds 0, 2, 3 and 4 pass this identifier. Kind 1 and the default pass a
                    // different one.
                    RequestCallback requestCallback = new RequestCallback("com.vijayibhawa");
                    // title is passed as the store id, and imageUrl as a second fallback URL next
                    // to fallbackUrl under "afl".
                    requestCallback.setStoreId(title);
                    requestCallback.setMinimumVersion("" + flag);
                    requestCallback.setFallbackUrl(Uri.parse(imageUrl));
                    DynamicLinkParameters dynamicLinkParameters = requestCallback.build();
                    ((Bundle)builder.parameters).putAll(dynamicLinkParameters.bundle);
                    // Each kind takes its deep link from its own field: inviteUrl here, then
                    // referralUrl, referralUrlBase, referralLink and referralUrl in the later
                    // cases.
                    builder.setLink(Uri.parse(activity.inviteUrl));
                    // This writes the same field as the success branch, so callers read one field
                    // whichever way the task ended.
                    activity.inviteUri = builder.build().getUri();
                }

                break;
            case 1:
                if (task.isSuccessful())
                {
                    ((ProfileActivity)target).imageUri = ((DynamicLinkData)task.getResult()).shortLink;
                }
                else
                {
                    Objects.toString(task.getException());
                    ProfileActivity activity = (ProfileActivity)target;
                    DynamicLinkComponent component = (DynamicLinkComponent)DynamicLinks.getInstance();
                    DynamicLinkBuilder builder = new DynamicLinkBuilder(component);
                    builder.setDomainUriPrefix(activity.linkDomain);
                    AppContextHolder.getInstance();
                    Bundle bundle = new Bundle();
                    AppContextHolder holder = AppContextHolder.getInstance();
                    holder.ensureAlive();
                    bundle.putString("apn", holder.context.getPackageName());
                    bundle.putInt("amv", minVersion);
                    bundle.putParcelable("afl", Uri.parse(fallbackUrl));
                    ((Bundle)builder.parameters).putAll(bundle);
                    // This identifier differs from the one used by kinds 0, 2, 3 and 4.
                    RequestCallback requestCallback = new RequestCallback("com.androidadvance.topsnackbar");
                    requestCallback.setStoreId(title);
                    requestCallback.setMinimumVersion("" + flag);
                    requestCallback.setFallbackUrl(Uri.parse(imageUrl));
                    DynamicLinkParameters dynamicLinkParameters = requestCallback.build();
                    ((Bundle)builder.parameters).putAll(dynamicLinkParameters.bundle);
                    builder.setLink(Uri.parse(activity.referralUrl));
                    activity.imageUri = builder.build().getUri();
                }

                break;
            case 2:
                if (task.isSuccessful())
                {
                    ReferEarnActivity activity = (ReferEarnActivity)target;
                    activity.dynamicLinkUri = ((DynamicLinkData)task.getResult()).shortLink;
                }
                else
                {
                    Objects.toString(task.getException());
                    ReferEarnActivity activity = (ReferEarnActivity)target;
                    DynamicLinkComponent component = (DynamicLinkComponent)DynamicLinks.getInstance();
                    DynamicLinkBuilder builder = new DynamicLinkBuilder(component);
                    builder.setDomainUriPrefix(activity.linkDomain);
                    AppContextHolder.getInstance();
                    Bundle bundle = new Bundle();
                    AppContextHolder holder = AppContextHolder.getInstance();
                    holder.ensureAlive();
                    bundle.putString("apn", holder.context.getPackageName());
                    bundle.putInt("amv", minVersion);
                    bundle.putParcelable("afl", Uri.parse(fallbackUrl));
                    ((Bundle)builder.parameters).putAll(bundle);
                    RequestCallback requestCallback = new RequestCallback("com.vijayibhawa");
                    requestCallback.setStoreId(title);
                    requestCallback.setMinimumVersion("" + flag);
                    requestCallback.setFallbackUrl(Uri.parse(imageUrl));
                    DynamicLinkParameters dynamicLinkParameters = requestCallback.build();
                    ((Bundle)builder.parameters).putAll(dynamicLinkParameters.bundle);
                    builder.setLink(Uri.parse(activity.referralUrlBase));
                    activity.dynamicLinkUri = builder.build().getUri();
                }

                break;
            case 3:
                if (task.isSuccessful())
                {
                    ReferralRewards activity = (ReferralRewards)target;
                    activity.dynamicLink = ((DynamicLinkData)task.getResult()).shortLink;
                }
                else
                {
                    Objects.toString(task.getException());
                    ReferralRewards activity = (ReferralRewards)target;
                    DynamicLinkComponent component = (DynamicLinkComponent)DynamicLinks.getInstance();
                    DynamicLinkBuilder builder = new DynamicLinkBuilder(component);
                    builder.setDomainUriPrefix(activity.linkDomain);
                    AppContextHolder.getInstance();
                    Bundle bundle = new Bundle();
                    AppContextHolder holder = AppContextHolder.getInstance();
                    holder.ensureAlive();
                    bundle.putString("apn", holder.context.getPackageName());
                    bundle.putInt("amv", minVersion);
                    bundle.putParcelable("afl", Uri.parse(fallbackUrl));
                    ((Bundle)builder.parameters).putAll(bundle);
                    RequestCallback requestCallback = new RequestCallback("com.vijayibhawa");
                    requestCallback.setStoreId(title);
                    requestCallback.setMinimumVersion("" + flag);
                    requestCallback.setFallbackUrl(Uri.parse(imageUrl));
                    DynamicLinkParameters dynamicLinkParameters = requestCallback.build();
                    ((Bundle)builder.parameters).putAll(dynamicLinkParameters.bundle);
                    builder.setLink(Uri.parse(activity.referralLink));
                    activity.dynamicLink = builder.build().getUri();
                }

                break;

            case 4:
                if (task.isSuccessful())
                {
                    ReferralFragment referralFragment = (ReferralFragment)target;
                    referralFragment.dynamicLink = ((DynamicLinkData)task.getResult()).shortLink;
                }
                else
                {
                    Objects.toString(task.getException());
                    ReferralFragment referralFragment = (ReferralFragment)target;
                    DynamicLinkComponent component = (DynamicLinkComponent)DynamicLinks.getInstance();
                    DynamicLinkBuilder builder = new DynamicLinkBuilder(component);
                    builder.setDomainUriPrefix(referralFragment.linkDomain);
                    AppContextHolder.getInstance();
                    Bundle bundle = new Bundle();
                    AppContextHolder holder = AppContextHolder.getInstance();
                    holder.ensureAlive();
                    bundle.putString("apn", holder.context.getPackageName());
                    bundle.putInt("amv", minVersion);
                    bundle.putParcelable("afl", Uri.parse(fallbackUrl));
                    ((Bundle)builder.parameters).putAll(bundle);
                    RequestCallback requestCallback = new RequestCallback("com.vijayibhawa");
                    requestCallback.setStoreId(title);
                    requestCallback.setMinimumVersion("" + flag);
                    requestCallback.setFallbackUrl(Uri.parse(imageUrl));
                    DynamicLinkParameters dynamicLinkParameters = requestCallback.build();
                    ((Bundle)builder.parameters).putAll(dynamicLinkParameters.bundle);
                    builder.setLink(Uri.parse(referralFragment.referralUrl));
                    referralFragment.dynamicLink = builder.build().getUri();
                }

                break;
            // Any kind outside 0 to 4 lands here and treats target as a ProfileFragment.
            default:
                if (task.isSuccessful())
                {
                    ProfileFragment profileFragment = (ProfileFragment)target;
                    profileFragment.imageUri = ((DynamicLinkData)task.getResult()).shortLink;
                }
                else
                {
                    Objects.toString(task.getException());
                    ProfileFragment profileFragment = (ProfileFragment)target;
                    DynamicLinkComponent component = (DynamicLinkComponent)DynamicLinks.getInstance();
                    DynamicLinkBuilder builder = new DynamicLinkBuilder(component);
                    builder.setDomainUriPrefix(profileFragment.linkDomain);
                    AppContextHolder.getInstance();
                    Bundle bundle = new Bundle();
                    AppContextHolder holder = AppContextHolder.getInstance();
                    holder.ensureAlive();
                    bundle.putString("apn", holder.context.getPackageName());
                    bundle.putInt("amv", minVersion);
                    bundle.putParcelable("afl", Uri.parse(fallbackUrl));
                    ((Bundle)builder.parameters).putAll(bundle);
                    RequestCallback requestCallback = new RequestCallback("com.androidadvance.topsnackbar");
                    requestCallback.setStoreId(title);
                    requestCallback.setMinimumVersion("" + flag);
                    requestCallback.setFallbackUrl(Uri.parse(imageUrl));
                    DynamicLinkParameters dynamicLinkParameters = requestCallback.build();
                    ((Bundle)builder.parameters).putAll(dynamicLinkParameters.bundle);
                    builder.setLink(Uri.parse(profileFragment.referralUrl));
                    profileFragment.imageUri = builder.build().getUri();
                }
                break;
        }
    }
}
