/*
 * Holds the views of one net-banking row and themes them once, at construction. The bank name
 * takes the theme's primary text color, and the radio button is tinted with the navigation-bar
 * color when checked and gray when unchecked.
 */
package app.checkout;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.ui.api.view.CFNetworkImageView;

import res.Ids;

public final class BankViewHolder extends androidx.recyclerview.widget.l_2 implements SelectableHolder {
    public final TextView nameView;
    public final RelativeLayout container;
    public final AppCompatRadioButton radioButton;

    public final CFNetworkImageView logoView;

    public BankViewHolder(View itemView, CFTheme theme) {
        super(itemView);
        container =  itemView.findViewById(Ids.nb_app);
        logoView = itemView.findViewById(Ids.app_img);
        nameView = itemView.findViewById(Ids.app_name);
        radioButton = itemView.findViewById(Ids.rb_nb);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a bad
        // theme value fails as soon as a row is created.
        int radioEnabledColor =  Color.parseColor(theme.getNavigationBarBackgroundColor());
        int radioDisabledColor = Color.GRAY;
        int primaryTextColor = Color.parseColor(theme.getPrimaryTextColor());

        int[] colors = new int[]{radioEnabledColor, radioDisabledColor};
        int[][] states = new int[][]{new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}};

        nameView.setTextColor(primaryTextColor);
        radioButton.setSupportButtonTintList(new ColorStateList(states, colors));
    }
}
