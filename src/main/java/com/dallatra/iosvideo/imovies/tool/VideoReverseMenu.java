/*
 * Inflates popup_video_reverse and wires its single button to chooseVideo("reverse"), which closes
 * the popup and opens the one-video chooser for the reverse editor.
 */
package com.dallatra.iosvideo.imovies.tool;

import android.app.Activity;
import android.view.View;

import com.dallatra.iosvideo.imovies.R;

/**
 * Bottom menu of video reverse: choose the video to play backwards.
 */
public class VideoReverseMenu extends ChooserMenu {

    public VideoReverseMenu(Activity activity) {
        super(activity, R.layout.popup_video_reverse);
        getContentView().findViewById(R.id.btn_reverse_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseVideo("reverse");
            }
        });
    }
}
