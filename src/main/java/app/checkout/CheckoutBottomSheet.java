/*
 * Bottom-sheet dialog that shows one of two payment screens, chosen by the constructor that built
 * it. The list constructor sets mode 0, a net-banking bank picker, and the QuickCheckoutData
 * constructor sets mode 1, a quick-checkout list. onCreate inflates the matching layout, finds its
 * views into shared fields whose concrete types differ by mode, themes them, and wires an adapter
 * plus click, text and focus listeners. In both modes the pay button starts disabled. In mode 0 a
 * bank click enables it and leaves a NetBankingTag on it, which ViewClickHandler type 0 turns into
 * a payment.
 */
package app.checkout;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.n2_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.params.OrderDetails;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.b0_2;
import compat.ResourceCache;
import compat.ResourceLoader;
import config.Settings;
import decoration.DividerDecoration;
import payments.QuickCheckoutData;
import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Styles;
import sheets.SheetDialog;
import storage.KeyValueStore;
import theming.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

public final class CheckoutBottomSheet extends SheetDialog {
    public static final int ID = 0;

    public final CFTheme theme;

    /**
     * Holds the OrderDetails passed in; it is given to ErrorReporter.applyTheme together with
     * theme when the pay button is styled.
     */
    public final OrderDetails cfTheme;

    /**
     * 0 selects the net-banking layout and 1 selects quick checkout; onCreate's switch treats any
     * value other than 0 as quick checkout.
     */
    public final int mode;

    /**
     * A List of bank PaymentOptions in mode 0 and a QuickCheckoutData in mode 1; onCreate casts it
     * according to mode.
     */
    public final Object data;

    public RecyclerView recyclerView;

    public MaterialButton payButton;

    public View titleView;

    /**
     * Holds the NetBankingAdapter in mode 0 and the quick-checkout message TextView in mode 1, so
     * every cast on it must match mode.
     */
    public Object messageView;

    /**
     * A TextInputEditText for typing a bank name in mode 0 and a clickable show-others TextView in
     * mode 1; titleView is likewise a TextInputLayout in mode 0 and a TextView in mode 1.
     */
    public TextView othersView;

    /**
     * The checkout activity; ViewClickHandler type 0 casts it back to hand over the net-banking
     * payment.
     */
    public final Object activity;

    public CheckoutBottomSheet(CashfreeNativeCheckoutActivity context, ArrayList list, OrderDetails theme, CFTheme cFTheme, CashfreeNativeCheckoutActivity activity) {
        super(context, Styles.CFBottomSheetDialog);
        mode = 0;

        this.data = list;
        this.activity = activity;
        this.cfTheme = theme;
        this.theme = cFTheme;
    }

