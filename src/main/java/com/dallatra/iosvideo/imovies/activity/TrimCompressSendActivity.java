/*
 * Entry screen for a video handed in by another app through a send, edit or view intent. onCreate
 * clears pending application data, sets up the application environment, pulls a file path out of
 * the intent with loadVideoFromIntent, and initializes ads once per process when that succeeds.
 * The path then goes through a chain of checks: format, file validity, device support, encoding,
 * and the resolution limit for free users. Each failure shows a toast, logs an analytics event and
 * exits. A path that passes is handed to TrimActivity as a one-item playlist tagged with
 * editorType, and this screen finishes; an over-limit video for a free user gets a purchase dialog
 * instead.
 */
package com.dallatra.iosvideo.imovies.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.dallatra.iosvideo.imovies.R;
import com.dallatra.iosvideo.imovies.VideoEditorApplication;
import com.dallatra.iosvideo.imovies.ads.AdsInitUtil;
import com.dallatra.iosvideo.imovies.helper.AppInstallChecker;
import com.dallatra.iosvideo.imovies.tool.LogUtil;
import com.dallatra.iosvideo.imovies.tool.ToastUtil;
import com.dallatra.iosvideo.imovies.util.ConfigReader;
import com.dallatra.iosvideo.imovies.util.DeviceInfo;
import com.dallatra.iosvideo.imovies.util.DialogUtil;
import com.fennezo.analytics.MobclickAgent;
import com.xvideostudio.videoeditor.activity.Tools;

import java.util.ArrayList;
import java.util.List;

import org.stagex.danmaku.helper.SystemUtility;

public class TrimCompressSendActivity extends BaseActivity {

    //剪切入口标志
    private final String editorType = "compress_send";

    private Context mContext;
    private Handler mHandler;
    private Activity mActivity;

    /**
     * Filled in by loadVideoFromIntent. It starts empty, so the isEmpty check in onCreate fails if
     * nothing was assigned.
     */
    private String videoPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //恢复null
        VideoEditorApplication.getInstance().pendingData = null;
        this.mActivity = this;
        mContext = this;
        mHandler=new Handler();
        VideoEditorApplication.getInstance().initEnvironment();
        VideoEditorApplication.getInstance().initGlobals();

        boolean isLoadVideo = loadVideoFromIntent();

        // The static flag makes ad initialization happen at most once per process, and only when a
        // video was actually loaded.
        if(isLoadVideo && !AdsInitUtil.is_ads_init) {
            AdsInitUtil.is_ads_init = true;
            //初始化广告
            AdsInitUtil.initAllAds(mContext, mHandler);
        }

