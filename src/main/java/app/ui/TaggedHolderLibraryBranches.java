// Library branches of the R8-merged TaggedHolder (GMS sign-in/api and measurement logging, Crashlytics
// breadcrumbs and uncaught-exception handling, Firebase token refresh and reCAPTCHA token wrapper,
// in-app-message impressions, ExtendedFloatingActionButton sizing, AppBarLayout/BottomSheetDialog
// window insets, NavigationView's internal menu callback, AppCompat font callback), as the first
// commit had them, plus the confirmation callback that calls CreateTeamNewAcitvity.handleConfirmation,
// a method the tree does not have. Left out of the build: they read private or obfuscated internals
// of those libraries (or unserved ones). The app branches stay in TaggedHolder.java.
package app.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.internal.measurement.zzv;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.pelrorex.vijayibhawa.activity.BrowsePageActivity;
import com.pelrorex.vijayibhawa.activity.ChangePasswordActivity;
import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;
import com.pelrorex.vijayibhawa.activity.LeagueActivity;
import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.pelrorex.vijayibhawa.activity.NavigationActivity;
import com.pelrorex.vijayibhawa.activity.OffersActivity;
import com.pelrorex.vijayibhawa.activity.RankingActivity;
import com.pelrorex.vijayibhawa.activity.ReferEarnActivity;
import com.pelrorex.vijayibhawa.activity.ReferralRewards;
import com.pelrorex.vijayibhawa.activity.SupportActivity;
import com.pelrorex.vijayibhawa.activity.VerifyActivity;
import com.pelrorex.vijayibhawa.activity.WalletActivity;
import com.pelrorex.vijayibhawa.affiliate_rewards.Affiliate_Program;
import com.vijayibhawa.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.TimeoutException;

import app.analytics.AnalyticsSource;
import support.AuthTaskHelper;
import app.callback2.ResultListener;
import app.network2.ApiConfig;
import app.core.holder.HolderCallback;
import app.crashlytics.BreadcrumbSink;
import app.crashlytics.CrashController;
import app.crashlytics.CrashCore;
import app.crashlytics.CrashReportTask;
import app.crashlytics.LogWriteTask;
import app.crashlytics.TaskWaiter;
import app.dialog.DialogBuilder;
import app.dialog.DialogParams;
import app.callback.CallbackDispatcher;
import app.drawer.DrawerItemListener;
import app.errors.RetryableException;
import app.fab.FabSize;
import app.fonts.FontCallback;
import app.league.BlankFragment;
import app.impressions.ImpressionListener;
import app.inapp.MessageDisplay;
import app.insets.InsetsLayout;
import app.listeners.DialogClickListener;
import app.logging.Logger;
import app.logs.LogUtil;
import app.measurement.EventLogger;
import app.measurement.EventRecorder;
import app.measurement.LogChannel;
import app.measurement.LogRouter;
import app.measurement.ResponseHandler;
import app.network2.ResponseListener;
import app.measurement.ServiceLogger;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.navigation.ItemSelectedListener;
import app.objects.ObjectsUtil;
import app.league.RefreshListener;
import app.rollout.RolloutClient;
import app.settings.SettingsProvider;
import app.token.RefreshTask;
import app.token.TokenRefresher;
import app.ui2.FinishListener;
import app.ui2.WinnerBreakup;
import app.util.Checks;
import app.viewsupport.InsetsListener;
import app.viewsupport.InsetsSnapshot;
import app.viewsupport.ViewFlags;
import app.viewsupport.ViewSupport;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * Each instance pairs a kind tag with one untyped target, and every method casts target to the
 * type it works on, so calling a method on an instance built around a different target fails with
 * ClassCastException. Only onApplyWindowInsets switches on kind. onAnalyticsReceiverReady replaces
 * target, after which onResult(Bundle, String) reads it as a BreadcrumbSink.
 */
final class TaggedHolderLibraryBranches {
    /**
     * Read only by onApplyWindowInsets: 6 selects the app-bar branch, 8 the bottom-sheet dialog
     * branch, and any other value the InsetsLayout branch; the RolloutClient constructor sets 2.
     */
    public int kind;
    /**
     * The one receiver every method casts and uses; the constructor sets it and
     * onAnalyticsReceiverReady may later replace it.
     */
    public Object target;

    /**
     * recalculate runs only when updateTypeface reports a change, so passing the typeface already
     * in use does no further work.
     */
    @Override
    public final void applyTypeface(Typeface typeface){
        app.widgets.TitleTextHelper textHelper = (app.widgets.TitleTextHelper) this.target;
        if(textHelper.updateTypeface(typeface)){
            textHelper.recalculate(false);
        }
    }

