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
import com.dallatra.iosvideo.imovies.activity.MyNewMp3Activity;

/**
 * Bottom menu of video to MP3: convert a new video, or see the MP3s made so far. A choice, a tap
 * outside or back closes it.
 */
public class VideoToMp3Menu extends PopupWindow {

    public VideoToMp3Menu(final Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_video_to_mp3, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a tap outside and the back key close the window.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setAnimationStyle(android.R.style.Animation_InputMethod);

        getContentView().findViewById(R.id.btn_mp3_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(activity, EditorChooseActivityTab.class);
                intent.putExtra("type", "input");
                intent.putExtra("load_type", "video");
                intent.putExtra("bottom_show", "false");
                intent.putExtra("editortype", "mp3");
                activity.startActivity(intent);
            }
        });
        getContentView().findViewById(R.id.btn_mp3_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                activity.startActivity(new Intent(activity, MyNewMp3Activity.class));
            }
        });
    }
}
