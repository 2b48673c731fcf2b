/*
 * Item click listener for the access point list; passes the clicked position to connectToAp and
 * ignores the view and row id.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class ScanWifiAPListItemClickListener implements AdapterView.OnItemClickListener{
    final ScanWifiAPListActivity_ activity;

    ScanWifiAPListItemClickListener(ScanWifiAPListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView,View view,int i,long l) {
        activity.connectToAp(i);
    }
}