    /**
     * A new params object is built on each call, so a caller can change it without touching params
     * handed out earlier.
     */
    @Override
    public final ViewGroup.LayoutParams createLayoutParams(){
        return new ViewGroup.LayoutParams(-2, -2);
    }

    /**
     * Only a null or empty origin is accepted; any other origin throws IllegalStateException
     * before target is read. The event is then recorded under the origin "auto" with both flags
     * true and the current wall-clock time, so for name "x" the call becomes recordEvent("auto",
     * "x", bundle, true, true, now).
     */
    @Override
    public final void logAnalyticsEvent(String origin, String name, Bundle bundle){
        if(!TextUtils.isEmpty(origin)){
            throw new IllegalStateException("Unexpected call on client side");
        }
        EventRecorder eventRecorder = (EventRecorder) this.target;
        eventRecorder.recordEvent("auto", name, bundle, true, true, System.currentTimeMillis());
    }

    /**
     * From here on target holds the receiver, so this instance then serves onResult(Bundle,
     * String) as the breadcrumb writer. The debug line is written only when the tag is loggable at
     * that level.
     */
    @Override
    public final void onAnalyticsReceiverReady(BreadcrumbSink receiver){
        this.target = receiver;
        if(Log.isLoggable("FirebaseCrashlytics", 3)){
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    public TaggedHolderLibraryBranches(RolloutClient rolloutClient) {
        this.kind = 2;
        this.target = rolloutClient;
    }

    /**
     * b and f each pass their argument straight to the same-named method of target, so target must
     * hold that type.
     */
    @Override
    public final void b(int cause) {
        ((com.google.android.gms.common.api.internal.g_2) this.target).b(cause);
    }

    @Override
    public final void f(Bundle bundle) {
        ((com.google.android.gms.common.api.internal.g_2) this.target).f(bundle);
    }

    /**
     * Unboxing a null confirmed throws NullPointerException, and false does nothing. On true,
     * target must be a CallbackDispatcher whose own target is the CreateTeamNewAcitvity handed to
     * handleConfirmation.
     */
    @Override
    public final void onResult(Boolean confirmed) {
        if (confirmed.booleanValue()) {
            CreateTeamNewAcitvity.handleConfirmation((CreateTeamNewAcitvity) ((CallbackDispatcher) this.target).target);
        }
    }

    @Override
    public final void onDismiss(MenuModel menu) {
    }

    /**
     * Only a RetryableException reschedules; any other exception is ignored, and no refresh is
     * posted from here. The new delay is stored before nextRefreshTime and the posted runnable
     * read it, so both agree: a delay of 240 becomes 480, nextRefreshTime becomes now plus 480000
     * ms, and the runnable is posted 480000 ms later.
     */
    @Override
    public final void onFailure(Exception exception) {
        if (exception instanceof RetryableException) {
            Logger logger = TokenRefresher.logger;
            logger.log("Failure to refresh token; scheduling refresh after failure");
            RefreshTask refreshTask = (RefreshTask) this.target;
            TokenRefresher refresher = refreshTask.refresher;
            // The comparison uses the delay narrowed to int. Starting from the reset value, the
            // steps are 30, 60, 120, 240, 480 and 960, and every later failure keeps 960.
            int delay = (int) refresher.delaySeconds;
            // Doubles the delay up to 960 seconds; any other delay starts over at 30.
            refresher.delaySeconds = (delay == 30 || delay == 60 || delay == 120 || delay == 240 || delay == 480) ? refresher.delaySeconds * 2 : delay == 960 ? 960L : 30L;
            long currentTimeMillis = System.currentTimeMillis();
            refresher.nextRefreshTime = (refresher.delaySeconds * 1000) + currentTimeMillis;
            logger.log(com.google.android.recaptcha.internal.a_2.i("Scheduling refresh for ", refresher.nextRefreshTime));
            refresher.handler.postDelayed(refresher.refreshRunnable, refresher.delaySeconds * 1000);
        }
    }

    @Override
    public final int getExtendedPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.target).J;
    }

    @Override
    public final int getExtendedPaddingStart() {
        return ((ExtendedFloatingActionButton) this.target).I;
    }

    @Override
    public final int getMeasuredHeight2() {
        return ((ExtendedFloatingActionButton) this.target).getMeasuredHeight();
    }

