package com.whr.baseui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The wait dialog of the base screens. It stays up until every request that opened it has ended.
 */
public class WaitDialog extends Dialog {
    private int waiting;

    public WaitDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void begin() {
        waiting++;
        if (!isShowing()) {
            show();
        }
    }

    public void end() {
        if (waiting > 0) {
            waiting--;
        }
        if (waiting == 0 && isShowing()) {
            dismiss();
        }
    }
}
