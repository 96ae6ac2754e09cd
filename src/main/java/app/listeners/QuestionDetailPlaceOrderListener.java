/*
 * Opens PlaceOrder when the view is clicked. The application context only supplies the intent's
 * package, while starting through QuestionDetail places the new screen in that activity's task.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.PlaceOrder;
import com.pelrorex.vijayibhawa.activity.QuestionDetail;

public final class QuestionDetailPlaceOrderListener implements View.OnClickListener {
    public final QuestionDetail activity;

    public QuestionDetailPlaceOrderListener(QuestionDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Context applicationContext = this.activity.getApplicationContext();
        this.activity.startActivity(new Intent(applicationContext, PlaceOrder.class));
    }
}
