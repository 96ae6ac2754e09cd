/*
 * Shows a waiting dialog while a payment completes. It picks a logo for the request's payment
 * mode, tints its views from the checkout theme, then starts two five-minute timers together.
 * PollTimer fires every 5 seconds using the dialog's own single-thread TaskWorker and an
 * AppActionHandler built for this dialog and the session's current payment. ExpiryTimer in mode 0
 * refreshes the countdown text each second and, at zero, calls the host controller and dismisses.
 * CircularRevealTask reads successView and failureView from this dialog, so they must be filled in
 * onCreate.
 */
package app.checkout;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import callback.ResultHandler;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.api.view.CFNetworkImageView;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import model.PaymentRequest;
import polling.PollTimer;
import polling.TaskWorker;
import session.CheckoutSession;
import app.util.AppActionHandler;
import view.PlayerImageClickListener;
import view.ViewTintHelper;

public final class PaymentProcessingDialog extends x8.g_2 {
    public final CheckoutHost host;
    public final PaymentRequest request;
    public final CFTheme theme;
    public final TaskWorker worker;

    /**
     * Both timers stay null until onCreate creates and starts them.
     */
    public PollTimer pollTimer;
    public ExpiryTimer expiryTimer;

    public ProgressBar progressBar;
    public MaterialButton cancelButton;
    public LinearLayoutCompat timerLayout;
    public CFNetworkImageView logoView;
    public TextView messageText;
    public TextView timerText;
    public CoordinatorLayout successView;
    public CoordinatorLayout failureView;

    public static final int NO_MODE = 0;

    public PaymentProcessingDialog(CashfreeNativeCheckoutActivity activity, PaymentRequest request, CFTheme theme, CashfreeNativeCheckoutActivity host) {
        super(activity);
        this.request = request;
        this.theme = theme;
        this.host = host;
        // Each dialog gets its own single-thread executor, so its background work runs one task at
        // a time, paired with a ResultHandler built from the activity.
        this.worker = new TaskWorker(
                Executors.newSingleThreadExecutor(),
                new ResultHandler(activity, 2)
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(n5.e_2.cf_dialog_item_pv);

        logoView = (CFNetworkImageView) findViewById(n5.d_2.iv_logo);
        cancelButton = (MaterialButton) findViewById(n5.d_2.btn_cancel);
        progressBar = (ProgressBar) findViewById(n5.d_2.pb_pv);
        timerText = (TextView) findViewById(n5.d_2.tv_time);
        messageText = (TextView) findViewById(n5.d_2.tv_message);
        timerLayout = (LinearLayoutCompat) findViewById(n5.d_2.ll_timer);
        successView = (CoordinatorLayout) findViewById(n5.d_2.cf_crcl_success);
        failureView = (CoordinatorLayout) findViewById(n5.d_2.cf_crcl_failure);

        // Back presses and outside taps cannot close the dialog, so it closes only on explicit
        // dismiss calls, such as the one ExpiryTimer makes at zero.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new DismissHandler(this, 0));

        PaymentMode mode = request.mode;

        switch (mode) {
            // Card and UPI collect use bundled icons, while net banking, wallet and pay later load
            // request.iconUrl with a bundled drawable passed alongside. UPI intent decodes the app
            // icon from Base64. A mode not listed leaves the logo unset.
            case CARD:
                logoView.setImageResource(n5.c_2.cf_ic_card);
                break;
            case NET_BANKING:
                logoView.loadUrl(request.iconUrl, n5.c_2.cf_ic_bank_placeholder);
                break;
            case WALLET:
                logoView.loadUrl(request.iconUrl, n5.c_2.cf_ic_wallet);
                break;
            case UPI_COLLECT:
                logoView.setImageResource(n5.c_2.cf_ic_upi);
                break;
            case PAY_LATER:
                logoView.loadUrl(request.iconUrl, n5.c_2.cf_ic_pay_later);
                break;
            case UPI_INTENT:
                // Base64.decode throws IllegalArgumentException on malformed input, and
                // decodeByteArray returns null for bytes that are not an image.
                byte[] decoded = Base64.decode(request.iconBase64, Base64.NO_WRAP);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
                logoView.setImageBitmap(bitmap);
                break;
        }

        // Color.parseColor throws IllegalArgumentException if a theme colour string cannot be
        // parsed, which aborts onCreate.
        int[] tintColors = new int[]{
                Color.parseColor(theme.getNavigationBarBackgroundColor()),
                Color.GRAY
        };

        int textColor = Color.parseColor(theme.getPrimaryTextColor());

        ColorStateList colorStateList = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_enabled}},
                tintColors
        );

        WeakHashMap viewMap = PlayerImageClickListener.viewMap;
        ViewTintHelper.setTintList(timerLayout, colorStateList);

        // The UPI intent logo is a decoded app bitmap, so it is left untinted to keep its own
        // colours.
        if (request.mode != PaymentMode.UPI_INTENT) {
            logoView.setSupportImageTintList(colorStateList);
        }

        progressBar.getIndeterminateDrawable().setColorFilter(tintColors[0], PorterDuff.Mode.MULTIPLY);
        timerText.setTextColor(colorStateList);
        messageText.setTextColor(textColor);

        cancelButton.setOnClickListener(new ViewClickHandler(this, 1));

        String timerLabel = getContext().getString(n5.f_2.cf_pv_timer);

        TaskWorker worker = this.worker;
        worker.getClass();

        CFDropCheckoutPayment payment = CheckoutSession.instance.current();
        AppActionHandler actionHandler = new AppActionHandler(this, payment, 11);

        // The poll timer gets a 5-minute total with a 5-second interval, and the expiry timer 5
        // minutes with 1 second. Started together, both run out at about the same time.
        pollTimer = new PollTimer(
                worker,
                TimeUnit.MINUTES.toMillis(5),
                TimeUnit.SECONDS.toMillis(5),
                payment,
                actionHandler
        );

        expiryTimer = new ExpiryTimer(
                this,
                TimeUnit.MINUTES.toMillis(5),
                TimeUnit.SECONDS.toMillis(1),
                timerLabel,
                0
        );

        pollTimer.start();
        expiryTimer.start();
    }
}
