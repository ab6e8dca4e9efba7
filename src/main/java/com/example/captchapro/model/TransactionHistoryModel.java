package com.example.captchapro.model;

/**
 * One coin transaction, filled by Gson; JSON keys match the field names.
 */
public class TransactionHistoryModel {
    private long id;
    private String userAction;
    private String coins;
    private String created_at;

    public long getId() {
        return id;
    }

    public String getUserAction() {
        return userAction;
    }

    public String getCoins() {
        return coins;
    }

    public String getCreated_at() {
        return created_at;
    }
}
