/*
 * Shows whichever toast is current when it runs, after its text was updated.
 */
package com.talvefen.dongyuan.bigualu.util;

final class ToastRefresh implements Runnable {
    public void run() {
        ToastUtil.currentToast.show();
    }
}
