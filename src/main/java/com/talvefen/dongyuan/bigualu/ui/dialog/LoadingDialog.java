/*
 * Progress dialog with its own layout: a line of text and an image whose background is a
 * frame-animation drawable. The views exist only after onCreate, which runs on the first show.
 * There the animation resource is set, and starting it is deferred through AnimationStarter.
 */
package com.talvefen.dongyuan.bigualu.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.xinding.R;

public class LoadingDialog extends ProgressDialog {
	private TextView loadingText;
	private ImageView loadingIcon;
	AnimationDrawable frameAnimation;
	private int dialogState = 0;
	private String title;
	private Context context;
	private String message;
	private int backgroundRes;

	public LoadingDialog(Context context, String message, int backgroundRes) {
		super(context);
		this.context = context;
		this.message = message;
		this.backgroundRes = backgroundRes;
		setCanceledOnTouchOutside(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		startAnimation();
	}

	private void startAnimation() {
		loadingIcon.setBackgroundResource(backgroundRes);
		// The cast requires backgroundRes to be an animation-list drawable; frameAnimation is
		// package-visible so that AnimationStarter can start it.
		frameAnimation=(AnimationDrawable) loadingIcon.getBackground();
		// 把开始动画放入消息队列
		loadingIcon.post(new AnimationStarter(this));
		loadingText.setText(message);
	}

	/**
	 * Writes straight to the view, so it works only after onCreate has run, that is, after the
	 * first show.
	 */
	public void setMessage(String s) {
		loadingText.setText(s);
	}

	private void initViews() {
		setContentView(R.layout.wait_progress_dialog);
		loadingText = (TextView) findViewById(R.id.loadingTv);
		loadingIcon = (ImageView) findViewById(R.id.loadingIv);
	}

}
