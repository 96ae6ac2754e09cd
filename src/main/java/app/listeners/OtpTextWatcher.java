/*
 * Keeps a six-box one-time-code entry in step. Each watcher carries a box index and, on every text
 * change, reads all six digit fields that OtpActivity holds as static fields, so every watcher
 * sees the same shared boxes. Indexes 1 to 4 and the default case move focus forward when the box
 * they test holds exactly one character. From index 2 on, they also move focus back when that box
 * becomes empty. Every case then re-tints, enables or disables, and re-applies the activity's
 * verify button background. Only index 0 also presses the button itself once all six boxes are
 * filled.
 */
package app.listeners;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.content.res.ResourcesCompat;
import android.text.Editable;
import android.text.TextWatcher;

import com.pelrorex.vijayibhawa.activity.OtpActivity;
import com.vijayibhawa.R;


public final class OtpTextWatcher implements TextWatcher
{
    /**
     * Chooses the switch branch in onTextChanged. 0 is the auto-submitting case, 1 to 4 test the
     * box of the same number, and any other value, including 5 or a negative one, falls to the
     * default, which tests box 5.
     */
    public final int textBoxIndex;
    /**
     * Owner of the verify button and of the buttonBackground field, which every case overwrites.
     * The digit boxes themselves are read through the class, not through this instance.
     */
    public final OtpActivity otpActivity;

    public OtpTextWatcher(OtpActivity otpActivity, int textBoxIndex)
    {
        this.textBoxIndex = textBoxIndex;
        this.otpActivity = otpActivity;
    }

