package com.talvefen.dongyuan.bigualu.ui.activity;

/**
 * Running this calls readExtras on the activity and does nothing else.
 */
class DaojishiFinishRunnable
    implements Runnable
{

    private final DaojishiActivity_ daojishiActivityView;

    DaojishiFinishRunnable(DaojishiActivity_ view) {
        daojishiActivityView = view;
    }

    @Override
    public void run() {
        DaojishiActivity_.callSuperResetUi(daojishiActivityView);
    }

}
