/*
 * Counts down a fixed total and updates one of several receivers chosen by mode. The payment and
 * QR dialogs show minutes and seconds through a format label, the OTP screen shows mm:ss in a
 * TextView, the Easypay fragment shows remaining seconds, and mode 2 only forwards the finish.
 * target and label are untyped and cast per mode, so a caller must pass the pair its mode expects
 * or the cast throws ClassCastException. At zero, the dialogs reset their text, call n on the
 * host's controller and dismiss themselves.
 */
package app.checkout;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.pelrorex.vijayibhawa.activity.OtpActivity;
import com.vijayibhawa.R;

import easypay.appinvoke.actions.EasypayBrowserFragment;
import easypay.appinvoke.actions.GAEventManager;

import logging.DebugLog;
import app.ui2.FinishListener;

public final class ExpiryTimer extends CountDownTimer {
    public final Object target;
    public final Object label;
    // 0: payment dialog, 1: QR dialog, 2: delegating listener, 3: OTP screen, other: Easypay fragment
    public final int mode;

    public ExpiryTimer(Object target, long total, long interval, Object label, int mode) {
        super(total, interval);
        this.mode = mode;
        this.target = target;
        this.label = label;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int mode = this.mode;
        String timeText = "";
        Object target = this.target;
        Object label = this.label;

        switch (mode) {
            case 0:
                // Remaining time is split into whole minutes and seconds, with leftover
                // milliseconds truncated. 125400 ms gives 125 s, so min 2 and sec 5, which are
                // passed to the label used as a format string.
                int min = (int) ((millisUntilFinished / 1000) / 60);
                int sec = (int) ((millisUntilFinished / 1000) % 60);
                ((PaymentProcessingDialog) target).timerText.setText(String.format((String) label, min, sec));
                break;
            case 1:
                int min2 = (int) ((millisUntilFinished / 1000) / 60);
                int sec2 = (int) ((millisUntilFinished / 1000) % 60);
                ((QrCodeDialog) target).timerText.setText(String.format((String) label, min2, sec2));
                break;
            case 2:
                break;
            case 3:
                // 65000 ms gives 65 s, shown as 01:05, because %02d pads each part to two digits.
                int seconds = (int) (millisUntilFinished / 1000);
                int minutes = seconds / 60;
                int sec3 = seconds % 60;
                ((TextView) label).setText(String.format("%02d", minutes) + ":" + String.format("%02d", sec3));
                return;
            default:
                long secondsLeft = millisUntilFinished / 1000;

                // Plural wording is used for 2 or more seconds and singular for 1. At 0, for
                // example with 999 ms left, onFinish runs and timeText stays empty, so the
                // fragment's text is cleared.
                if (secondsLeft > 1) {
                    timeText = (String) label + " " + secondsLeft + " seconds";
                } else if (secondsLeft == 1) {
                    timeText = (String) label + " " + secondsLeft + " second";
                } else {
                    onFinish();
                }

                ((EasypayBrowserFragment) target).Z0.setText(timeText);
                return;
        }
    }

    @Override
    public void onFinish() {
        // A boxed zero fills both format arguments, so the dialog timer reads zero minutes and
        // zero seconds when time runs out.
        Integer zero = 0;
        int mode = this.mode;
        Object target = this.target;
        Object label = this.label;

        switch (mode) {
            case 0:
                PaymentProcessingDialog ppd = (PaymentProcessingDialog) target;
                ppd.timerText.setText(String.format((String) label, zero, zero));
                ((CashfreeNativeCheckoutActivity) ppd.host).c.n();
                ppd.dismiss();
                break;
            case 1:
                QrCodeDialog qrd = (QrCodeDialog) target;
                qrd.timerText.setText(String.format((String) label, zero, zero));
                ((CashfreeNativeCheckoutActivity) qrd.host).c.n();
                qrd.dismiss();
                break;
            case 2:
                ((FinishListener) label).onFinish();
                break;
            case 3:
                TextView textView = (TextView) label;
                textView.setText("");
                OtpActivity otpActivity = (OtpActivity) target;
                // The resend button is recoloured, shown and enabled only once the countdown ends.
                otpActivity.resendButton.setTextColor(otpActivity.getResources().getColor(R.color.textcolor));
                otpActivity.resendButton.setVisibility(0);
                otpActivity.resendButton.setEnabled(true);
                break;
            default:
                EasypayBrowserFragment browserFragment = (EasypayBrowserFragment) target;
                int i = EasypayBrowserFragment.j1;
                browserFragment.getClass();

                GAEventManager eventManager;
                // Analytics is skipped when the fragment has no event manager. Otherwise both
                // flags are stored as false and logged.
                if ((eventManager = browserFragment.H0) != null) {
                    eventManager.e(true);
                    GAEventManager manager = browserFragment.H0;
                    manager.a.put("OTPManuallyEntered", Boolean.FALSE);
                    DebugLog.log(manager, "AssistAnalytics:OTPManuallyEntered:false");
                    GAEventManager manager1 = browserFragment.H0;

                    manager1.f(0, false);

                    GAEventManager m = browserFragment.H0;
                    m.a.put("isPauseButtonTapped", Boolean.FALSE);
                    DebugLog.log(m, "AssistAnalytics:isPauseButtonTapped:false");
                }
                break;
        }
    }
}