    /**
     * Left empty: all work happens in onTextChanged, once the new text is already in the box.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {
    }

    /**
     * The arguments are ignored. Each call reads the boxes' current text directly, so the outcome
     * depends only on the state of all six boxes at the moment of the change.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {
        switch (textBoxIndex)
        {
            case 0:
                // All six boxes must hold at least one character. A single empty box takes the
                // else branch, which greys and disables the button.
                if (OtpActivity.otpDigit1.getText().length() > 0 && OtpActivity.otpDigit2.getText().length() > 0 && OtpActivity.otpDigit3.getText().length() > 0 && OtpActivity.otpDigit4.getText().length() > 0 && OtpActivity.otpDigit5.getText().length() > 0 && OtpActivity.otpDigit6.getText().length() > 0)
                {
                    // The background is fetched fresh each time, tinted in place with
                    // DrawableCompat and then set back on the button, so each change replaces the
                    // tint from the previous one.
                    otpActivity.buttonBackground = otpActivity.verifyButton.getBackground();
                    // Index 0 tints with colorPrimary, while indexes 1 to 5 use buttonSecondColor
                    // for the same all-filled state.
                    DrawableCompat.setTint(otpActivity.buttonBackground, ResourcesCompat.getColor(otpActivity.getResources(), R.color.colorPrimary, null));
                    otpActivity.verifyButton.setEnabled(true);
                    otpActivity.verifyButton.setBackground(otpActivity.buttonBackground);
                    // The button is enabled first, then the activity's own click handler runs with
                    // the verify button as the view, so filling the last box under index 0 submits
                    // without a tap. Any later change that still leaves all six filled calls it
                    // again.
                    otpActivity.onClick(otpActivity.verifyButton);
                }
                else
                {
                    otpActivity.buttonBackground = otpActivity.verifyButton.getBackground();
                    // Every else branch pairs the grey tint with a disabled button, so the button
                    // looks inactive whenever any box is empty.
                    DrawableCompat.setTint(otpActivity.buttonBackground, ResourcesCompat.getColor(otpActivity.getResources(), R.color.grey, null));
                    otpActivity.verifyButton.setEnabled(false);
                    otpActivity.verifyButton.setBackground(otpActivity.buttonBackground);
                }
                break;
            // Box 1 has no previous box, so this case only moves forward: one character sends
            // focus to box 2, and an empty box 1 keeps focus.
            case 1:
                // Exactly one character is required. A change that leaves two or more characters
                // in the box moves focus nowhere.
                if (OtpActivity.otpDigit1.getText().toString().length() == 1)
                {
                    OtpActivity.otpDigit2.requestFocus();
                }
                if (OtpActivity.otpDigit1.getText().length() > 0 && OtpActivity.otpDigit2.getText().length() > 0 && OtpActivity.otpDigit3.getText().length() > 0 && OtpActivity.otpDigit4.getText().length() > 0 && OtpActivity.otpDigit5.getText().length() > 0 && OtpActivity.otpDigit6.getText().length() > 0)
                {
                    otpActivity.buttonBackground = otpActivity.verifyButton.getBackground();
                    // Unlike index 0, this branch only enables the button and does not click it.
                    DrawableCompat.setTint(otpActivity.buttonBackground, ResourcesCompat.getColor(otpActivity.getResources(), R.color.buttonSecondColor, null));
                    otpActivity.verifyButton.setEnabled(true);
                    otpActivity.verifyButton.setBackground(otpActivity.buttonBackground);
                }
                else
                {
                    otpActivity.buttonBackground = otpActivity.verifyButton.getBackground();
                    DrawableCompat.setTint(otpActivity.buttonBackground, ResourcesCompat.getColor(otpActivity.getResources(), R.color.grey, null));
                    otpActivity.verifyButton.setEnabled(false);
                    otpActivity.verifyButton.setBackground(otpActivity.buttonBackground);
                }
                break;
            // Example: typing "7" into box 2 leaves length 1 and focuses box 3; deleting it leaves
            // length 0 and focuses box 1. The same pattern shifts by one in each later case.
            case 2:
                if (OtpActivity.otpDigit2.getText().toString().length() == 1)
                {
                    OtpActivity.otpDigit3.requestFocus();
                }
                else if (OtpActivity.otpDigit2.getText().toString().length() == 0)
                {
                    OtpActivity.otpDigit1.requestFocus();
                }
                if (OtpActivity.otpDigit1.getText().length() > 0 && OtpActivity.otpDigit2.getText().length() > 0 && OtpActivity.otpDigit3.getText().length() > 0 && OtpActivity.otpDigit4.getText().length() > 0 && OtpActivity.otpDigit5.getText().length() > 0 && OtpActivity.otpDigit6.getText().length() > 0)
                {
                    otpActivity.buttonBackground = otpActivity.verifyButton.getBackground();
                    DrawableCompat.setTint(otpActivity.buttonBackground, ResourcesCompat.getColor(otpActivity.getResources(), R.color.buttonSecondColor, null));
                    otpActivity.verifyButton.setEnabled(true);
                    otpActivity.verifyButton.setBackground(otpActivity.buttonBackground);
                }
                else
                {
                    otpActivity.buttonBackground = otpActivity.verifyButton.getBackground();
                    DrawableCompat.setTint(otpActivity.buttonBackground, ResourcesCompat.getColor(otpActivity.getResources(), R.color.grey, null));
                    otpActivity.verifyButton.setEnabled(false);
                    otpActivity.verifyButton.setBackground(otpActivity.buttonBackground);
                }
                break;
            case 3:
                if (OtpActivity.otpDigit3.getText().toString().length() == 1)
                {
                    OtpActivity.otpDigit4.requestFocus();
                }
                else if (OtpActivity.otpDigit3.getText().toString().length() == 0)
                {
                    OtpActivity.otpDigit2.requestFocus();
                }
                if (OtpActivity.otpDigit1.getText().length() > 0 && OtpActivity.otpDigit2.getText().length() > 0 && OtpActivity.otpDigit3.getText().length() > 0 && OtpActivity.otpDigit4.getText().length() > 0 && OtpActivity.otpDigit5.getText().length() > 0 && OtpActivity.otpDigit6.getText().length() > 0)
                {
                    otpActivity.buttonBackground = otpActivity.verifyButton.getBackground();
                    DrawableCompat.setTint(otpActivity.buttonBackground, ResourcesCompat.getColor(otpActivity.getResources(), R.color.buttonSecondColor, null));
                    otpActivity.verifyButton.setEnabled(true);
                    otpActivity.verifyButton.setBackground(otpActivity.buttonBackground);
                }
                else
                {
                    otpActivity.buttonBackground = otpActivity.verifyButton.getBackground();
                    DrawableCompat.setTint(otpActivity.buttonBackground, ResourcesCompat.getColor(otpActivity.getResources(), R.color.grey, null));
                    otpActivity.verifyButton.setEnabled(false);
                    otpActivity.verifyButton.setBackground(otpActivity.buttonBackground);
                }
                break;
            // Box 4 sends focus on to box 5 when it holds one character and back to box 3 when it
            // empties.
            case 4:
                if (OtpActivity.otpDigit4.getText().toString().length() == 1)
                {
                    OtpActivity.otpDigit5.requestFocus();
                }
                else if (OtpActivity.otpDigit4.getText().toString().length() == 0)
                {
                    OtpActivity.otpDigit3.requestFocus();
                }
                if (OtpActivity.otpDigit1.getText().length() > 0 && OtpActivity.otpDigit2.getText().length() > 0 && OtpActivity.otpDigit3.getText().length() > 0 && OtpActivity.otpDigit4.getText().length() > 0 && OtpActivity.otpDigit5.getText().length() > 0 && OtpActivity.otpDigit6.getText().length() > 0)
                {
                    otpActivity.buttonBackground = otpActivity.verifyButton.getBackground();
                    DrawableCompat.setTint(otpActivity.buttonBackground, ResourcesCompat.getColor(otpActivity.getResources(), R.color.buttonSecondColor, null));
                    otpActivity.verifyButton.setEnabled(true);
                    otpActivity.verifyButton.setBackground(otpActivity.buttonBackground);
                }
                else
                {
                    otpActivity.buttonBackground = otpActivity.verifyButton.getBackground();
                    DrawableCompat.setTint(otpActivity.buttonBackground, ResourcesCompat.getColor(otpActivity.getResources(), R.color.grey, null));
                    otpActivity.verifyButton.setEnabled(false);
                    otpActivity.verifyButton.setBackground(otpActivity.buttonBackground);
                }
                break;
            // The default case serves box 5: one character moves focus to box 6, and an empty box
            // 5 moves it back to box 4. No case here moves focus out of box 6.
            default:
                if (OtpActivity.otpDigit5.getText().toString().length() == 1)
                {
                    OtpActivity.otpDigit6.requestFocus();
                }
                else if (OtpActivity.otpDigit5.getText().toString().length() == 0)
                {
                    OtpActivity.otpDigit4.requestFocus();
                }
                if (OtpActivity.otpDigit1.getText().length() > 0 && OtpActivity.otpDigit2.getText().length() > 0 && OtpActivity.otpDigit3.getText().length() > 0 && OtpActivity.otpDigit4.getText().length() > 0 && OtpActivity.otpDigit5.getText().length() > 0 && OtpActivity.otpDigit6.getText().length() > 0)
                {
                    otpActivity.buttonBackground = otpActivity.verifyButton.getBackground();
                    DrawableCompat.setTint(otpActivity.buttonBackground, ResourcesCompat.getColor(otpActivity.getResources(), R.color.buttonSecondColor, null));
                    otpActivity.verifyButton.setEnabled(true);
                    otpActivity.verifyButton.setBackground(otpActivity.buttonBackground);
                }
                else
                {
                    otpActivity.buttonBackground = otpActivity.verifyButton.getBackground();
                    DrawableCompat.setTint(otpActivity.buttonBackground, ResourcesCompat.getColor(otpActivity.getResources(), R.color.grey, null));
                    otpActivity.verifyButton.setEnabled(false);
                    otpActivity.verifyButton.setBackground(otpActivity.buttonBackground);
                }
                break;
        }
    }

    /**
     * Left empty, so clearing or completing a box is handled only by the onTextChanged pass above.
     */
    @Override
    public void afterTextChanged(Editable editable)
    {
    }
}