        // No toast is shown here; loadVideoFromIntent has already shown one on most of its failure
        // paths.
        if (!isLoadVideo || TextUtils.isEmpty(videoPath)) {
            MobclickAgent.onEvent(mContext, "TRIM_ACTIVITY_ACTION_VIEW_FAIL");

            finish();

        } else if (Tools.isUnsupportedFormat(videoPath)) {
            // For this format check, an installed companion app is opened by package and this
            // screen finishes; otherwise a store page is opened in its place.
            ToastUtil.show(getResources().getString(
                    R.string.unregnizeformat),
                    -1, Toast.LENGTH_LONG);
            if (AppInstallChecker.isInstalled(mContext)) {
                MobclickAgent.onEvent(mContext, "NOT_SUPPORTED_FORMAT_OPEN_VIA_OUT_ACTIVITY");
                Intent editorChoice = new Intent();
                editorChoice.setPackage("com.vimady.videoeditor.videomaker.videocompress");
                startActivity(editorChoice);
                finish();
            } else {
                MobclickAgent.onEvent(mContext, "NOT_SUPPORTED_FORMAT_INSTALL_VIA_OUT_ACTIVITY");
                VideoEditorApplication.getInstance().openUrl(mContext, "https://goo.gl/uWPD21");
            }
        } else {
            // Always false here, so isInvalidFile checks the path as coming from a shared file.
            boolean isFromClipboard = false;
            // The file name is the text after the last slash, e.g. "/sdcard/DCIM/a.mp4" gives
            // "a.mp4"; with no slash, lastIndexOf returns -1 and the whole path is kept.
            String name = videoPath.substring(videoPath.lastIndexOf("/") + 1,
                    videoPath.length());
            // This first check looks only at the file name's extension.
            if (!SystemUtility.isSupVideoFormatPont(name)) {
                //文件类型不支持
                ToastUtil.show(getResources().getString(
                        R.string.unregnizeformat),
                        -1, Toast.LENGTH_LONG);
                MobclickAgent.onEvent(mContext, "TRIM_ACTIVITY_ACTION_VIEW_FAIL", name);
                //退出
                VideoEditorApplication.exitActivity(mActivity);
            } else if (ConfigReader.isInvalidFile(
                    mContext, videoPath, isFromClipboard)) {
                VideoEditorApplication.exitActivity(mActivity);
            } else {
                // The effects configuration is initialized lazily, only while its state is still
                // 0.
                if (hl.productor.fxlib.FxConfig.initState == 0) {
                    ((VideoEditorApplication) this
                            .getApplicationContext()).initFxConfig();
                }

                // The device-level check runs before any decoding work; a failure is reported as a
                // too-big video.
                boolean isVideosupport = DeviceInfo
                        .isVideoSupported(videoPath);
                if (!isVideosupport) {
                    //太大的视频
                    ToastUtil.show(R.string.too_big_video,
                            -1, Toast.LENGTH_LONG);
                    MobclickAgent.onEvent(mContext, "TRIM_ACTIVITY_ACTION_VIEW_FAIL", "VIDEO_IS_SUPPORTED_OR_NOTBMP");
                    //退出
                    VideoEditorApplication.exitActivity(mActivity);
                } else {
                    // prepare runs before the dimension query. In the returned array, index 0 and
                    // 1 are compared against the maximum width and height, and index 4 being 0 is
                    // reported as a video with no audio.
                    Tools.prepare();
                    int[] videoInfo = Tools.getVideoRealWidthHeight(videoPath);
                    // The encoding check uses both the path and the measured video info.
                    boolean isMp4Format = SystemUtility.isSupportVideoEnFormat(videoPath, videoInfo);

                    if(!isMp4Format){
                        //格式不支持
                        ToastUtil.show(getResources().getString(
                                R.string.unregnizeformat),
                                -1, Toast.LENGTH_LONG);
                        MobclickAgent.onEvent(mContext, "TRIM_ACTIVITY_ACTION_VIEW_FAIL", "VIDEO_SUPPORT_NOT_FROMT_ENCODE_TrimCompressSendActivity");
                        //退出
                        VideoEditorApplication.exitActivity(mActivity);
                    } else if(!isVideosupport
                            && videoInfo[0] * videoInfo[1] > (hl.productor.fxlib.FxConfig.maxWidth + 8) * (hl.productor.fxlib.FxConfig.maxHeight + 8)  ){
                        //太大的视频
                        ToastUtil.show(R.string.too_big_video,
                                -1, Toast.LENGTH_LONG);
                        MobclickAgent.onEvent(mContext, "TRIM_ACTIVITY_ACTION_VIEW_FAIL", "TOO_BIG_VIDEO");
                        //退出
                        VideoEditorApplication.exitActivity(mActivity);
                    } else if (!VideoEditorApplication.isProVersion()
                            && !VideoEditorApplication.getInstance().hasPurchasedPro()
                            && Math.min(videoInfo[0], videoInfo[1]) > hl.productor.fxlib.FxConfig.maxFreeResolution) {
                        // Free users are limited by the smaller side, so portrait and landscape
                        // are treated alike: 3840 by 2160 gives 2160, which is compared with
                        // maxFreeResolution. The activity stays open behind the dialog.
                        showPurchaseDialog();
                    } else if ("trim".equals(editorType)) {
                        Intent intent = new Intent(this,TrimActivity.class);
                        List<String> list = new ArrayList<>();
                        list.add(videoPath);

                        // TrimActivity receives the editor type, a one-item playlist with index 0
                        // selected, and the file name and path.
                        intent.putExtra("editor_type", editorType);
                        intent.putExtra("selected", 0);
                        intent.putExtra("playlist", (ArrayList<String>)list);

                        intent.putExtra("name",name);

                        intent.putExtra("path", videoPath);

                        startActivity(intent);
                        MobclickAgent.onEvent(mContext,"TRIM_FAST_ACTIVITY_ACTION_VIEW");
                        finish();
                    } else if ("mp3".equals(editorType)) {
                        // A zero at index 4 only shows a toast; the activity stays open.
                        if (videoInfo[4] == 0) {
                            ToastUtil.show(R.string.mp4_noaudio_notsupport,
                                    -1, Toast.LENGTH_LONG);
                        } else {

                            Intent intent = new Intent(this,TrimActivity.class);
                            List<String> list = new ArrayList<>();
                            list.add(videoPath);

                            intent.putExtra("editor_type", editorType);
                            intent.putExtra("selected", 0);
                            intent.putExtra("playlist", (ArrayList<String>)list);

                            intent.putExtra("name",name);

                            intent.putExtra("path", videoPath);
                            // The trimaudio flag is added only in this branch.
                            intent.putExtra("trimaudio", 1);

                            MobclickAgent.onEvent(mContext,"TRIM_MP3_ACTIVITY_ACTION_VIEW");
                            startActivity(intent);
                            finish();
                        }
                    } else if ("compress".equals(editorType)) {

                        Intent intent = new Intent(this,TrimActivity.class);
                        List<String> list = new ArrayList<>();
                        list.add(videoPath);

                        intent.putExtra("editor_type", editorType);
                        intent.putExtra("selected", 0);
                        intent.putExtra("playlist", (ArrayList<String>)list);

                        intent.putExtra("name",name);

                        intent.putExtra("path", videoPath);

                        startActivity(intent);
                        MobclickAgent.onEvent(mContext,"TRIM_COMPRESS_ACTIVITY_ACTION_VIEW");
                        finish();
                    } else if("compress_send".equals(editorType)){
                        //压缩/发送入口

                        Intent intent = new Intent(this,TrimActivity.class);
                        // Same hand-off as the other branches; only the analytics event name
                        // differs.
                        List<String> list = new ArrayList<>();
                        list.add(videoPath);

                        intent.putExtra("editor_type", editorType);
                        intent.putExtra("selected", 0);
                        intent.putExtra("playlist", (ArrayList<String>)list);

                        intent.putExtra("name",name);

                        intent.putExtra("path", videoPath);

                        startActivity(intent);
                        MobclickAgent.onEvent(mContext,"TRIM_COMPRESS_ACTIVITY_ACTION_SEND");
                        // Finishing after the hand-off means back from TrimActivity does not
                        // return to this screen.
                        finish();
                    }
                }
            }
        }
    }


    /**
     * 从外部导入文件
     */
    protected boolean loadVideoFromIntent() {

        // Returns true only when videoPath ends up non-null. Send, send-multiple and edit read
        // URIs from EXTRA_STREAM, view reads the intent's data URI, and any other action fails
        // with a toast.
        Intent intent = getIntent();
        String action = intent.getAction();
        // A launch without an action fails silently, with no toast.
        if (action == null) {
            return false;
        }
        if (action.equals(Intent.ACTION_SEND)
                || action.equals(Intent.ACTION_SEND_MULTIPLE)
                || action.equals(Intent.ACTION_EDIT)) {

            Bundle extras = intent.getExtras();
            if (extras == null) {
                ToastUtil.show(getResources().getString(
                        R.string.unvailable_video),
                        -1, Toast.LENGTH_LONG);
                return false;
            }
            if (extras.containsKey(Intent.EXTRA_STREAM)) {
                try {
                    List<Uri> list = new ArrayList<>();
                    // For send-multiple the list is replaced by the one stored in the extras,
                    // which may be null; that is checked right after.
                    if (action.equals(Intent.ACTION_SEND_MULTIPLE)) {
                        list = extras.getParcelableArrayList(Intent.EXTRA_STREAM);
                    } else {
                        Parcelable uri = extras.getParcelable(Intent.EXTRA_STREAM);
                        if (uri != null) {
                            list.add((Uri) uri);
                        }
                    }
                    if (list == null || list.size() == 0) {
                        return false;
                    }
                    for (Uri uri : list) {
                        // Each URI is resolved through ConfigReader, falling back to the raw path
                        // for file URIs. Unresolvable ones are skipped, so after the loop
                        // videoPath holds the result for the last URI, which may be null.
                        videoPath = ConfigReader.getPathFromSendUri(mContext, uri);
                        if (videoPath == null) {

                            if (uri.toString().contains("file://")) {
                                videoPath = uri.getPath();
                            }
                            if (videoPath == null) {
                                continue;
                            }

                        }
                        LogUtil.debug("VIDEO EDITOR", "sendPath-->" + videoPath);
                    }
                } catch (Exception e) {
                    // Any exception while reading or resolving URIs is logged and turned into a
                    // toast and false.
                    LogUtil.error("VIDEO EDITOR",
                            e.toString());
                    ToastUtil.show(getResources().getString(
                            R.string.unvailable_video),
                            -1, Toast.LENGTH_LONG);
                    return false;
                }
                if (videoPath != null) {
                    return true;
                }
            } else if (extras.containsKey(Intent.EXTRA_TEXT)) {
            }
            // Reached when the extras have no stream, or when the last URI could not be resolved.
            ToastUtil.show(getResources().getString(R.string.unvailable_video), -1, Toast.LENGTH_LONG);
            return false;
        } else if (action.equals(Intent.ACTION_VIEW)) {
            Uri uri = intent.getData();
            if (uri == null) {
                return false;
            }
            // Same resolution as the send case: ConfigReader first, then the raw path for file
            // URIs, otherwise false with no toast.
            videoPath = ConfigReader.getPathFromViewUri(mContext, uri);
            if (videoPath == null) {
                if (uri.toString().contains("file://")) {
                    videoPath = uri.getPath();
                }
                if (videoPath == null) {
                    return false;
                }
            }
            if (videoPath != null) {
                return true;
            }
            ToastUtil.show(getResources().getString(R.string.unvailable_video), -1, Toast.LENGTH_LONG);
            return false;
        } else {
            // Any other action is rejected with a toast.
            ToastUtil.show(getResources().getString(R.string.unvailable_video), -1, Toast.LENGTH_LONG);
            return false;
        }
    }

    public void showPurchaseDialog() {
        // Shown when a free user opens a video above the free resolution limit. Buying opens the
        // purchase screen with a URL-encoded campaign parameter, while cancel or any key press
        // closes this screen.
        MobclickAgent.onEvent(mContext, "TRIM_ACTIVITY_ACTION_4KVIDEO_PRO_SHOW");
        String okText = getString(R.string.setting_purchase);
        String title = getString(R.string.choose_4k_buypro_title);
        Dialog dialog = DialogUtil.showDialog(
                this,
                title,
                getString(R.string.choose_4k_buypro_content),
                true,
                false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(mContext, "TRIM_ACTIVITY_ACTION_4KVIDEO_PRO_BUY");
                        VideoEditorApplication
                                .openPurchase(mContext,
                                        "utm_source%3Dtrim4kbanner%26utm_medium%3Dtrimbanner");
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消
                        VideoEditorApplication.exitActivity(mActivity);
                    }
                },
                new Dialog.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog,
                                         int keyCode, KeyEvent event) {

                        // Returning false leaves the key event unconsumed after the exit has been
                        // started.
                        VideoEditorApplication
                                .exitActivity(mActivity);
                        return false;
                    }
                }, false);
        // The buttons are looked up on the dialog that was returned, so the OK label and cancel
        // color are applied after it has been built.
        Button ok = dialog.findViewById(R.id.bt_dialog_ok);
        ok.setText(okText);
        Button cancel = dialog.findViewById(R.id.bt_dialog_cancel);
        cancel.setTextColor(getResources().getColor(R.color.bt_dialog_cancel_color));
    }

    @Override
    public void onBackPressed() {

        // Back always exits through the application helper instead of the default back handling.
        VideoEditorApplication.exitActivity(mActivity);
    }
}