    @Override
    public final int computeExtendedFabWidth() {
        return ((((ExtendedFloatingActionButton) this.target).getMeasuredWidth() - (((ExtendedFloatingActionButton) this.target).getCollapsedPadding() * 2)) + ((ExtendedFloatingActionButton) this.target).I + ((ExtendedFloatingActionButton) this.target).J);
    }

    /**
     * All five arguments, including a null throwable or null data, are forwarded unchanged.
     */
    @Override
    public final void onResponse(String key, int code, Throwable throwable, byte[] data, Map headers) {
        ((ResponseHandler) this.target).handleResponse(key, code, throwable, data, headers);
    }

    /**
     * Does nothing while target is null. Otherwise the event becomes "$A$:" followed by its JSON
     * form. It is stamped with the milliseconds since the core's start time and handed to the
     * controller's worker, so the write happens after this method returns. A JSONException drops
     * the event, and only a warning is logged.
     */
    @Override
    public final void onResult(Bundle bundle, String name) {
        BreadcrumbSink sink = (BreadcrumbSink) this.target;
        if (sink != null) {
            try {
                String json = bundleToJson(bundle, name);
                StringBuilder sb = new StringBuilder("$A$:");
                sb.append(json);
                String breadcrumb = sb.toString();
                CrashCore core = sink.core;
                // Relative rather than absolute: a startTime of 1000 and a current time of 4500
                // give 3500.
                long elapsed = System.currentTimeMillis() - core.startTime;
                CrashController controller = core.controller;
                LogWriteTask logWriteTask = new LogWriteTask(controller, elapsed, breadcrumb);
                controller.worker.execute(logWriteTask);
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * The impression is reported only when both the current message and its listener are set; if
     * either is null, the timer ends silently. The listener must be an ImpressionListener, or the
     * cast throws.
     */
    @Override
    public final void onFinish(){
        if(((MessageDisplay) this.target).state.message!=null){
            if(((MessageDisplay) this.target).state.listener!=null){
                LogUtil.debug("Impression timer onFinish for: " + (String) ((MessageDisplay) this.target).state.message.details.id);
                (((ImpressionListener) ((MessageDisplay) this.target).state.listener)).onImpression();
            }
        }
    }

    /**
     * The default label sits between the cases, but Java still sends 6 and 8 to their own cases.
     * Every branch returns the insets it received unchanged, so kind only decides which view's
     * state is updated.
     */
    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        switch (this.kind) {
            case 6:
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                WeakHashMap viewMap = ViewSupport.propertyMap;
                // Insets are kept only when the app bar fits system windows; otherwise null is
                // stored. That null still counts as a change if insets were stored before, and
                // comparing first means a repeated identical pass requests no layout.
                InsetsSnapshot appliedInsets = ViewFlags.fitsSystemWindows(appBarLayout) ? insets : null;
                if (!ObjectsUtil.areEqual(appBarLayout.i, appliedInsets)) {
                    appBarLayout.i = appliedInsets;
                    // Drawing stays enabled only while D is non-null and getTopInset() is above
                    // zero; in every other case the view is marked as not drawing.
                    appBarLayout.setWillNotDraw(!(appBarLayout.D != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                return insets;
            default:
                // Only left, top and right are copied, and the bottom inset is not read on this
                // path; applyInsets runs after all three are stored.
                InsetsLayout insetsLayout = (InsetsLayout) this.target;
                insetsLayout.insetLeft = insets.getLeft();
                insetsLayout.insetTop = insets.getTop();
                insetsLayout.insetRight = insets.getRight();
                insetsLayout.applyInsets();
                return insets;
            case 8:
                // The previous callback in u is removed from the behavior's h0_3 list before u is
                // replaced. The new one is built from q and the new insets and applied to the
                // window, and the contains check adds it only once, so repeated inset passes leave
                // a single entry.
                x8.g_2 dialog = (x8.g_2) this.target;
                x8.f_2 edgeCallback = dialog.u;
                if (edgeCallback != null) {
                    dialog.f.h0_3.remove(edgeCallback);
                }
                x8.g_2 dialog2 = (x8.g_2) this.target;
                dialog2.u = new x8.f_2(dialog2.q, insets);
                ((x8.g_2) this.target).u.e(((x8.g_2) this.target).getWindow());
                x8.g_2 dialog3 = (x8.g_2) this.target;
                BottomSheetBehavior behavior = dialog3.f;
                x8.f_2 newCallback = dialog3.u;
                ArrayList callbacks = behavior.h0_3;
                if (!callbacks.contains(newCallback)) {
                    callbacks.add(newCallback);
                }
                return insets;
        }
    }

    /**
     * Does nothing unless the view's r listener is set. Each recognized id either builds an Intent
     * for MainActivity to start or, for logout, shows a dialog; an id that matches no case leaves
     * intent null. Whenever r is set, drawerLayout.d(false) is called afterwards, and the method
     * returns false on every path.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuModel menu, MenuItem menuItem) {
        DrawerItemListener listener = ((NavigationView) this.target).r;
        if (listener != null) {
            app.widgets.RequestCallback adapterCallback = (app.widgets.RequestCallback) listener;
            Intent intent = null;
            // BrowsePageActivity entries pass a title and a url extra. dailyWinner and leaderBorad
            // both open RankingActivity with no extras.
            switch (menuItem.getItemId()) {
                case R.id.Legalities:
                    intent = new Intent((MainActivity) adapterCallback.host, BrowsePageActivity.class);
                    intent.putExtra("title", "Legalities");
                    intent.putExtra("url", ApiConfig.legalitiesUrl);
                    break;
                case R.id.affiliate_program:
                    intent = new Intent((MainActivity) adapterCallback.host, Affiliate_Program.class);
                    break;
                case R.id.change_password:
                    Intent passwordIntent = new Intent((MainActivity) adapterCallback.host, ChangePasswordActivity.class);
                    passwordIntent.putExtra("from", "More");
                    intent = passwordIntent;
                    break;
                case R.id.dailyWinner:
                    intent = new Intent((MainActivity) adapterCallback.host, RankingActivity.class);
                    break;
                case R.id.fantasy_points:
                    intent = new Intent((MainActivity) adapterCallback.host, BrowsePageActivity.class);
                    intent.putExtra("title", ((MainActivity) adapterCallback.host).getResources().getString(R.string.label_fantasy_pointing));
                    intent.putExtra("url", "https://fantasy-league.example/point-system_mobileapp.php");
                    break;
                case R.id.howtoplay:
                    intent = new Intent((MainActivity) adapterCallback.host, BrowsePageActivity.class);
                    intent.putExtra("title", ((MainActivity) adapterCallback.host).getResources().getString(R.string.label_how_to_play));
                    intent.putExtra("url", ApiConfig.howToPlayUrl);
                    break;
                case R.id.invite_friends:
                    intent = new Intent((MainActivity) adapterCallback.host, ReferEarnActivity.class);
                    break;
                case R.id.kyc:
                    Intent verifyIntent = new Intent((MainActivity) adapterCallback.host, VerifyActivity.class);
                    verifyIntent.addFlags(335544320);
                    intent = verifyIntent;
                    break;
                case R.id.leaderBorad:
                    intent = new Intent((MainActivity) adapterCallback.host, RankingActivity.class);
                    break;
                // Logout leaves intent null, so no activity starts here; only the confirmation
                // dialog is shown.
                case R.id.logout:
                    MainActivity mainActivity = (MainActivity) adapterCallback.host;
                    DialogBuilder builder = new DialogBuilder(mainActivity);
                    ((DialogParams) builder.params).title = "Logout";
                    String message = mainActivity.getResources().getString(R.string.sign_out_app);
                    Object params = builder.params;
                    ((DialogParams) params).message = message;
                    ((DialogParams) params).cancelable = false;
                    builder.setPositiveButton("Yes", new DialogClickListener(mainActivity, 1));
                    builder.setNegativeButton("No", new DialogClickListener(mainActivity, 0));
                    builder.create().show();
                    break;
                case R.id.my_account:
                    // Clearing the shared static search text is a side effect of choosing the
                    // wallet entry.
                    MainActivity.lastSearchText = "";
                    intent = new Intent((MainActivity) adapterCallback.host, WalletActivity.class);
                    break;
                case R.id.my_offer:
                    intent = new Intent((MainActivity) adapterCallback.host, OffersActivity.class);
                    break;
                case R.id.privacy_policy:
                    intent = new Intent((MainActivity) adapterCallback.host, BrowsePageActivity.class);
                    intent.putExtra("title", ((MainActivity) adapterCallback.host).getResources().getString(R.string.label_privacy_policy));
                    intent.putExtra("url", ApiConfig.privacyPolicyUrl);
                    break;
                case R.id.referral_rewards:
                    intent = new Intent((MainActivity) adapterCallback.host, ReferralRewards.class);
                    break;
                case R.id.support:
                    intent = new Intent((MainActivity) adapterCallback.host, SupportActivity.class);
                    break;
                case R.id.terms_conditions:
                    intent = new Intent((MainActivity) adapterCallback.host, BrowsePageActivity.class);
                    intent.putExtra("title", ((MainActivity) adapterCallback.host).getResources().getString(R.string.label_terms_condition));
                    intent.putExtra("url", ApiConfig.termsUrl);
                    break;
                case R.id.tv_faq:
                    intent = new Intent((MainActivity) adapterCallback.host, BrowsePageActivity.class);
                    intent.putExtra("title", ((MainActivity) adapterCallback.host).getResources().getString(R.string.faq));
                    intent.putExtra("url", ApiConfig.faqUrl);
                    break;
            }
            if (intent != null) {
                ((MainActivity) adapterCallback.host).startActivity(intent);
            }
            ((MainActivity) adapterCallback.host).drawerLayout.d(false);
        }
        return false;
    }

    /**
     * On failure, the task's exception must be non-null, since it is checked before its message is
     * read. The error is logged, and the placeholder token NO_RECAPTCHA is passed on. On success,
     * the task's result, cast to String, is passed instead. Either way authTaskHelper.getTask
     * receives a token, and its task is what this continuation returns.
     */
    @Override
    public final Object then(Task task)
    {
        AuthTaskHelper authTaskHelper = (AuthTaskHelper) this.target;
        String token = "NO_RECAPTCHA";
        if (!task.isSuccessful()) {
            Checks.checkNotNull(task.getException());
            Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + task.getException().getMessage() + "\n\n Failing open with a fake token.");
        } else {
            token = (String) task.getResult();
        }
        return authTaskHelper.getTask(token);
    }

    /**
     * Runs under the controller's lock, so uncaught exceptions from several threads are handled
     * one at a time. The report work is submitted to the controller's worker with the current
     * time, and this thread then waits on it through TaskWaiter.await. A timeout or any other
     * Exception from that wait is only logged, never rethrown.
     */
    public final void handleUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable throwable) {
        CrashController controller = (CrashController) this.target;
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            Task task = controller.worker.submit(new CrashReportTask(controller, currentTimeMillis, throwable, thread, settingsProvider));
            try {
                TaskWaiter.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    /**
     * Picks a channel first by level. For ERROR and WARN, isPrimary wins over isSecondary, and the
     * plain channel is used only when both are false. Levels other than the four named ones go to
     * info, and a null level throws NullPointerException at the switch.
     */
    @Override
    public final void zza(zzs level, String message, List args, boolean isPrimary, boolean isSecondary) {
        ServiceLogger serviceLogger;
        LogChannel logger;
        switch (level) {
            case DEBUG:
                serviceLogger = ((LogRouter) this.target).zzj();
                logger = serviceLogger.debug;
                break;
            case ERROR:
                serviceLogger = ((LogRouter) this.target).zzj();
                if (isPrimary) {
                    logger = serviceLogger.primaryError;
                    break;
                } else if (!isSecondary) {
                    logger = serviceLogger.error;
                    break;
                } else {
                    logger = serviceLogger.secondaryError;
                    break;
                }
            case WARN:
                serviceLogger = ((LogRouter) this.target).zzj();
                if (isPrimary) {
                    logger = serviceLogger.primaryWarning;
                    break;
                } else if (!isSecondary) {
                    logger = serviceLogger.warning;
                    break;
                } else {
                    logger = serviceLogger.secondaryWarning;
                    break;
                }
            case VERBOSE:
                serviceLogger = ((LogRouter) this.target).zzj();
                logger = serviceLogger.verbose;
                break;
            default:
                serviceLogger = ((LogRouter) this.target).zzj();
                logger = serviceLogger.info;
                break;
        }
        // Zero args logs the message alone, and one or two use the matching overload. Three use
        // logWithThreeArgs with the message last, while four or more drop every arg and log the
        // message alone. For example, ERROR with isPrimary false, isSecondary true and args [a, b]
        // ends in secondaryError.logWithArgs(message, a, b).
        int size = args.size();
        if (size == 0) {
            logger.log(message);
        } else if (size != 1) {
            if (size == 2) {
                logger.logWithArgs(message, args.get(0), args.get(1));
            } else if (size != 3) {
                logger.log(message);
            } else {
                logger.logWithThreeArgs(args.get(0), args.get(1), args.get(2), message);
            }
        } else {
            logger.logWithArg(message, args.get(0));
        }
    }
}
