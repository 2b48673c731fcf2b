/*
 * Runs a countdown on one button. Each tick writes the whole seconds left through
 * countdown_seconds. When time runs out, the saved title returns, the button is enabled again and
 * the owner's listener, if set, is told. Owner, button and title are fixed at construction.
 */
package com.talvefen.dongyuan.bigualu.util;

import android.os.CountDownTimer;
import android.widget.Button;

import com.talvefen.dongyuan.bigualu.xinding.R;

/**
 * Shows the seconds left on the button; at the end restores the title and enables it again.
 */
class ButtonCountDownTimer extends CountDownTimer {
	final CountdownButton owner;
	final Button button;
	final String title;

	ButtonCountDownTimer(CountdownButton owner, long millisInFuture, long countDownInterval, Button button, String title) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
		this.button = button;
		this.title = title;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 59,800 ms left shows 59.
		button.setText(button.getContext().getString(R.string.countdown_seconds, (int) (millisUntilFinished / 1000)));
	}

	@Override
	public void onFinish() {
		button.setText(title);
		button.setEnabled(true);
		// The listener is read at finish time, so one set or cleared during the countdown is
		// respected.
		if (owner.listener != null) {
			owner.listener.onFinish();
		}
	}
}
