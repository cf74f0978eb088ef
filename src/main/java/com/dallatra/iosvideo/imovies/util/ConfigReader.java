package com.dallatra.iosvideo.imovies.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.dallatra.iosvideo.imovies.R;
import com.dallatra.iosvideo.imovies.tool.LogUtil;
import com.dallatra.iosvideo.imovies.tool.ToastUtil;

import java.io.File;

/**
 * Reads the app's manifest settings and the files that other apps hand over.
 */
public class ConfigReader {

    private static final String TAG = "ConfigReader";

    /**
     * A meta-data value of the application in the manifest, or defaultValue when it has none.
     */
    public static String getMetaDataValue(Context context, String key, String defaultValue) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null && appInfo.metaData.get(key) != null) {
                return String.valueOf(appInfo.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error(TAG, e.toString());
        }
        return defaultValue;
    }

    /**
     * The file path of a stream shared with the app (EXTRA_STREAM), or null.
     */
    public static String getPathFromSendUri(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    /**
     * The file path of a uri opened with the app (ACTION_VIEW), or null.
     */
    public static String getPathFromViewUri(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    /**
     * A file:// uri gives its path; a content:// uri the file its provider names in the media
     * data column; anything else, or a provider without that column, null.
     */
    private static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equals(uri.getScheme())) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            LogUtil.error(TAG, "cannot read " + uri + ": " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * A missing or empty file is invalid: the user is told (except for a path taken from the
     * clipboard, which is checked quietly) and true is returned.
     */
    public static boolean isInvalidFile(Context context, String path, boolean fromClipboard) {
        File file = new File(path);
        if (file.isFile() && file.length() > 0) {
            return false;
        }
        if (!fromClipboard) {
            ToastUtil.show(context.getString(R.string.unvailable_video), -1, Toast.LENGTH_LONG);
        }
        return true;
    }
}