    public CheckoutBottomSheet(CashfreeNativeCheckoutActivity context, QuickCheckoutData quickCheckoutData, OrderDetails theme, CFTheme cFTheme, CashfreeNativeCheckoutActivity activity) {
        super(context, Styles.CFBottomSheetDialog);
        this.mode = 1;
        this.data = quickCheckoutData;
        this.cfTheme = theme;
        this.theme = cFTheme;
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int navBgColor;
        int disabledColor = 0;
        int primaryColor;
        switch (mode) {
        case 0: {
            super.onCreate(savedInstanceState);
            setContentView(Layouts.cf_dialog_nb);
            titleView = findViewById(Ids.til_nb_bank_name);
            othersView = findViewById(Ids.tie_nb_bank_name);
            recyclerView = findViewById(Ids.nb_rv);
            payButton = findViewById(Ids.btn_pay);
            ErrorReporter.applyTheme(payButton, cfTheme, theme);

            // The navigation-bar color serves as the accent for the input box stroke and for the
            // enabled hint; a disabled hint falls back to gray.
            navBgColor  = Color.parseColor(theme.getNavigationBarBackgroundColor());
            disabledColor = Color.GRAY;

            int[] colors = new int[]{navBgColor, disabledColor};
            int[][] states = new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};

            ((TextInputLayout)titleView).setBoxStrokeColor(navBgColor);
            ((TextInputLayout)titleView).setHintTextColor(new ColorStateList(states, colors));

            setCancelable(true);
            setCanceledOnTouchOutside(true);
            // Stays disabled until BankItemClickListener puts a NetBankingTag on the button and
            // enables it, so the pay handler has a tag to read.
            payButton.setEnabled(false);

            NetBankingAdapter netBankingAdapter = new NetBankingAdapter(theme,
                    new b0_2(this, 5));
            messageView = netBankingAdapter;
            List list = (List)data;
            // Replaces any earlier contents with the supplied list before the adapter is attached
            // to the RecyclerView.
            netBankingAdapter.banks.clear();
            netBankingAdapter.banks.addAll(list);
            netBankingAdapter.d();
            recyclerView.setAdapter((NetBankingAdapter)messageView);
            payButton.setOnClickListener(new ViewClickHandler(this, 0));
            ((TextInputEditText) othersView).addTextChangedListener(new n2_2(this, 1));
            ((TextInputEditText) othersView).setOnFocusChangeListener(new FocusChangeHandler(this, 0));

            setOnShowListener(new DialogShowListener(0));
            break;
        }
        default: {
            super.onCreate(savedInstanceState);
            ((KeyValueStore) Settings.shared.store).put("quick_checkout_shown", String.valueOf(true));

            setContentView(Layouts.cf_dialog_quick_checkout);
            recyclerView = findViewById(Ids.rv_quick_checkout);
            othersView = findViewById(Ids.tv_show_others);
            payButton = findViewById(Ids.btn_pay);
            titleView = findViewById(Ids.tv_quick_title);
            messageView = findViewById(Ids.tv_quick_message);
            payButton.setEnabled(false);

            final QuickCheckoutData quickCheckoutData = (QuickCheckoutData) data;

            QuickCheckoutAdapter quickCheckoutAdapter = new QuickCheckoutAdapter(theme, quickCheckoutData,
                    new b0_2(this, 6));

            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            recyclerView.setAdapter(quickCheckoutAdapter);

            quickCheckoutAdapter.expanded = true;

            ErrorReporter.applyTheme(payButton, cfTheme, theme);

            primaryColor = Color.parseColor(theme.getPrimaryTextColor());
            navBgColor  = Color.parseColor(theme.getNavigationBarBackgroundColor());
            disabledColor = Color.GRAY;

            // The title and message use the primary text color, while the show-others link uses
            // the navigation-bar color; each turns gray when disabled.
            int[] colors = new int[]{primaryColor, disabledColor};
            int[] colorsNavBg = new int[]{navBgColor, disabledColor};
            int[][] states = new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};

            ColorStateList primaryColorStateList = new ColorStateList(states, colors);
            ColorStateList HintTextColor = new ColorStateList(states, colorsNavBg);

            ((TextView) othersView).setTextColor(HintTextColor);
            ((TextView) titleView).setTextColor(primaryColorStateList);
            ((TextView) messageView).setTextColor(primaryColorStateList);

            DividerDecoration dividerDecoration = new DividerDecoration(getContext(), 1);
            Resources resources = getContext().getResources();
            int id = Drawables.cf_quick_checkout_divider;
            Resources.Theme curTheme = getContext().getTheme();
            ThreadLocal cache = ResourceCache.cache;

            // The divider drawable is used only when it resolves; otherwise the decoration keeps
            // the divider it was built with.
            Drawable divider = ResourceLoader.getDrawable(resources, id, curTheme);
            if (divider != null) {
                dividerDecoration.divider = divider;
            }
            recyclerView.g(dividerDecoration);

            ((TextView) othersView).setOnClickListener(new ActionClickListener(this, 0));
            payButton.setOnClickListener(new ActionClickListener(this, 1));

            break;
        }
        }
    }
}
