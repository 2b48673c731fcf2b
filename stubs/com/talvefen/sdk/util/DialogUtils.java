/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): its ready-made dialogs.
 */
package com.talvefen.sdk.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtils {
    public static Dialog createDialog(Context context, String message) {
        return new AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", null).create();
    }

    public static AlertDialog.Builder buildConfirmDialog(Context context, String message, DialogInterface.OnClickListener ok) {
        return buildAlertDialog(context, message, ok, null);
    }

    public static AlertDialog.Builder buildAlertDialog(Context context, String message,
                                                       DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        return new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton("确定", positive).setNegativeButton("取消", negative);
    }
}
