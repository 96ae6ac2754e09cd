package com.daltemex.sdk.upi;

import android.util.SparseIntArray;

import androidx.databinding.a_2;

import resources.TransactionBlock;

public class DataBinderMapperImpl extends a_2 {

    /**
     * Binding index for the mock payment layout; used only as the value in the static lookup.
     */
    final static int LAYOUT_MOCKPAYMENTACTIVITY = 1;

    static {
        // Lookup from the layout resource id to its binding index; the table itself is not kept.
        new SparseIntArray(1).put(TransactionBlock.layout_mock_payment_activity, LAYOUT_MOCKPAYMENTACTIVITY);
    }

    public DataBinderMapperImpl() {
        super(0);
    }
}
