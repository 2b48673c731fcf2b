/*
 * Callback with a completion signal and an error-string result.
 */
package com.talvefen.dongyuan.bigualu.callback;

/**
 * 回调方法
 */
public interface ResultCallback {
    void onComplete();
    void onResult(String error);
}
