/*
 * Forwards each click to the owner fragment's finishActivity. The clicked view is not passed on,
 * and the fragment is fixed at construction.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

class RegisterMobileCancelClickListener
    implements View.OnClickListener
{

    RegisterMobileCancelClickListener(RegisterMobileFragment registermobilefragment)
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
