package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

class PanelRefreshClickListener
    implements View.OnClickListener
{

    PanelRefreshClickListener(RegisterMobileFragment registermobilefragment)
    {
        owner = registermobilefragment;
    }

    @Override
    public void onClick(View view)
    {
        owner.finishActivity();
    }

    final RegisterMobileFragment owner;
}
