/*
 * Reads digits from incoming SMS messages and types them, one per box, into six shared EditText
 * fields. For each message part it takes the first run of digits and writes its characters in
 * order into otpField1 to otpField6. The fields are static, so the screen showing them must assign
 * them before a message arrives. Any exception, such as one from a null field, is caught and
 * printed, and the receiver then returns normally.
 */
package com.pelrorex.vijayibhawa.broadCastReciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OTP_Receiver extends BroadcastReceiver {
    /**
     * These are shared static references, so whichever screen assigns them last receives the
     * digits.
     */
    public static EditText otpField1, otpField2, otpField3, otpField4, otpField5,otpField6 ;

    /**
     * The constructor is kept public and takes no arguments so the system can create the receiver
     * itself.
     */
    public OTP_Receiver(){
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            String smsBody = "";
            // Rebuilds the message parts carried by the SMS intent, and each part is scanned on
            // its own.
            SmsMessage[] sms = Telephony.Sms.Intents.getMessagesFromIntent(intent);
            for (SmsMessage smsMessage : sms) {
                String message = smsMessage.getMessageBody();
                // The pattern \d+ matches one or more digits, so find() yields the first whole
                // digit run, for example "123456" from "Code 123456 valid 10 min".
                Pattern p = Pattern.compile("\\d+");
                Matcher m = p.matcher(message);
                if (!message.toLowerCase().trim().contains("  ".toLowerCase().trim())) {
                    System.out.println("I found the keyword");
                } else {

                    System.out.println("not found");
                    String otpCode = message.replaceAll("[^0-9]", "");

                    // Only the first digit run is kept; a part with no digits leaves smsBody as it
                    // was.
                    if (m.find()) {
                        smsBody = m.group();
                    }

                    // The loop runs for the length of smsBody; positions past six are ignored. Example: "482913" fills
                    // fields one to six.
                    for (int number = 0; number < smsBody.length(); number++) {
                        char digit = smsBody.charAt(number);
                        if (number == 0) {
                            otpField1.setText(String.valueOf(digit));
                        } else if (number == 1) {
                            otpField2.setText(String.valueOf(digit));
                        } else if (number == 2) {
                            otpField3.setText(String.valueOf(digit));
                        } else if (number == 3) {
                            otpField4.setText(String.valueOf(digit));
                        } else if (number == 4) {
                            otpField5.setText(String.valueOf(digit));
                        } else if (number == 5) {
                            otpField6.setText(String.valueOf(digit));
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Errors are only logged, so no field is cleared and digits written before the failure
            // stay in their boxes.
            e.printStackTrace();
            System.out.println(">>>>" + e.getMessage());

        }
    }
}
