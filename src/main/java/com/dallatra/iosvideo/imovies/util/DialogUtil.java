package com.dallatra.iosvideo.imovies.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dallatra.iosvideo.imovies.R;

/**
 * Message dialogs of the app (layout dialog_util).
 */
public class DialogUtil {

    /**
     * Shows a dialog with a title, a text, an OK and a cancel button, and returns it. Either
     * button closes the dialog and then calls its listener (which may be null).
     *
     * @param showCancel           whether the cancel button is shown
     * @param cancelOnTouchOutside whether a tap outside the dialog closes it
     * @param keyListener          gets the key events of the dialog (may be null)
     * @param cancelable           whether the back key closes the dialog
     */
    public static Dialog showDialog(Context context, String title, String content,
                                    boolean showCancel, boolean cancelOnTouchOutside,
                                    final View.OnClickListener okListener,
                                    final View.OnClickListener cancelListener,
                                    DialogInterface.OnKeyListener keyListener,
                                    boolean cancelable) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_util);
        ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_dialog_content)).setText(content);
        dialog.findViewById(R.id.bt_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (okListener != null) {
                    okListener.onClick(v);
                }
            }
        });
        View cancel = dialog.findViewById(R.id.bt_dialog_cancel);
        cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
        dialog.setOnKeyListener(keyListener);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
        return dialog;
    }
}
