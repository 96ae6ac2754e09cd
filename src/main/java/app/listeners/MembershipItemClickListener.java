/*
 * Opens the membership detail screen for one row of the membership list. The row is read from the
 * shared list at click time, and the activity's isPurchase value is added under the "set" key.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.MembershipActivity;
import com.pelrorex.vijayibhawa.activity.MembershipLIstActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Opens {@link MembershipActivity} for the tapped membership item, passing the
 * item as the serializable "membership" extra.
 */
public final class MembershipItemClickListener implements View.OnClickListener {
    public final MembershipLIstActivity activity;
    /**
     * Raw list; the element at position must be Serializable, or the cast in onClick throws
     * ClassCastException.
     */
    public final List list;
    public final int position;

    public MembershipItemClickListener(MembershipLIstActivity activity, List list, int position) {
        this.activity = activity;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Context context;
        // The activity serves both as the intent's source and as the context that starts it.
        Intent intent1 = new Intent(context = activity, MembershipActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("membership", (Serializable) list.get(position));
        bundle.putString("set", activity.isPurchase);
        intent1.putExtras(bundle);
        context.startActivity(intent1);
    }
}
