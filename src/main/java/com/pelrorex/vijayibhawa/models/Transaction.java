package com.pelrorex.vijayibhawa.models;

import java.io.Serializable;

/**
 * One wallet transaction: id (txn_id), date (txn_dt), amount (txn_amt), status (txn_status, e.g.
 * DEBIT), type (txn_type) and the server's message for it (txn_msg).
 */
public class Transaction implements Serializable {
    public String id;
    public String date;
    public double amount;
    public String status;
    public String type;
    public String message = "";

    public Transaction(String id, String date, double amount, String status, String type) {
        this.id = id;
        this.date = date;
        this.amount = amount;
        this.status = status;
        this.type = type;
    }
}
