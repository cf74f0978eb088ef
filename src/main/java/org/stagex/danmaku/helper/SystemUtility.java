package org.stagex.danmaku.helper;

import com.xvideostudio.videoeditor.activity.Tools;

import java.util.Arrays;
import java.util.List;

/**
 * Checks of the video files the editor takes.
 */
public class SystemUtility {

    /**
     * Extensions of the videos the editor edits.
     */
    private static final List<String> VIDEO_FORMATS = Arrays.asList(
            "mp4", "m4v", "3gp", "3g2", "mov", "mkv", "webm");

    /**
     * Whether a file name ends in the extension (after the '.') of a video the editor edits.
     */
    public static boolean isSupVideoFormatPont(String name) {
        return VIDEO_FORMATS.contains(Tools.extensionOf(name));
    }

    /**
     * Whether the video can be decoded: the information read by
     * Tools.getVideoRealWidthHeight holds a picture size.
     */
    public static boolean isSupportVideoEnFormat(String path, int[] info) {
        return info != null && info.length > 1 && info[0] > 0 && info[1] > 0;
    }
}
