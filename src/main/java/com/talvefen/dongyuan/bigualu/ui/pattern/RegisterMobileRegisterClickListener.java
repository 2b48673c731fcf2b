/*
 * Hands each click, with its view, to the owner fragment's onViewClicked. The country listener
 * calls the same handler, and the view is what lets the fragment tell the two apart.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

class RegisterMobileRegisterClickListener
    implements View.OnClickListener
{

    RegisterMobileRegisterClickListener(RegisterMobileFragment registermobilefragment)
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
