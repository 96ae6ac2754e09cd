/*
 * Keeps the add-cash screen's state and buttons in step with the typed amount, with the mode
 * chosen at construction picking the behaviour. Mode 0 acts only in onTextChanged: it reads
 * balanceEdit, tints and enables proceedButton, and fills the tax, deposit and balance views. Any
 * other mode does two things. In afterTextChanged it parses the text into activity.amount and
 * relabels addCashButton. In onTextChanged it drops a pending preset-amount selection and any
 * applied promo code. All state lives in fields of the shared AddCashActivity, where the payment
 * click listener later reads activity.amount.
 */
package app.listeners;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.content.res.ResourcesCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.pelrorex.vijayibhawa.activity.AddCashActivity;
import com.pelrorex.vijayibhawa.models.ChooseAmount;
import com.vijayibhawa.R;

public final class AddCashAmountWatcher implements TextWatcher {
    /**
     * Selects the branch in every callback: 0 is the balance-field branch, and every other value
     * is the amount-label and selection-clearing branch.
     */
    public final int mode;
    public final AddCashActivity activity;

    public AddCashAmountWatcher(AddCashActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    // ========== amount text watcher ==========
    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                break;
            default:
                try {
                    // Text that is empty, non-numeric or outside int range goes to the catch,
                    // which leaves amount at 0 and disables the button until the enable below.
                    this.activity.amount = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    this.activity.amount = 0;
                    this.activity.addCashButton.setEnabled(false);
                }

                this.activity.addCashButton.setVisibility(View.GONE);

                TextView textView = this.activity.addCashButton;
                StringBuilder builder = new StringBuilder("Continue to Add Cash ");
                // Built from the int, so it is always a plain integer string such as "250"; the
                // float parse turns that into "250.0", giving the label "Continue to Add Cash ₹
                // 250.0".
                String amount = "" + this.activity.amount;

                StringBuilder amountText = new StringBuilder("\u20B9 ");
                String formattedAmount;

                if (amount != null && amount != "" && amount.length() >= 1 && !amount.equalsIgnoreCase(
                        "null")) {
                    try {
                        float amountVal = Float.valueOf(amount);
                        formattedAmount = String.format("%.1f", amountVal);
                    } catch (NumberFormatException e) {
                        formattedAmount = String.format("%.1f", amount);
                    }
                } else
                    formattedAmount = "0.0";

                textView.setText(builder.append(amountText.append(formattedAmount).toString()).toString());

                // Re-enables after any earlier disable, so only the empty-text check below leaves
                // the button disabled; non-empty text that failed to parse still ends with the
                // button enabled.
                this.activity.addCashButton.setEnabled(true);

                if (s.length() == 0) {
                    this.activity.addCashButton.setEnabled(false);
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:
                // Reads balanceEdit itself rather than the changed text s, so the branch reflects
                // the field's full current content.
                if (this.activity.balanceEdit.getText().length() > 0) {
                    // The background drawable is tinted in place, kept on
                    // activity.buttonBackground, and then set back on the button.
                    this.activity.buttonBackground = this.activity.proceedButton.getBackground();
                    int colorCode = ResourcesCompat.getColor(this.activity.getResources(), R.color.new_login_with, null);
                    DrawableCompat.setTint(this.activity.buttonBackground,
                            colorCode);
                    this.activity.proceedButton.setEnabled(true);
                    this.activity.proceedButton.setBackground(this.activity.buttonBackground);

                    double totalAmount = Double.valueOf(this.activity.balanceEdit.getText().toString());
                    // butAmount is 0.21875 of the total and the deposit is the remaining 0.78125;
                    // for 100 the views show ₹21.88 and ₹78.13, because %.2f rounds 21.875 and
                    // 78.125 half up.
                    double butAmount = totalAmount - 0.78125 * totalAmount;
                    double spAmount = totalAmount * 0.00000;
                    Log.d("AddCashActivity ", ":::: Amount " + totalAmount + "  Percentage " + butAmount + "   " + spAmount);
                    String formattedGst = String.format("%.2f", butAmount);
                    String formattedDeposit= String.format("%.2f", (totalAmount-butAmount));
                    this.activity.gstAmountView.setText("₹" + formattedGst);
                    this.activity.gstAmountView2.setText("₹" + formattedGst);
                    this.activity.depositView.setText("₹" + formattedDeposit);
                    System.out.println("28% of the given amount is: " + butAmount);
                    // The raw text, not the parsed number, goes into all three balance views, so
                    // "100" shows as ₹100.
                    this.activity.balanceView.setText("₹" + this.activity.balanceEdit.getText().toString());
                    this.activity.balanceView2.setText("₹" + this.activity.balanceEdit.getText().toString());
                    this.activity.balanceView3.setText("₹" + this.activity.balanceEdit.getText().toString());
                } else {
                    // With an empty field the button gets a grey tint and is disabled, while the
                    // amount views keep whatever the last non-empty text wrote.
                    this.activity.buttonBackground = this.activity.proceedButton.getBackground();
                    int colorCode = ResourcesCompat.getColor(this.activity.getResources(), R.color.grey, null);
                    DrawableCompat.setTint(this.activity.buttonBackground, colorCode);
                    this.activity.proceedButton.setEnabled(false);
                    this.activity.proceedButton.setBackground(this.activity.buttonBackground);
                }
                break;
            default:
                // A preset amount selection is cleared only when both flags are set, and isPending
                // is reset so that later keystrokes skip this block.
                if (this.activity.isProcessing && this.activity.isPending) {
                    int amountArraySelectedIndex;
                    // Finds the first selected ChooseAmount, unselects it and stops, so at most
                    // one entry is cleared per change.
                    for (amountArraySelectedIndex = 0;
                         amountArraySelectedIndex < this.activity.amounts.size(); amountArraySelectedIndex++) {
                        if (((ChooseAmount) this.activity.amounts.get(amountArraySelectedIndex)).selected) {
                            ((ChooseAmount) this.activity.amounts.get(amountArraySelectedIndex)).selected = false;
                            break;
                        }
                    }
                    // When nothing was selected the loop ends with the index equal to the size,
                    // for example 4 of 4, and it becomes -1 before being passed to
                    // notifyItemChanged.
                    if (amountArraySelectedIndex == this.activity.amounts.size()) {
                        amountArraySelectedIndex = -1;
                    }
                    this.activity.amountAdapter.notifyItemChanged(amountArraySelectedIndex);
                    this.activity.isPending = false;
                }
                // Any amount edit clears an applied promo code through the activity's static
                // helper; that code was applied with the earlier amount sent as txn_amt.
                if (this.activity.appliedPromoCode.length() > 0) {
                    AddCashActivity.clearSelectedPromo(this.activity);
                }
                break;
        }
    }
}
