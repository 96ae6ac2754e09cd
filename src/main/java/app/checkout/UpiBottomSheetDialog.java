/*
 * Bottom sheet that lists UPI apps. onCreate inflates the UPI layout, themes the pay button, fills
 * an UpiAppsAdapter with the app list, attaches it, and lets back or an outside touch cancel the
 * sheet. The pay button's ViewClickHandler type 3 reads the UpiTag on the button, builds a
 * UPI_INTENT PaymentRequest and submits it through selectionCallback's activity before dismissing.
 * The show listener of type 1 passes the Material bottom-sheet frame to BottomSheetBehavior when
 * the dialog appears.
 */
package app.checkout;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.params.OrderDetails;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.messaging.b0_2;
import payments.ActionCallback;
import res.Ids;
import res.Layouts;
import sheets.SheetDialog;
import theming.ErrorReporter;

import java.util.ArrayList;

public final class UpiBottomSheetDialog extends SheetDialog {

    public static final int ID = 0;

    public final ArrayList upiApps;

    public final CFTheme cfTheme;

    public final ActionCallback selectionCallback;

    /**
     * Holds the OrderDetails; it is passed together with cfTheme to ErrorReporter.applyTheme.
     */
    public final OrderDetails theme;

    public MaterialButton payButton;

    public UpiBottomSheetDialog(
            CashfreeNativeCheckoutActivity context,
            ArrayList dataItemList,
            OrderDetails theme,
            CFTheme cFTheme,
            ActionCallback clickListener) {
        super(context);
        this.upiApps = dataItemList;
        this.selectionCallback = clickListener;
        this.theme = theme;
        this.cfTheme = cFTheme;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.cf_dialog_upi);
        payButton = findViewById(Ids.btn_pay);
        ErrorReporter.applyTheme(payButton, theme, cfTheme);

        UpiAppsAdapter upiAppsAdapter =
                new UpiAppsAdapter(
                        cfTheme,
                        new b0_2(this, 7));

        payButton.setOnClickListener(new ViewClickHandler(this, 3));

        // The adapter takes the list itself and its bound-holder set is emptied before it is
        // attached to the RecyclerView.
        upiAppsAdapter.apps = upiApps;
        upiAppsAdapter.boundHolders.clear();
        upiAppsAdapter.d();

        RecyclerView upi_rv = findViewById(Ids.upi_rv);
        upi_rv.setAdapter(upiAppsAdapter);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        setOnShowListener(new DialogShowListener(1));
    }
}
