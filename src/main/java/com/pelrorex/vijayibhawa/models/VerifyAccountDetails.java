package com.pelrorex.vijayibhawa.models;

import java.io.Serializable;

/**
 * The user's verification state (verification_details of get_user_verification_details.php and
 * profile_details.php): e-mail, mobile, Paytm number, PAN, bank account and Aadhaar. The status
 * fields hold the server's text, e.g. "SUCCESS", "PENDING" or "FAILED".
 */
public class VerifyAccountDetails implements Serializable {
    public String isVerifyEmail;
    public String isVerifyMobile;
    public String isVerifyPaytm;
    public String paytmNumber;

    public String panName;
    public String panNo;
    public String panDob;
    public String panState;
    public String panIsVerify;
    public String panVerifyMsg;

    public String bankName;
    public String accountNo;
    public String ifsc;
    public String isBankVerify;
    public String bankVerifyMsg;

    public boolean isAadharVerify;
    public String aadharNumber;

    public VerifyAccountDetails() {
    }
}
