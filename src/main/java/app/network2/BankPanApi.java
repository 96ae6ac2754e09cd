/*
 * Declares two Retrofit multipart POST calls to the same update_bank_details.php endpoint: one
 * carries bank account fields and the other carries PAN fields. Each call also has one file part
 * and a type part. Callers build every RequestBody and the MultipartBody.Part themselves, pass
 * both header values on each call, and run the returned Call.
 */
package app.network2;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface BankPanApi {

    /**
     * The file part's annotation has no name, so the MultipartBody.Part passed in must carry its
     * own form-data name.
     */
    @Multipart
    @POST("update_bank_details.php")
    Call<ResponseBody> uploadBankDetails(
            @Header("default_user") String default_user,
            @Header("Test-Header") String testHeader,
            @Part MultipartBody.Part file,
            @Part("user_id") RequestBody user_id,

            @Part("bank_name") RequestBody bank_name,
            @Part("account_no") RequestBody account_no,
            @Part("re_account_no") RequestBody re_account_no,
            @Part("ifcs_code") RequestBody ifcs_code,
            @Part("account_type") RequestBody account_type,

            @Part("type") RequestBody type
    );

    /**
     * Uses the same endpoint as uploadBankDetails. On the wire, the two requests differ only in
     * their part names and in the value sent in type.
     */
    @Multipart
    @POST("update_bank_details.php")
    Call<ResponseBody> uploadPanDetails(
            @Header("default_user") String default_user,
            @Header("Test-Header") String testHeader,
            @Part MultipartBody.Part file,
            @Part("user_id") RequestBody user_id,
            @Part("pan_name") RequestBody pan_name,
            @Part("pan_number") RequestBody pan_number,
            @Part("pan_dob") RequestBody pan_dob,
            @Part("pan_state") RequestBody pan_state,
            @Part("type") RequestBody type
    );
}
