package com.talvefen.dongyuan.bigualu.ui.activity;

/**
 * Running this calls the base resetUi on the activity and does nothing else.
 */
class DaojishiResetUiRunnable
    implements Runnable
{

    private final DaojishiActivity_ daojishiActivityView;

    DaojishiResetUiRunnable(DaojishiActivity_ view) {
        daojishiActivityView = view;
    }

    @Override
    public void run() {
        DaojishiActivity_.callSuperResetUi(daojishiActivityView);
    }

}
