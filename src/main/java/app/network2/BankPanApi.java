package app.network2;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import ni.h_2;

import pi.i_2;
import pi.l_2;
import pi.o_2;
import pi.q_2;

/**
 * Both calls post multipart forms to the same endpoint. They differ only in their form parts, and
 * each carries its own type part.
 */
public interface BankPanApi {

    /**
     * Bank upload: one file part plus the account fields, sent with the same two headers as the
     * PAN upload.
     */
    @l_2
    @o_2("update_bank_details.php")
    h_2 uploadBankDetails(
            @i_2("default_user") String default_user,
            @i_2("Test-Header") String testHeader,
            @q_2 MultipartBody.Part file,
            @q_2("user_id") RequestBody user_id,

            @q_2("bank_name") RequestBody bank_name,
            @q_2("account_no") RequestBody account_no,
            @q_2("re_account_no") RequestBody re_account_no,
            @q_2("ifcs_code") RequestBody ifcs_code,
            @q_2("account_type") RequestBody account_type,

            @q_2("type") RequestBody type
    );

    /**
     * PAN upload: one file part plus the PAN fields, including date of birth and state.
     */
    @l_2
    @o_2("update_bank_details.php")
    h_2 uploadPanDetails(
            @i_2("default_user") String default_user,
            @i_2("Test-Header") String testHeader,
            @q_2 MultipartBody.Part file,
            @q_2("user_id") RequestBody user_id,
            @q_2("pan_name") RequestBody pan_name,
            @q_2("pan_number") RequestBody pan_number,
            @q_2("pan_dob") RequestBody pan_dob,
            @q_2("pan_state") RequestBody pan_state,
            @q_2("type") RequestBody type
    );
}
