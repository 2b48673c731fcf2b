package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

class PanelPrimaryClickListener
    implements View.OnClickListener
{

    PanelPrimaryClickListener(RegisterMobileFragment registermobilefragment)
    {
        owner = registermobilefragment;
    }

    @Override
    public void onClick(View view)
    {
        owner.onViewClicked(view);
    }

    final RegisterMobileFragment owner;
}
