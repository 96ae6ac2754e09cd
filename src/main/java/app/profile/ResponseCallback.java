/*
 * Retrofit callback for document uploads, shared by two fragments; kind selects which one owner
 * is. Kind 0 treats owner as BankDetailsFragment, and every other kind treats it as
 * PanVerifyFragment. onResponse turns a non-2xx HTTP code, an unreadable body, invalid JSON or a
 * status other than "200" into an exception and routes it to onFailure. Every outcome therefore
 * ends with the owner's progress bar hidden and a toast shown.
 */
package app.profile;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseCallback implements Callback<ResponseBody> {
    /**
     * Must match the owner's actual type, because both methods cast owner to the fragment that
     * kind names without checking.
     */
    public final int kind;
    public final Fragment owner;

    public ResponseCallback(int kind, Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable throwable) {
        int kind = this.kind;
        Fragment owner = this.owner;
        switch (kind) {
            case 0:
                BankDetailsFragment bankDetailsFragment = (BankDetailsFragment) owner;
                // Brings back the submit button hidden when the upload started.
                bankDetailsFragment.submitButton.setVisibility(View.VISIBLE);
                bankDetailsFragment.progressBar.setVisibility(View.GONE);
                // The toast text is "ERROR" directly followed by the throwable's message, for
                // example "ERRORHTTP 500" for a server error converted in onResponse.
                Toast.makeText(bankDetailsFragment.getContext(), "ERROR" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("responsedocument", "ERROR FOUND " + throwable.getMessage());
                return;
            default:
                // The default branch covers every non-zero kind, and it leaves the PAN fragment's
                // buttons untouched.
                PanVerifyFragment panVerifyFragment = (PanVerifyFragment) owner;
                Toast.makeText(panVerifyFragment.getContext(), "ERROR" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                panVerifyFragment.progressBar.setVisibility(View.GONE);
                Log.d("responsedocument", "ERROR FOUND " + throwable.getMessage());
                return;
        }
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        String reply;
        try {
            // isSuccessful means a code from 200 to 299. A 404, for example, becomes the message
            // "HTTP 404".
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // The body is read once in full into reply, which the success branches later log.
            reply = ((ResponseBody) response.body()).string();
            // A refused upload is answered with a status other than "200" and the reason in msg.
            JSONObject json = new JSONObject(reply);
            if (!json.getString("status").equals("200")) {
                throw new IOException(json.getString("msg"));
            }
        } catch (IOException | JSONException e) {
            // Passing the same call reuses the failure handling, so a refused upload shows the
            // server's msg after "ERROR".
            onFailure(call, e);
            return;
        }
        int kind = this.kind;
        Fragment owner = this.owner;
        switch (kind) {
            case 0:
                BankDetailsFragment bankDetailsFragment = (BankDetailsFragment) owner;
                Toast.makeText(bankDetailsFragment.getContext(), "Bank Details Submit successfully", Toast.LENGTH_SHORT).show();
                // Brings submit back, which onActivityResult hid when the upload started.
                bankDetailsFragment.submitButton.setVisibility(View.VISIBLE);
                bankDetailsFragment.progressBar.setVisibility(View.GONE);
                Log.d("responsedocuments", "Res " + reply);
                return;
            default:
                PanVerifyFragment panVerifyFragment = (PanVerifyFragment) owner;
                Toast.makeText(panVerifyFragment.getContext(), "Pen Card Details Submit successfully", Toast.LENGTH_SHORT).show();
                panVerifyFragment.progressBar.setVisibility(View.GONE);
                Log.d("responsedocuments", "Res " + reply);
                return;
        }
    }
}
