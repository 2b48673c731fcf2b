/*
 * Shows a paged list of one socket device's history records. Pull down reloads from page one and
 * pull up fetches the next page. onComplete wires both pull listeners, installs an empty adapter,
 * registers this activity as the DataAgent callback and requests page 1. Replies for request code
 * 2403 arrive in OnFetchDataSuccess or OnFetchDataFailed. There the shared pageIndex decides
 * whether results replace or extend the list, and a failed later page steps it back. The callback
 * registered in onComplete is removed again in onDestroy.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.talvefen.dongyuan.bigualu.bean.SocketDevice;
import com.talvefen.dongyuan.bigualu.bean.SocketHistory;
import com.talvefen.dongyuan.bigualu.ui.adapter.HistoryAdapter;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.api.v2.agent.DataAgent;
import com.talvefen.sdk.ui.widget.AbPullToRefreshView;
import com.talvefen.sdk.ui.widget.PullToRefreshView;
import com.talvefen.sdk.util.ResponseParser;
import com.talvefen.sdk.volley.FetchDataCallback;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.activity_sockethistory)
public class SocketHistoryActivity extends BaseActivity implements AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener, FetchDataCallback {
    /**
     * Read from the launching intent before onComplete runs; onComplete and both pull callbacks
     * call getId() on it, so the caller must supply it.
     */
    @Extra
    SocketDevice mSocketDevice;

    @ViewById
    ListView historyListView;

    @ViewById
    PullToRefreshView historyListPullView;

    DataAgent dataAgent;

    HistoryAdapter historyAdapter;

    /**
     * Page most recently requested; 1 makes the next successful reply replace the list, anything
     * higher makes it append.
     */
    int pageIndex = 1;

    @AfterViews
    void onComplete() {
        historyListPullView.setOnFooterLoadListener(this);
        historyListPullView.setOnHeaderRefreshListener(this);

        List<SocketHistory> tempHistoryList = new ArrayList<SocketHistory>();
        historyAdapter = new HistoryAdapter(this, tempHistoryList);
        historyListView.setAdapter(historyAdapter);

        dataAgent = new DataAgent(getApplicationContext());
        dataAgent.registerAPIListener(this);

        // The request is asynchronous, so the loading indicator shown just below stays up until
        // either callback dismisses it.
        dataAgent.getAllHistory(mSocketDevice.getId(), pageIndex);

        showTitle(R.string.item_lishijilu);
        showLoading(getString(R.string.app_loading));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dataAgent.unRegisterAPIListener(this);
    }

    @Override
    public void OnFetchDataSuccess(int what, int statusCode, String data) {
        dismissLoading();
        // The agent reports every registered request here, and `what` tells them apart; other
        // codes are ignored.
        switch (what) {
            // device history request
            case 2403:
                try {
                    String responseData = ResponseParser.parseData(data);
                    // If parsing throws, the list is left as it was, but control still reaches the
                    // two finish calls below.
                    List<SocketHistory> dataList = JSONObject.parseArray(responseData,SocketHistory.class);
                    if (pageIndex == 1) {
                        historyAdapter.replaceAll(dataList);
                    } else {
                        historyAdapter.appendAll(dataList);
                    }
                    historyAdapter.notifyDataSetChanged();
                    // An empty page turns pull-up loading off, and any non-empty page turns it
                    // back on.
                    historyListPullView.setLoadMoreEnabled(dataList.size() > 0);
                } catch (Exception e) {

                }
                // Both indicators are finished whichever gesture started the request, so neither
                // is left spinning.
                historyListPullView.onHeaderRefreshFinish();
                historyListPullView.onFooterLoadFinish();
                break;
        }
    }

    @Override
    public void OnFetchDataFailed(int what, Throwable throwable, String errorMsg) {
        dismissLoading();
        historyListPullView.onHeaderRefreshFinish();
        historyListPullView.onFooterLoadFinish();
        switch (what) {
            case 2403:
                // A failed pull-up asks for the same page again next time.
                if (pageIndex > 1) pageIndex = pageIndex - 1;
                showToast(ResponseParser.parseErrorMessage(errorMsg));
                break;
        }
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // Advanced before the request so the reply handler sees a value above 1 and appends.
        pageIndex = pageIndex + 1;
        dataAgent.getAllHistory(mSocketDevice.getId(),pageIndex);
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // Reset to 1 so the reply replaces the whole list rather than appending to it.
        pageIndex = 1;
        dataAgent.getAllHistory(mSocketDevice.getId(),pageIndex);
    }
}
