package com.pelrorex.vijayibhawa.models;

import java.io.Serializable;

/**
 * A way to pay offered on the payment screen: the gateway's name (PHONEPAY, PAYTM, CASHFREE...),
 * its icon, payment type and the line shown under the name (success_rate). Quick payments carry
 * the package of the UPI app they open; other gateways carry "".
 */
public class Gateway implements Serializable {
    public String name;
    public String iconUrl;
    public String paymentType;
    public String subtext;
    public String upiPackage = "";

    public Gateway(String name, String iconUrl, String paymentType, String subtext) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.paymentType = paymentType;
        this.subtext = subtext;
    }
}
