package com.example.captchapro.model;

/**
 * One payout request, filled by Gson; JSON keys match the field names.
 */
public class PaymentHistoryModel {
    private String method;
    private String coins;
    private String status;
    private String created_at;

    public String getMethod() {
        return method;
    }

    public String getCoins() {
        return coins;
    }

    public String getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
    }
}
