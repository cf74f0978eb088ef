package com.valrerex.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The home screen's text in the Helvetica style. No Helvetica font file ships with this copy, so
 * it draws with the system's sans-serif face.
 */
public class HelveticalTextView extends TextView {

    public HelveticalTextView(Context context) {
        super(context);
    }

    public HelveticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelveticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
