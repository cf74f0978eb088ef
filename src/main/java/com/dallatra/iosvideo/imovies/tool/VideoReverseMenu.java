package com.dallatra.iosvideo.imovies.tool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dallatra.iosvideo.imovies.R;
import com.dallatra.iosvideo.imovies.activity.EditorChooseActivityTab;

/**
 * Bottom menu of video reverse: choose the video to play backwards. A choice, a tap outside or
 * back closes it.
 */
public class VideoReverseMenu extends PopupWindow {

    public VideoReverseMenu(final Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_video_reverse, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a tap outside and the back key close the window.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setAnimationStyle(android.R.style.Animation_InputMethod);

        getContentView().findViewById(R.id.btn_reverse_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(activity, EditorChooseActivityTab.class);
                intent.putExtra("type", "input");
                intent.putExtra("load_type", "video");
                intent.putExtra("bottom_show", "false");
                intent.putExtra("editortype", "reverse");
                activity.startActivity(intent);
            }
        });
    }
}
