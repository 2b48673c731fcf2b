/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): a device as added to an account (fastjson bean).
 */
package com.talvefen.sdk.api.v2.bean;

import com.talvefen.sdk.util.Logger;

public class Device {
    public String id, token, product_id, title;

    public Device() {
    }

    public Device(String id, String token) {
        this.id = id;
        this.token = token;
    }

    public void setProduct_id(String productId) { product_id = productId; }

    public void log() {
        Logger.debug("Device " + id + " title=" + title + " product=" + product_id);
    }
}
