/*
 * Collects the partner application form on Affiliate_Program, checks the name length and posts the
 * form to become_partner.php through ApiHelper, with the program receiving the reply. Each trimmed
 * input is first stored in one of the program's pending fields and then read back from there into
 * the request body. Those fields keep the last submitted values after the click.
 */
package app.rewards.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.network2.ApiHelper;

import com.pelrorex.vijayibhawa.affiliate_rewards.Affiliate_Program;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

public final class BecomePartnerClickListener implements View.OnClickListener {
    public final Affiliate_Program program;

    public BecomePartnerClickListener(Affiliate_Program program) {
        this.program = program;
    }

    @Override
    public void onClick(View view) {
        // Tracing each store to its read shows that each body key still gets its matching input:
        // email reads pendingYoutube, which holds emailEditText; phone reads selectedRole, from
        // mobileEditText; description reads pendingEmail, from descriptionEditText; and the
        // instagram, telegram and youtube links read pendingTelegram, pendingDescription and
        // pendingInstagram, filled from the matching inputs.
        program.pendingEmail = program.descriptionEditText.getText().toString().trim();
        program.pendingName = program.nameEditText.getText().toString().trim();
        program.pendingTelegram = program.instagramEditText.getText().toString().trim();
        program.pendingDescription = program.telegramEditText.getText().toString().trim();
        program.pendingInstagram = program.youtubeEditText.getText().toString().trim();
        program.pendingYoutube = program.emailEditText.getText().toString().trim();
        program.selectedRole = program.mobileEditText.getText().toString().trim();
        // The check runs after trimming, so a name typed as "  abcd  " counts as 4 characters,
        // shows the error toast and sends nothing.
        if (program.pendingName.length() < 5) {
            Context context = program.getApplicationContext();
            String msg = program.getString(R.string.error_name);
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            // Values go into the body encoded, joined with "&" under the keys the server
            // reads.
            ApiHelper rewards = new ApiHelper(
                program,
                "become_partner.php",
                0,
                "user_id=" + Profile.getInstance().getUserId() + "&name=" + Uri.encode(program.pendingName) + "&email=" + Uri.encode(program.pendingYoutube) + "&phone=" + Uri.encode(program.selectedRole) + "&description=" + Uri.encode(program.pendingEmail) + "&affiliate_type=" + program.pendingMobile + "&instagram_link=" + Uri.encode(program.pendingTelegram) + "&telegram_link=" + Uri.encode(program.pendingDescription) + "&youtube_link=" + Uri.encode(program.pendingInstagram),
                true,
                program
            );
            // affiliate_type is appended from pendingMobile without Uri.encode, and this method
            // never sets it, so it carries whatever value the program already holds.
            rewards.execute();
        }
    }
}
