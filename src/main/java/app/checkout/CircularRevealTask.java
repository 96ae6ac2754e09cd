/*
 * Plays the end-of-payment reveal on a PaymentProcessingDialog taken from the handler's secondary
 * field. Mode 0 grows the success overlay and any other mode the failure overlay, each as a 500 ms
 * circular reveal. Both branches compute the same geometry and do nothing while the dialog is not
 * showing. They differ in the view animated and the listener attached.
 */
package app.checkout;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

import anim.RevealAnimationListener;

import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

import app.util.AppActionHandler;

public final class CircularRevealTask implements Runnable {
    public final AppActionHandler host;
    public final CFDropCheckoutPayment payment;
    // 0 reveals the success view, anything else the failure view
    public final int mode;

    public CircularRevealTask(AppActionHandler handler, CFDropCheckoutPayment cfDropCheckoutPayment, int mode) {
        this.mode = mode;
        this.host = handler;
        this.payment = cfDropCheckoutPayment;
    }

    @Override
    public void run() {
        int mode = this.mode;
        AppActionHandler handler = this.host;

        switch (mode) {
            case 0:
                PaymentProcessingDialog pvDialog = (PaymentProcessingDialog) handler.secondary;
                int code = PaymentProcessingDialog.NO_MODE;

                if (pvDialog.isShowing()) {
                    // The centre is the midpoint of the view's left/right and top/bottom bounds,
                    // and the radius grows from 0 to the larger side. For example, bounds 0..400
                    // by 100..700 give centre (200, 400) and end radius 600.
                    int centerX = (pvDialog.successView.getLeft() + pvDialog.successView.getRight()) / 2;
                    int centerY = (pvDialog.successView.getTop() + pvDialog.successView.getBottom()) / 2;
                    int startRadius = 0;
                    int endRadius = Math.max(pvDialog.successView.getWidth(), pvDialog.successView.getHeight());

                    Animator animator = ViewAnimationUtils.createCircularReveal(pvDialog.successView, centerX, centerY, startRadius, endRadius);
                    animator.setDuration(500L);
                    // The listener is built with the dialog and this task's payment. The failure
                    // branch's listener gets the dialog but no payment.
                    animator.addListener(new RevealAnimationListener(2, pvDialog, payment));

                    // The overlay is made visible before start so that the reveal is drawn as it
                    // grows.
                    pvDialog.successView.setVisibility(View.VISIBLE);
                    animator.start();
                }
                break;
            default:
                PaymentProcessingDialog pvDialog2 = (PaymentProcessingDialog) handler.secondary;
                int code2 = PaymentProcessingDialog.NO_MODE;

                if (pvDialog2.isShowing()) {
                    int centerX2 = (pvDialog2.failureView.getLeft() + pvDialog2.failureView.getRight()) / 2;
                    int centerY2 = (pvDialog2.failureView.getTop() + pvDialog2.failureView.getBottom()) / 2;
                    int startRadius2 = 0;
                    int endRadius2 = Math.max(pvDialog2.failureView.getWidth(), pvDialog2.failureView.getHeight());

                    Animator animator2 = ViewAnimationUtils.createCircularReveal(pvDialog2.failureView, centerX2, centerY2, startRadius2, endRadius2);
                    animator2.setDuration(500L);
                    animator2.addListener(new androidx.appcompat.widget.d_2(pvDialog2, 3));

                    pvDialog2.failureView.setVisibility(View.VISIBLE);
                    if (pvDialog2.isShowing()) {
                        animator2.start();
                    }
                }
                break;
        }
    }
}
