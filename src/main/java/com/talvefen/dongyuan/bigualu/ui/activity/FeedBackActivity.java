/*
 * Collects a feedback message and a contact field and submits them through ToolAPIHelper. The
 * helper registers this activity as its callback in onComplete and drops it in onDestroy.
 * Submission checks that the message is non-empty and at most 140 characters. A success reply for
 * request 2602 shows a toast and closes the screen, while any failure shows the parsed server
 * message. A separate button toggles its own text between two feedback types.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talvefen.dongyuan.bigualu.util.ToastUtil;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.api.v2.base.ToolAPIHelper;
import com.talvefen.sdk.bean.Account;
import com.talvefen.sdk.util.PasswordStore;
import com.talvefen.sdk.util.ResponseParser;
import com.talvefen.sdk.volley.FetchDataCallback;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_feedback)
public class FeedBackActivity extends BaseActivity implements View.OnFocusChangeListener, FetchDataCallback {

    @ViewById
    EditText feedbackEdit, contactEdit;

    @ViewById
    Button submitButton;

    private ToolAPIHelper apiHelper;

    private boolean submitted = false;

    @AfterViews
    void onComplete() {
        showTitle(R.string.menu_item_feedback_text);
        apiHelper = new ToolAPIHelper(this);
        apiHelper.registerAPIListener(this);
        contactEdit.setOnFocusChangeListener(this);
    }

    @Click(R.id.btn_submit)
    void onSubmitClick() {
        submitFeedback();
    }

    @Click(R.id.feedbackButton)
    void onSubmitTypeToggle() {
        // The tag is read as text, so the button needs a tag before the first click, and any text
        // other than "true" counts as false. Example: tag "true" becomes Boolean false, and the
        // text switches to feedback_type_2.
        boolean submitType = Boolean.valueOf(submitButton.getTag().toString());
        submitButton.setTag(!submitType);
        submitButton.setText(!submitType ? R.string.feedback_type_1 : R.string.feedback_type_2);
    }

    /**
     * 提交反馈
     */
    private void submitFeedback() {
        String content = feedbackEdit.getText().toString();
        String contact = contactEdit.getText().toString();

        if (TextUtils.isEmpty(content)) {
            showToastRes(R.string.feedback_content_can_not_be_null);
        } else {
            // Length counts UTF-16 chars: 140 passes, while 141 shows a toast and nothing is sent.
            if (content.length() > 140) {
                showToastRes(R.string.feedback_content_too_long);
                return;
            }
            Account user = PasswordStore.getAccount(this);
            // The result arrives in OnFetchDataSuccess or OnFetchDataFailed; the account's user
            // name is sent along with the fixed type "2".
            apiHelper.addSuggestion("2", user.getUserName(), contact, content);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The cast holds because only contactEdit registers this listener.
        EditText editText = (EditText) view;

        if (hasFocus) {
            editText.setHintTextColor(getResources().getColor(R.color.blue));
            editText.setBackgroundResource(R.drawable.input_bg_press);
        } else {
            editText.setHintTextColor(getResources().getColor(R.color.light_gray));
            editText.setBackgroundResource(R.drawable.app_input_bg_normal);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        apiHelper.unRegisterAPIListener(this);
    }

    @Override
    public void OnFetchDataSuccess(int request, int statusCode, String response) {
        dismissLoading();
        submitted = true;

        // Only 2602 shows the success toast and closes the screen; other success codes just
        // dismiss loading.
        switch (request) {
            case 2602:
                showToastRes(R.string.feedback_content_submit_success);
                finish();
                break;
        }
    }

    @Override
    public void OnFetchDataFailed(int request, Throwable error, String content) {
        dismissLoading();
        submitted = true;

        ToastUtil.showText(getApplicationContext(), ResponseParser.parseMessage(content));
    }
}
