/*
 * Inflates popup_video_to_mp3 and binds two buttons: one goes through chooseVideo("mp3") to the
 * one-video chooser, the other closes the popup itself and opens MyNewMp3Activity.
 */
package com.dallatra.iosvideo.imovies.tool;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dallatra.iosvideo.imovies.R;
import com.dallatra.iosvideo.imovies.activity.MyNewMp3Activity;

/**
 * Bottom menu of video to MP3: convert a new video, or see the MP3s made so far.
 */
public class VideoToMp3Menu extends ChooserMenu {

    public VideoToMp3Menu(Activity activity) {
        super(activity, R.layout.popup_video_to_mp3);
        getContentView().findViewById(R.id.btn_mp3_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseVideo("mp3");
            }
        });
        getContentView().findViewById(R.id.btn_mp3_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing before starting the activity matches chooseVideo, so either choice
                // leaves the menu shut when the user comes back.
                dismiss();
                mActivity.startActivity(new Intent(mActivity, MyNewMp3Activity.class));
            }
        });
    }
}
