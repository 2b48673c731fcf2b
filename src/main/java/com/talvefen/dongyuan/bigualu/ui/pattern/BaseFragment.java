/*
 * Base fragment holding the SDK agents, a log tag built from the class name, toast helpers and one
 * reusable loading dialog. Under AndroidAnnotations, logInjected runs after injection and before
 * the view hooks, so tag is already set when logViewsReady prints it. initAgents runs only once
 * the views exist, so the agents are still null in any code that runs earlier.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.support.v4.app.Fragment;

import com.talvefen.dongyuan.bigualu.util.ToastUtil;
import com.talvefen.dongyuan.bigualu.ui.dialog.LoadingDialog;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.api.v2.agent.DeviceAgent;
import com.talvefen.sdk.api.v2.agent.UserAgent;
import com.talvefen.sdk.api.v2.network.NetworkAgent;
import com.talvefen.sdk.core.account.observer.AccountObservable;
import com.talvefen.sdk.util.Logger;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment
public class BaseFragment extends Fragment {

    AccountObservable dataService;
    UserAgent userAgent;
    NetworkAgent network;
    DeviceAgent deviceAgent;

    String tag;

    LoadingDialog loadingDialog;

    @AfterViews
    public void initAgents() {
        userAgent = new UserAgent(getActivity());
        network = NetworkAgent.getInstance(getActivity());
        dataService = AccountObservable.getInstance(getActivity());
        deviceAgent = new DeviceAgent(getActivity());
    }

    @AfterInject
    public void logInjected() {
        tag = this.getClass().getSimpleName();
        Logger.debug(tag + " after inject");
    }

    void showToast(String text) {
        ToastUtil.showText(getActivity(), text);
    }

    void showToastResId(int resId) {
        ToastUtil.showResource(getActivity(), resId);
    }

    @AfterViews
    public void logViewsReady() {
        Logger.info(tag + " after views");
    }

    /**
     * Creates the dialog on first use with the frame animation; later calls only swap its text,
     * which relies on the first show having built the dialog's views.
     */
    public void showLoading(String text) {
        if (loadingDialog == null) loadingDialog = new LoadingDialog(getActivity(), text, R.anim.frame);
        else loadingDialog.setMessage(text);
        loadingDialog.show();
    }

    /**
     * Does nothing if showLoading was never called.
     */
    public void hideLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }
}
