package com.pelrorex.vijayibhawa.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of one-digit OTP boxes (EditText children, each tagged with its index). The key listener
 * of the boxes (OtpBackspaceListener) keeps here the index of the box in use and whether it is
 * moving the focus or clearing a box itself.
 */
public class CustomEntryEdittext extends LinearLayout {
    public int currentBoxIndex;
    public boolean isUpdating;

    public CustomEntryEdittext(Context context) {
        super(context);
    }

    public CustomEntryEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEntryEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
