/*
 * Yes/No confirmation dialog. onCreate inflates the exit layout and colors both buttons with the
 * theme's button background color, turning gray when disabled. It colors the title and message
 * with the primary text color, then gives each button a DialogButtonClickListener. No (action 0)
 * only closes the dialog; Yes (action 1) calls the ActionCallback passed to the constructor and
 * then closes it.
 */
package app.checkout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import com.cashfree.pg.core.api.CFTheme;
import com.google.android.material.button.MaterialButton;
import dialogs.CompatDialog;
import listeners.DialogListener;
import payments.ActionCallback;
import res.Ids;
import res.Layouts;

public final class ExitConfirmDialog extends CompatDialog {
    public final CFTheme theme;

    /**
     * Typed as DialogListener but set only from the constructor's ActionCallback;
     * DialogButtonClickListener casts it back to ActionCallback for the Yes action.
     */
    public final DialogListener listener;

    public MaterialButton noButton;
    public MaterialButton yesButton;
    public AppCompatTextView messageView;
    public AppCompatTextView titleView;

    public ExitConfirmDialog(
            Context context,
            CFTheme theme,
            ActionCallback listener) {
        super(context, 0);
        this.listener = listener;
        this.theme = theme;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Layouts.cf_dialog_exit);

        noButton = findViewById(Ids.btn_no);
        yesButton = findViewById(Ids.btn_yes);
        titleView = findViewById(Ids.tv_title);
        messageView = findViewById(Ids.tv_message);

        // parseColor throws on a malformed theme color, so the dialog fails inside onCreate before
        // any listener is attached.
        int buttonEnabledColor = Color.parseColor(theme.getButtonBackgroundColor());
        int buttonDisabledColor = Color.GRAY;
        int primaryTextColor = Color.parseColor(theme.getPrimaryTextColor());

        int[] colors = new int[]{buttonEnabledColor, buttonDisabledColor};
        int[][] states = new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};

        ColorStateList secondaryColorStateList = new ColorStateList(states, colors);

        yesButton.setTextColor(secondaryColorStateList);
        noButton.setTextColor(secondaryColorStateList);
        titleView.setTextColor(primaryTextColor);
        messageView.setTextColor(primaryTextColor);

        if (noButton != null) {
            noButton.setOnClickListener(new DialogButtonClickListener(this, 0));
        }

        if (yesButton != null) {
            yesButton.setOnClickListener(new DialogButtonClickListener(this, 1));
        }
    }
}
