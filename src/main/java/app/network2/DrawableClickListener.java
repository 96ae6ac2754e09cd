/*
 * Detects a press on a TextView's right compound drawable and answers it with a dialog of withdraw
 * request information. The drawable is captured once in the constructor, so later changes to the
 * view's drawables are not seen. The concrete listener must be a WithdrawInfoTouchListener, or the
 * cast throws. Its type field picks which owner supplies the context and the HTML message: a
 * WalletActivity, an AffiliateFragment or a WalletFragment.
 */
package app.network2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelrorex.vijayibhawa.activity.WalletActivity;
import com.vijayibhawa.R;

import app.listeners.WithdrawInfoTouchListener;

import wallet.AffiliateFragment;
import wallet.WalletFragment;

/**
 * Handles touches on the right compound drawable of a TextView.
 */
public abstract class DrawableClickListener implements View.OnTouchListener {

    public final int touchSlop = 10; // extra distance around the drawable that still counts as a touch
    public Drawable drawable = null;

    /**
     * Compound drawables come in left, top, right, bottom order, so index 2 is the right one.
     * Without a right drawable, drawable stays null and every touch returns false.
     */
    public DrawableClickListener(TextView tv) {
        Drawable[] drawables = tv.getCompoundDrawables();
        if (drawables != null && drawables.length == 4) {
            // use right drawable
            drawable = drawables[2];
        }
    }

    /**
     * Only ACTION_DOWN is tested. The hit box runs from the drawable's left edge (measured in from
     * the right padding) minus touchSlop to touchSlop past the right padding, over the padded
     * height plus touchSlop. For example, width 300, right padding 20 and drawable width 40 accept
     * x from 230 to 290.
     */
    public final boolean handleDrawableTouch(View v, MotionEvent event) {

        // check action event and if drawable is available
        if (event.getAction() == MotionEvent.ACTION_DOWN && drawable != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            Rect bounds = drawable.getBounds();

            // extend the drawable's region by the touch slop
            if (x >= (v.getWidth() - v.getPaddingRight() - bounds.width() - touchSlop)
                    && x <= (v.getWidth() - v.getPaddingRight() + touchSlop)
                    && y >= (v.getPaddingTop() - touchSlop)
                    && y <= (v.getHeight() - v.getPaddingBottom() + touchSlop)) {
                // show the withdraw request information of the screen that owns this listener
                WithdrawInfoTouchListener listener = (WithdrawInfoTouchListener) this;
                Context context;
                String message;
                // Type 0 means the owner is the WalletActivity itself and 1 means an
                // AffiliateFragment. Any other value is treated as a WalletFragment.
                switch (listener.type) {
                    case 0: {
                        WalletActivity activity = (WalletActivity) listener.owner;
                        context = activity;
                        message = activity.withdrawInfo;
                        break;
                    }
                    case 1: {
                        AffiliateFragment fragment = (AffiliateFragment) listener.owner;
                        context = fragment.getActivity();
                        message = fragment.withdrawRequestInfo;
                        break;
                    }
                    default: {
                        WalletFragment fragment = (WalletFragment) listener.owner;
                        context = fragment.getActivity();
                        message = fragment.withdrawRequestInfo;
                        break;
                    }
                }
                Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_msg_display);
                ((TextView) dialog.findViewById(com.appsflyer.R.id.title)).setText("Withdraw Request Information");
                TextView messageView = (TextView) dialog.findViewById(R.id.dialog_tv_message);
                Spanned spanned;
                // API 24 and later pass a mode to Html.fromHtml; older versions use the one-argument
                // Html.fromHtml.
                if (Build.VERSION.SDK_INT >= 24) {
                    spanned = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
                } else {
                    spanned = Html.fromHtml(message);
                }
                // Concatenating the Spanned with "" turns it into a plain String, so tags are
                // removed and the styling is lost before display.
                messageView.setText("" + spanned);
                dialog.show();
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A miss returns false, which leaves the touch to the view's normal handling.
        return handleDrawableTouch(v, event);
    }

}
