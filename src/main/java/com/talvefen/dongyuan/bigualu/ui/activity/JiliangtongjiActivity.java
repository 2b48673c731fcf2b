/*
 * Shows energy statistics for one SocketDevice, passed as an extra, in three GraphView widgets
 * covering day, month and quarter. onComplete creates a DataAgent, registers this activity as its
 * callback and shows a loading indicator. loadData then runs on the UI thread after 2000 ms and
 * requests the daily values for the current month and the monthly values for the current year.
 * Responses reach OnFetchDataSuccess keyed by urlId: 2405 fills the day graph and 2406 fills the
 * month graph. When a list is empty, each case falls back to fixed axis labels. The listener is
 * removed in onDestroy.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.PointsGraphSeries;
import com.talvefen.dongyuan.bigualu.bean.SocketDevice;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.api.v2.agent.DataAgent;
import com.talvefen.sdk.api.v2.bean.PowerData;
import com.talvefen.sdk.util.CommonUtils;
import com.talvefen.sdk.util.Logger;
import com.talvefen.sdk.util.ResponseParser;
import com.talvefen.sdk.volley.FetchDataCallback;

import java.text.SimpleDateFormat;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_jiliangtongji)
public class JiliangtongjiActivity extends BaseActivity implements FetchDataCallback {

    @ViewById
    GraphView dayGraph;

    @ViewById
    GraphView monthGraph;

    @ViewById
    GraphView quarterGraph;

    /**
     * loadData reads device.getId(), so the starting intent must carry this extra.
     */
    @Extra
    SocketDevice device;

    DataAgent dataAgent;

    @AfterViews
    void onComplete() {
        showTitle(R.string.item_jiliangtongji);

        dataAgent = new DataAgent(this);
        dataAgent.registerAPIListener(this);

        // The indicator stays on screen until the first success or failure callback dismisses it.
        showLoading(getString(R.string.app_loading));
        loadData();
    }

    /**
     * The subclass posts this body to the main looper 2000 ms after each call.
     */
    @UiThread(delay = 2000)
    void loadData() {
        // The last argument is the current month formatted as yyyy-MM; the "01" and "1" arguments
        // are passed unchanged.
        dataAgent.getPowerDay(device.getId(), "01", "1", CommonUtils.formatDate(System.currentTimeMillis(), "yyyy-MM"));
        dataAgent.getPowerMonth(device.getId(), "01", "1", CommonUtils.formatDate(System.currentTimeMillis(), "yyyy"));
    }

    @Override
    protected void onDestroy() {
        dataAgent.unRegisterAPIListener(this);
        super.onDestroy();
    }

    /**
     * Parses each entry's date with sf as the x value and its data string as an integer y value. A
     * single point is drawn as a triangle point series and two or more as a line series. A parse
     * or number error is caught and printed, which stops the drawing part-way.
     */
    void drawGraph(GraphView graph, List<PowerData> datas, SimpleDateFormat sf) {
        try {
            if (datas.size() == 0)
                return;

            DataPoint[] data = new DataPoint[datas.size()];
            for (int i = 0; i < datas.size(); i++) {
                // Integer.valueOf rejects values with a decimal part, which sends control to the
                // catch block.
                data[i] = new DataPoint(sf.parse(datas.get(i).getDate()), Integer.valueOf(datas.get(i).getData()));
            }

            if (datas.size() == 1) {
                PointsGraphSeries<DataPoint> series = new PointsGraphSeries<>(data);
                series.setShape(PointsGraphSeries.Shape.TRIANGLE);
                graph.addSeries(series);
            } else {
                com.jjoe64.graphview.series.LineGraphSeries<DataPoint> series = new com.jjoe64.graphview.series.LineGraphSeries<>(data);
                graph.addSeries(series);
            }

            // The same sf formats the axis labels, so they read like the parsed dates.
            graph.getGridLabelRenderer().setLabelFormatter(new com.jjoe64.graphview.helper.DateAsXAxisLabelFormatter(this, sf));
            // One horizontal label per point, with a minimum of 2. For example, 5 points give 5
            // labels and 1 point gives 2.
            graph.getGridLabelRenderer().setNumHorizontalLabels(data.length == 1 ? 2 : data.length);
            // a single point gets one day of space before it
            graph.getViewport().setMinX(data.length == 1 ? data[0].getX() - 1000 * 3600 * 24 : data[0].getX());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the axis labels with a fixed set, used when no data came back.
     */
    private void setLabels(GraphView graphView, String[] labels) {
        com.jjoe64.graphview.helper.StaticLabelsFormatter staticLabelsFormatter = new com.jjoe64.graphview.helper.StaticLabelsFormatter(graphView);
        staticLabelsFormatter.setHorizontalLabels(labels);
        // Three empty strings leave the y axis without visible values.
        staticLabelsFormatter.setVerticalLabels(new String[]{"", "", ""});
        graphView.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);
    }

    @Override
    public void OnFetchDataSuccess(int urlId, int status, String response) {
        Logger.info("=========" + response);
        dismissLoading();
        switch (urlId) {
            case 2405:
                dayGraph.setTitle(getString(R.string.tongji_day));
                // fastjson parses the response body as a JSON array of PowerData.
                List<PowerData> powerDays = com.alibaba.fastjson.JSON.parseArray(response, PowerData.class);
                if (powerDays.size() > 0) {
                    drawGraph(dayGraph, powerDays, new SimpleDateFormat("yyyy-MM-dd"));
                } else {
                    // With no day data, the x axis shows 0, 15 and 30.
                    setLabels(dayGraph,new String[]{"0", "15", "30"});
                }

                // The graph is made visible in both branches, with either data or placeholder
                // labels.
                dayGraph.setVisibility(View.VISIBLE);
                break;
            case 2406:
                monthGraph.setTitle(getString(R.string.tongji_month));
                quarterGraph.setTitle(getString(R.string.tongji_quarter));
                List<PowerData> powerMonths = com.alibaba.fastjson.JSON.parseArray(response, PowerData.class);
                if (powerMonths.size() > 0) {
                    drawGraph(monthGraph, powerMonths, new SimpleDateFormat("yyyy-MM"));
                } else {
                    // Only this branch touches quarterGraph: months get 1, 6 and 12, and quarters
                    // get 1 to 4.
                    setLabels(monthGraph,new String[]{"1","6","12"});

                    setLabels(quarterGraph,new String[]{"1", "2", "3","4"});
                }

                monthGraph.setVisibility(View.VISIBLE);
                quarterGraph.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void OnFetchDataFailed(int urlId, Throwable error, String response) {
        dismissLoading();
        showToast(ResponseParser.getMessage(response));
    }
}
