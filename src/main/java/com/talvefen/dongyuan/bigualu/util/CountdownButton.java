/*
 * Disables a button and starts a countdown timer built from second counts converted to
 * milliseconds.
 */
package com.talvefen.dongyuan.bigualu.util;

import android.os.CountDownTimer;
import android.widget.Button;

import com.talvefen.dongyuan.bigualu.constans.Constans;

public class CountdownButton {
	private CountDownTimer timer;
	private Button button;
	FinishListener listener;

	public interface FinishListener {
		void onFinish();
	}

	public CountdownButton(Button button, String title, int second,
			int continueSecond) {
		this.button = button;
		// For second 60 and continueSecond 1, the timer gets 60000 ms in total and a 990 ms
		// interval, since 10 ms is taken off the interval.
		timer = new ButtonCountDownTimer(this,
				second * Constans.MS_PER_SECOND, continueSecond * Constans.MS_PER_SECOND - 10, button, title);
	}

	public void start() {
		button.setEnabled(false);
		timer.start();
	}

	public void setListener(FinishListener listener) {
		this.listener = listener;
	}
}
