/*
 * Runs on the main thread and, while holding the shared toast lock, shows the task's text for its
 * duration.
 */
package com.talvefen.dongyuan.bigualu.util;

class ToastDispatch implements Runnable {
    final ToastTask task;

    ToastDispatch(ToastTask task) {
        this.task = task;
    }

    public void run() {
        synchronized (ToastUtil.toastLock) {
            ToastUtil.showOnMainThread(task.context, task.text, task.duration);
        }
    }
}
