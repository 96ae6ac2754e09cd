/*
 * Shows a dialog with a QR code decoded from Base64 data and waits for payment in the same way as
 * PaymentProcessingDialog. It applies theme tinting and starts a five-minute PollTimer every 5
 * seconds on its own single-thread TaskWorker. It also starts an ExpiryTimer in mode 1, which
 * writes the countdown into timerText and, at zero, calls n on the host controller and dismisses.
 * It has a successView but no failure view, and its poll handler is a TeamDetailClickListener
 * built with this dialog and the session payment.
 */
package app.checkout;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import callback.ResultHandler;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.utils.CFQRUtil;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.button.MaterialButton;

import dialog.CloneClickListener;

import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import polling.PollTimer;
import polling.TaskWorker;
import session.CheckoutSession;
import util.TeamDetailClickListener;
import view.PlayerImageClickListener;
import view.ViewTintHelper;

public final class QrCodeDialog extends CloneClickListener {
    public final CheckoutHost host;
    public final String qrData;
    public final CFTheme theme;
    public final TaskWorker worker;

    public PollTimer pollTimer;
    public ExpiryTimer expiryTimer;

    public ProgressBar progressBar;
    public MaterialButton cancelButton;
    public LinearLayoutCompat timerLayout;
    public AppCompatImageView qrView;
    public TextView messageText;
    public TextView timerText;
    public CoordinatorLayout successView;

    public static final int NO_MODE = 0;

    public QrCodeDialog(CashfreeNativeCheckoutActivity activity, String qrData, CFTheme theme, CashfreeNativeCheckoutActivity host) {
        super(activity, 0);
        this.qrData = qrData;
        this.theme = theme;
        this.host = host;
        // Each dialog owns its own single-thread executor, so its background work runs one task at
        // a time.
        this.worker = new TaskWorker(
                Executors.newSingleThreadExecutor(),
                new ResultHandler(activity, 3)
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(n5.e_2.cf_dialog_qr);

        qrView = (AppCompatImageView) findViewById(n5.d_2.iv_qr);
        cancelButton = (MaterialButton) findViewById(n5.d_2.btn_cancel);
        progressBar = (ProgressBar) findViewById(n5.d_2.pb_pv);
        timerText = (TextView) findViewById(n5.d_2.tv_time);
        messageText = (TextView) findViewById(n5.d_2.tv_message);
        timerLayout = (LinearLayoutCompat) findViewById(n5.d_2.ll_timer);
        successView = (CoordinatorLayout) findViewById(n5.d_2.cf_crcl_success);

        // Back press and outside taps are ignored, so the dialog stays until something calls
        // dismiss, such as the expiry timer at zero.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new DismissHandler(this, 1));

        // qrData is treated as a Base64 image and decoded by CFQRUtil straight into the view.
        Bitmap qrBitmap = CFQRUtil.getBitmapFromBase64Icon(qrData);
        qrView.setImageBitmap(qrBitmap);

        // Theme colours go through Color.parseColor, which throws IllegalArgumentException for a
        // string it cannot parse. Only the first entry tints the progress bar.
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

        progressBar.getIndeterminateDrawable().setColorFilter(tintColors[0], PorterDuff.Mode.MULTIPLY);
        timerText.setTextColor(colorStateList);
        messageText.setTextColor(textColor);

        cancelButton.setOnClickListener(new ViewClickHandler(this, 2));

        String timerLabel = getContext().getString(n5.f_2.cf_pv_timer);

        TaskWorker worker = this.worker;
        worker.getClass();

        CFDropCheckoutPayment payment = CheckoutSession.instance.current();
        TeamDetailClickListener actionHandler = new TeamDetailClickListener(11, this, payment);

        pollTimer = new PollTimer(
                worker,
                TimeUnit.MINUTES.toMillis(5),
                TimeUnit.SECONDS.toMillis(5),
                payment,
                actionHandler
        );

        // Mode 1 makes ExpiryTimer cast its target to QrCodeDialog and use timerLabel as a format
        // string with minutes and seconds.
        expiryTimer = new ExpiryTimer(
                this,
                TimeUnit.MINUTES.toMillis(5),
                TimeUnit.SECONDS.toMillis(1),
                timerLabel,
                1
        );

        // The timers start only at the end of onCreate, after every view they touch has been
        // looked up, because ExpiryTimer writes to timerText on each tick.
        pollTimer.start();
        expiryTimer.start();
    }
}
