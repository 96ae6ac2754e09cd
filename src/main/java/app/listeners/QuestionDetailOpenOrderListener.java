/*
 * On click, opens PlaceOrder from QuestionDetail. The intent takes only its package from the
 * application context, and launching through the activity keeps PlaceOrder in that activity's
 * task.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.PlaceOrder;
import com.pelrorex.vijayibhawa.activity.QuestionDetail;

public final class QuestionDetailOpenOrderListener implements View.OnClickListener {
    public final QuestionDetail activity;

    public QuestionDetailOpenOrderListener(QuestionDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Context applicationContext = this.activity.getApplicationContext();
        this.activity.startActivity(new Intent(applicationContext, PlaceOrder.class));
    }
}
