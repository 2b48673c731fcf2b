/*
 * Edits a pair of on/off schedules for the device passed in, each shown by a TimerView. Setup
 * fetches the stored schedule with code 901. A successful 2404 reply is parsed from its "s901"
 * field, and applyTimer spreads it onto the two views. Confirming packs both views into a
 * SocketTimer and sends it as command 901; a push reply then closes the screen, while a push error
 * shows a failure message.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

import com.talvefen.dongyuan.bigualu.bean.SocketTimer;
import com.talvefen.dongyuan.bigualu.common.SensorCodes;
import com.talvefen.dongyuan.bigualu.ui.widget.TimerView;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.util.Logger;
import com.talvefen.sdk.util.ResponseParser;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

@EActivity(R.layout.activity_dingshi)
public class DingshiActivity extends BaseControlActivity {

    /**
     * The subclass binds these to the dingshiKai and dingshiGuan views; saveTimer always writes
     * timerOn into slot 01 and timerOff into slot 02.
     */
    @ViewById
    TimerView timerOn, timerOff;

    @Override
    @AfterViews
    void getDeviceInfo() {
        super.getDeviceInfo();
        showTitle(R.string.item_dingshi);

        // Runs after views are bound, so device must already hold the SocketDevice read from the
        // intent extras; the reply arrives in OnFetchDataSuccess or OnFetchDataFailed.
        dataAgent.getTimer(device.getId(), SensorCodes.toSensorId(901), "1");
        showLoading(getString(R.string.item_dingshi));
    }

    @Click({R.id.dingshiOK, R.id.dingshiCancel})
    void onTimerClick(View v) {
        switch (v.getId()) {
            case R.id.dingshiOK:
                saveTimer();
                break;

            case R.id.dingshiCancel:
                finish();
                break;
        }
    }

    void saveTimer() {
        SocketTimer timer = new SocketTimer();
        timer.setOn01(timerOn.isTimerOn() ? "1" : "0");
        timer.setSensor01Type(timerOn.getSensorType());
        timer.setSensorId01("01");
        timer.setTime01(timerOn.getTime());
        timer.setWeek01(timerOn.getWeek());

        timer.setOn02(timerOff.isTimerOn() ? "1" : "0");
        timer.setSensor02Type(timerOff.getSensorType());
        timer.setSensorId02("01");
        timer.setTime02(timerOff.getTime());
        timer.setWeek02(timerOff.getWeek());

        // When both times match, a message is shown, nothing is sent and the SocketTimer built
        // above is discarded.
        if (timerOn.getTime().equals(timerOff.getTime())) {
            showMessage(R.string.dingshi_time_same);
        } else {
            // The payload is the timer's toString form; the outcome comes back through
            // onPushReceived or onPushError.
            commandAgent.sendCommand(901, device.getId(), timer.toString());
        }
    }

    /**
     * Any exception, such as a null slot field, is printed and stops the copy partway, so the
     * views can show a mix of old and new values.
     */
    void applyTimer(SocketTimer timer) {
        try {
            // Slot 01 belongs to the "on" view when its sensor type is "1", otherwise the slots are swapped
            if (timer.getSensor01Type().equals("1")) {
                timerOn.setTimerOn(timer.getOn01().equals("1"));
                timerOn.setTime(timer.getTime01());
                timerOn.setWeek(timer.getWeek01Boolean());

                timerOff.setTimerOn(timer.getOn02().equals("1"));
                timerOff.setTime(timer.getTime02());
                timerOff.setWeek(timer.getWeek02Boolean());
            } else {
                timerOn.setTimerOn(timer.getOn02().equals("1"));
                timerOn.setTime(timer.getTime02());
                timerOn.setWeek(timer.getWeek02Boolean());

                timerOff.setTimerOn(timer.getOn01().equals("1"));
                timerOff.setTime(timer.getTime01());
                timerOff.setWeek(timer.getWeek01Boolean());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void OnFetchDataSuccess(int request, int statusCode, String response) {
        // Loading is hidden for every request code, but only 2404 is parsed; bad JSON or a missing
        // "s901" key is printed and leaves the views unchanged.
        hideLoading();

        switch (request) {
            case 2404:
                Logger.debug("====" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    SocketTimer timer = SocketTimer.parse(jsonObject.getString("s901"));
                    if (timer != null) {
                        applyTimer(timer);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void OnFetchDataFailed(int request, Throwable error, String content) {
        hideLoading();

        switch (request) {

            case 2404:
                // Only failures of request 2404 show the parsed server message.
                showMessage(ResponseParser.parseMessage(content));
                break;
        }
    }

    @Override
    public void onPushReceived(int statusCode, int pushId, String content) {
        // Any push result closes the screen, whatever its status or content.
        finish();
    }

    @Override
    public void onPushError(int statusCode, int pushId, String errorMessage) {
        showMessage(R.string.control_fail);
    }
}
