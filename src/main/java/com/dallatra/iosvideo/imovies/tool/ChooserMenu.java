package com.dallatra.iosvideo.imovies.tool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dallatra.iosvideo.imovies.activity.EditorChooseActivityTab;

/**
 * A full-width menu popped up from the bottom whose choices open the video chooser. A choice, a
 * tap outside or back closes it.
 */
class ChooserMenu extends PopupWindow {
    final Activity mActivity;

    ChooserMenu(Activity activity, int layout) {
        super(LayoutInflater.from(activity).inflate(layout, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        // A background lets a tap outside and the back key close the window.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setAnimationStyle(android.R.style.Animation_InputMethod);
    }

    /**
     * Closes the menu and opens the chooser for one video, for the given editor.
     */
    void chooseVideo(String editorType) {
        dismiss();
        Intent intent = new Intent(mActivity, EditorChooseActivityTab.class);
        intent.putExtra("type", "input");
        intent.putExtra("load_type", "video");
        intent.putExtra("bottom_show", "false");
        intent.putExtra("editortype", editorType);
        mActivity.startActivity(intent);
    }
}
