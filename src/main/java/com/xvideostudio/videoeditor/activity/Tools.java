package com.xvideostudio.videoeditor.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.media.MediaMetadataRetriever;

import com.dallatra.iosvideo.imovies.tool.LogUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Video and build helpers of the editor.
 */
public class Tools {

    private static final String TAG = "Tools";

    /**
     * Formats this app does not edit, which the outside compressor app opens.
     */
    private static final List<String> OUTSIDE_FORMATS = Arrays.asList(
            "avi", "wmv", "flv", "f4v", "rm", "rmvb", "mpg", "mpeg", "vob", "asf", "mts", "m2ts");

    /**
     * Whether the app was built debuggable.
     */
    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Whether the file's extension is one that only the outside compressor app opens.
     */
    public static boolean isUnsupportedFormat(String path) {
        return OUTSIDE_FORMATS.contains(extensionOf(path));
    }

    /**
     * The lower-case text after the last '.' of a name or path, or "" without one.
     */
    public static String extensionOf(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot < name.lastIndexOf('/')) {
            return "";
        }
        return name.substring(dot + 1).toLowerCase(Locale.US);
    }

    /**
     * Readies the reading of video information. The platform's MediaMetadataRetriever that
     * getVideoRealWidthHeight uses needs no setup, so nothing is done here.
     */
    public static void prepare() {
    }

    /**
     * Reads a video's information: [0] width and [1] height as shown (swapped for a video turned
     * by 90 or 270 degrees), [2] rotation in degrees, [3] duration in ms, [4] 1 when it has sound.
     * All are 0 when the file cannot be read.
     */
    public static int[] getVideoRealWidthHeight(String path) {
        int[] info = new int[5];
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            int width = toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            boolean turned = rotation == 90 || rotation == 270;
            info[0] = turned ? height : width;
            info[1] = turned ? width : height;
            info[2] = rotation;
            info[3] = toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            info[4] = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)) ? 1 : 0;
        } catch (RuntimeException e) {
            LogUtil.error(TAG, "cannot read " + path + ": " + e);
            info = new int[5];
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                LogUtil.error(TAG, e.toString());
            }
        }
        return info;
    }

    private static int toInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
