/*
 * Progress dialog that swaps the stock look for custom_progress_dialog_layout on a transparent
 * window background, and dims the screen behind it by 20 percent.
 */
package app.network2;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import com.vijayibhawa.R;

public final class LoadingDialog extends ProgressDialog {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_progress_dialog_layout);
        TextView title = this.findViewById(R.id.title_tv);
        // ColorDrawable(0) is fully transparent, so only the layout's own drawing shows around the
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().setDimAmount(0.2F);
    }


    public LoadingDialog(Context context) {
        super(context);
    }
}
