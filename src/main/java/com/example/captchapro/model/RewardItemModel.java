/*
 * Mutable record with public id, method_image and method_name fields; getName and setName read and
 * write method_name, so accessor and field names differ.
 */
package com.example.captchapro.model;

public class RewardItemModel {
    public int id;
    public String method_image;
    public String method_name;

    public String getName() {
        return method_name;
    }

    public void setName(String name) {
        this.method_name = name;
    }

    public String getMethod_image() {
        return method_image;
    }

    public void setMethod_image(String method_image) {
        this.method_image = method_image;
    }
}
