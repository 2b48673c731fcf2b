/*
 * Lists nearby Wi-Fi access points from a DeviceManager scan and opens device configuration for
 * the one tapped. onComplete binds the adapter to the scanResults list and starts the first scan.
 * Pull-to-refresh on either of two pull views starts another scan, and onScanSuccess or onScanFail
 * ends the loading and refresh state. A tap passes the chosen SSID, all SSIDs and the current
 * network id to ConfigDeviceActivity_, and that activity's result decides whether this screen
 * closes.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvefen.dongyuan.bigualu.ui.adapter.WifiApListAdapter;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.device.DeviceManager;
import com.talvefen.sdk.interfaces.WifiScanListener;
import com.talvefen.sdk.ui.widget.AbPullToRefreshView;
import com.talvefen.sdk.ui.widget.PullToRefreshView;
import com.talvefen.sdk.util.CommonUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@EActivity(R.layout.activity_wifiaplist)
public class ScanWifiAPListActivity extends BaseActivity implements WifiScanListener,
        AbPullToRefreshView.OnRefreshListener {

    DeviceManager wifiScanner;

    @ViewById
    ListView apListView;
    @ViewById
    PullToRefreshView apListPullView;
    @ViewById
    PullToRefreshView apListPullViewSecondary;
    @ViewById
    TextView addAllText;
    @ViewById
    LinearLayout listLayout;

    WifiApListAdapter apAdapter;
    /**
     * The adapter holds this same list instance, so its contents are replaced in place rather than
     * reassigned.
     */
    List<ScanResult> scanResults;

    View emptyView;

    /**
     * Set by each successful scan and used to build the SSID list sent on item click.
     */
    List<ScanResult> lastResults;

    @AfterViews
    void onComplete() {

        showTitle(R.string.device_add);
        scanResults = new ArrayList<ScanResult>();
        apAdapter = new WifiApListAdapter(this, scanResults);
        apListView.setAdapter(apAdapter);
        // 允许下拉
        apListPullView.setOnRefreshListener(this);
        // 不允许上拉
        apListPullView.setPullLoadEnabled(false);
        // 不显示上拉下
        apListPullView.getFooterView().setVisibility(View.GONE);
        // 允许下拉
        apListPullViewSecondary.setOnRefreshListener(this);
        // 不允许上拉
        apListPullViewSecondary.setPullLoadEnabled(false);
        // 不显示上拉下
        apListPullViewSecondary.getFooterView().setVisibility(View.GONE);

        wifiScanner = DeviceManager
                .getInstance(getApplicationContext());

        startScan();
        showLoading(getString(R.string.wifi_scaning));
    }

    /**
     * When connected with a non-empty SSID, slot 0 holds the current SSID and the rest come from
     * lastResults. For example, lastResults [A, B, C] while connected to X gives {X, A, B, C}.
     * Request code 1 comes back through onActivityResult.
     */
    @ItemClick(R.id.apListView)
    void connectToAp(int position) {
        // With no items there is nothing to configure, so the click is ignored.
        if (apAdapter.getCount() == 0) {
            return;
        }

        // Holds one slot more than lastResults, so index 0 can take the current SSID.
        String[] ssids = new String[lastResults.size() + 1];
        WifiInfo wifiInfo = wifiScanner.getWifiManager()
                .getConnectionInfo();
        // When no connection info is available, slot 0 stays null; TextUtils.isEmpty treats null
        // as empty, so the slot is dropped below.
        if (wifiInfo != null) {
            ssids[0] = CommonUtils
                    .getCurrentSsid(getApplicationContext());
        }
        for (int i = 0; i < lastResults.size(); i++) {
            ssids[i + 1] = lastResults.get(i).SSID;
        }
        if (TextUtils.isEmpty(ssids[0])) ssids = Arrays.copyOfRange(ssids, 1, ssids.length);

        // The current network id falls back to 0 when getConnectionInfo returned null.
        ConfigDeviceActivity_.createIntentBuilder(this)
                .withDeviceSsid(scanResults.get(position).SSID).withAllSsid(ssids)
                .withCurrentNetworkId(wifiInfo == null ? 0 : wifiInfo.getNetworkId()).startForResult(1);

    }

    void updateEmptyState() {
        // The secondary pull view stands in for the list when nothing was found, and it has its
        // own refresh listener, so the user can still pull to rescan.
        if (scanResults.size() == 0) {
            apListPullViewSecondary.setVisibility(View.VISIBLE);
            apListPullView.setVisibility(View.GONE);
        } else {
            apListPullViewSecondary.setVisibility(View.GONE);
            apListPullView.setVisibility(View.VISIBLE);
        }
    }

    private void stopRefreshing() {
        // Each pull view is completed only if it is refreshing, and then visibility is recomputed
        // from the list size.
        if (apListPullView != null && apListPullView.isRefreshing()) {
            apListPullView.onRefreshComplete();
        }
        if (apListPullViewSecondary != null && apListPullViewSecondary.isRefreshing()) {
            apListPullViewSecondary.onRefreshComplete();
        }
        updateEmptyState();
    }

    private View getEmptyView() {
        // Inflated once and cached in emptyView for later calls.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(this).inflate(
                    R.layout.view_empty_ap, null);
        }

        return emptyView;
    }


    private void startScan() {
        // Results arrive through onScanSuccess or onScanFail, because this activity is passed as
        // the listener.
        wifiScanner.scanWifi(new String[]{"DONGYUAN_", "BGL_"}, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK is passed on to this screen's caller before finishing. A result of -2 finishes
        // without setting one, and any other code keeps the list open. requestCode is not checked.
        if (resultCode == Activity.RESULT_OK) {
            this.setResult(Activity.RESULT_OK);
            finish();
        }
        if (resultCode == -2) {
            finish();
        }
    }

    @Override
    public void onRefresh(AbPullToRefreshView view) {
        startScan();
    }

    @Override
    public void onScanSuccess(List<ScanResult> lastResults,
                              List<ScanResult> scanResults) {
        dismissLoading();
        // Both views are hidden first and shown again below only when the scan found at least one
        // result.
        addAllText.setVisibility(View.GONE);
        listLayout.setVisibility(View.GONE);
        this.lastResults = lastResults;
        // The parameter scanResults shadows the field; this. picks the adapter's list, which is
        // cleared and refilled so the adapter keeps its reference.
        this.scanResults.clear();
        this.scanResults.addAll(scanResults);
        apAdapter.notifyDataSetChanged();

        stopRefreshing();

        if (scanResults != null && scanResults.size() > 0) {
            addAllText.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScanFail(int errorCode) {
        dismissLoading();
        // The list keeps its previous contents; stopping the refresh also resets which pull view
        // is shown.
        stopRefreshing();
        Toast.makeText(this,"Scan fail", Toast.LENGTH_SHORT).show();
    }
}
