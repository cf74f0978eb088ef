/*
 * Builds the home screen: it inflates a layout and looks up each view ID by resource name at
 * runtime, then sends the taps of many views to one click handler. It also shows up to 20 recent
 * projects from a local SQLite table in a horizontal list. onCreateView must run initID before
 * init, because init reads the R_id_* fields that initID fills. A tap goes to onClick, which
 * closes the drawer and dispatches through onClickActionID to an editor screen, a popup menu, the
 * store page or settings. The listener classes in this package reach into mGiftView and
 * mGifImageView, so those fields are package-visible.
 */
package com.dallatra.iosvideo.imovies.fragment;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallatra.iosvideo.imovies.activity.BaseFragment;
import com.dallatra.iosvideo.imovies.activity.CameraActivity;
import com.dallatra.iosvideo.imovies.activity.EditorChooseActivityTab;
import com.dallatra.iosvideo.imovies.activity.MyStudioActivity;
import com.dallatra.iosvideo.imovies.activity.SettingActivity;
import com.dallatra.iosvideo.imovies.common.CustomDurationDrawerLayout;
import com.dallatra.iosvideo.imovies.common.gifview.GifImageView;
import com.dallatra.iosvideo.imovies.common.listview.VideoAdapter;
import com.dallatra.iosvideo.imovies.database.VideoDbHelper;
import com.dallatra.iosvideo.imovies.tool.ToastUtil;
import com.dallatra.iosvideo.imovies.tool.VideoReverseMenu;
import com.dallatra.iosvideo.imovies.tool.VideoToMp3Menu;
import com.dallatra.iosvideo.imovies.util.CameraUtils;

import com.valrerex.customview.HorizontalListView;

import org.xvideo.videoeditor.model.MyVideo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Default shared preferences, assigned in onCreateView; isShowInterstitialAd reads a timestamp
     * from them under the key below.
     */
    private SharedPreferences mPreferences;
    private static final String LAST_TIME_SHOW_INTERSTITIAL_AD = "last_time_show_interstitial_ad";

    private HorizontalListView mVideoListView;
    private VideoAdapter mVideoAdapter;
    private FrameLayout mAdsContainer;
    private ImageView mGiftIcon;
    private CustomDurationDrawerLayout mDrawerLayout;

    private View mRootView;
    private View mNoVideoView;
    private View mListContainer;
    /**
     * Height of the list container in pixels, passed to the adapter as the item size; it stays 0
     * until the container has been laid out.
     */
    private int mSizeItem;
    private View mMenuView;
    /**
     * Pulsing scale animation on the menu button; the first menu tap cancels it for good.
     */
    private AnimatorSet mAnimator;
    /**
     * Marker on the My Studio button, hidden once My Studio has been opened.
     */
    private View mStudioMoreDot;
    /**
     * Request code passed with the camera permission request.
     */
    private static final int REQUEST_CAMERA = 1;

    /**
     * Package-visible so GiftAdListener can toggle it.
     */
    View mGiftView;

    /**
     * Package-visible so AdLoadedListener can stop and hide it once an ad loads.
     */
    GifImageView mGifImageView;

    /**
     * View and resource IDs resolved by name in initID rather than taken from generated constants;
     * each is 0 until initID runs, and getIdentifier also yields 0 for a name that does not exist.
     */
    private int R_id_action_menu;
    private int R_id_lv_fx_list_material;
    private int R_id_ad_sponsored;
    private int R_id_f_grid_gift_new;
    private int R_id_btn_video_editor;
    private int R_id_btn_slide_show;
    private int R_id_btn_shot_a_video;
    private int R_id_btn_my_studio;
    private int R_id_im_pcssa_bg;
    private int R_raw_home_top_bg;
    private int R_id_ultra_cut_layout;
    private int R_id_fast_trim_layout;
    private int R_id_video_reverse_layout;
    private int R_id_compress_video_layout;
    private int R_id_video_to_mp3_layout;
    private int R_id_rate_us_layout;
    private int R_id_settings_layout;

    private int R_id_tv_power_ad_btn;
    private int R_id_rl_context_title;
    private int R_id_layout_my_studio_null;
    private int R_id_tv_create_one;
    private int R_id_fl_homead_icon_ad;

    /**
     * A fragment needs a no-argument constructor so the system can re-create it after a
     * configuration change or process death.
     */
    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(getLayoutID("fragment_home_views"),
                container, false);

        mPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        initInterstitialAd();
        // initID must run before init, because init passes these IDs to findViewById and compares
        // clicks against them.
        initID();
        init();

        return mRootView;
    }

    private void initID() {
        // The strings are the resource names used in the layout and often differ from the field
        // names (the video editor button is "btn_preview_conf_sticker"), so a layout rename must
        // be mirrored here, not in the field.
        R_id_action_menu = getID("action_item_help_new");
        R_id_btn_video_editor = getID("btn_preview_conf_sticker");
        R_id_btn_slide_show = getID("btn_preview_conf_text");
        R_id_btn_shot_a_video = getID("btn_web_clear");
        R_id_btn_my_studio = getID("btn_video_play");

        R_id_ultra_cut_layout = getID("ultra_cut_layout");
        R_id_fast_trim_layout = getID("fast_trim_layout");
        R_id_video_reverse_layout = getID("video_reverse_layout");
        R_id_compress_video_layout = getID("compress_video_layout");
        R_id_video_to_mp3_layout = getID("video_to_mp3_layout");
        R_id_rate_us_layout = getID("re_home_gallery");
        R_id_settings_layout = getID("re_home_transcode");
        R_id_layout_my_studio_null = getID("layout_my_studio_null");
        R_id_tv_create_one = getID("tv_create_one");

        R_id_im_pcssa_bg = getID("im_pcssa_bg");
        // A raw resource, not a view ID; its bytes become the GIF background in initBackground.
        R_raw_home_top_bg = getRawId("home_top_bg");


        R_id_lv_fx_list_material = getID("lv_fx_list_material");
        R_id_rl_context_title = getID("rl_context_title");
        R_id_tv_power_ad_btn = getID("tv_power_ad_btn");

        R_id_ad_sponsored = getID("ad_sponsored");
        R_id_f_grid_gift_new = getID("f_grid_gift_new");

        R_id_fl_homead_icon_ad = getID("fl_homead_icon_ad");
    }

    /**
     * Finds the views, starts their animations and binds every clickable view to onClick.
     * mGiftIcon must be found before initGifAnimation, and mListContainer before getItemSize,
     * because those calls use them at once.
     */
    private void init() {
        mDrawerLayout = mRootView.findViewById(getID("home_item"));
        mStudioMoreDot = mRootView.findViewById(R_id_tv_power_ad_btn);
        mGiftIcon = mRootView.findViewById(R_id_f_grid_gift_new);
        mGiftView = mRootView.findViewById(R_id_fl_homead_icon_ad);
        initGifAnimation();

        mAdsContainer = mRootView.findViewById(R_id_ad_sponsored);
        initAdsView();

        mMenuView = mRootView.findViewById(R_id_action_menu);
        mNoVideoView = mRootView.findViewById(R_id_layout_my_studio_null);

        mListContainer = mRootView.findViewById(R_id_rl_context_title);
        // Views are usually not measured yet at this point, so getItemSize normally waits for the
        // first layout pass.
        getItemSize();

        mVideoListView = mRootView.findViewById(R_id_lv_fx_list_material);
        mVideoAdapter = new VideoAdapter(getContext());
        mVideoListView.setAdapter(mVideoAdapter);

        // Assigns mGifImageView, which onStart, onStop and AdLoadedListener all use.
        initBackground();
        mMenuView.setOnClickListener(this);

        mRootView.findViewById(R_id_btn_video_editor).setOnClickListener(this);
        mRootView.findViewById(R_id_btn_slide_show).setOnClickListener(this);
        mRootView.findViewById(R_id_btn_shot_a_video).setOnClickListener(this);
        mRootView.findViewById(R_id_btn_my_studio).setOnClickListener(this);

        mRootView.findViewById(R_id_ultra_cut_layout).setOnClickListener(this);
        mRootView.findViewById(R_id_fast_trim_layout).setOnClickListener(this);
        mRootView.findViewById(R_id_video_reverse_layout).setOnClickListener(this);
        mRootView.findViewById(R_id_compress_video_layout).setOnClickListener(this);
        mRootView.findViewById(R_id_video_to_mp3_layout).setOnClickListener(this);
        mRootView.findViewById(R_id_rate_us_layout).setOnClickListener(this);
        mRootView.findViewById(R_id_settings_layout).setOnClickListener(this);
        mRootView.findViewById(R_id_tv_create_one).setOnClickListener(this);
        // Every binding above uses this fragment as the listener, so all taps meet in onClick.
        mRootView.findViewById(R_id_fl_homead_icon_ad).setOnClickListener(this);

        animationMenuView();
    }

    /**
     * Reads the whole raw GIF into memory and gives the bytes to the GIF view. On an IOException
     * the error is only logged and the view gets no bytes, and the finally block closes the stream
     * in either case.
     */
    private void initBackground() {
        mGifImageView = mRootView.findViewById(R_id_im_pcssa_bg);

        InputStream inputStream = getResources().openRawResource(R_raw_home_top_bg);
        try {
            mGifImageView.setBytes(convertStreamToByteArray(inputStream));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gives the adapter the list container's height as the item size. If the height is not yet
     * known (0 or less), it registers a one-shot global layout listener that removes itself on its
     * first call, reads the measured height and sets it on the adapter.
     */
    private void getItemSize() {
        mSizeItem = mListContainer.getHeight();
        if (mSizeItem <= 0) {
            mListContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Before Jelly Bean the removal method is
                            // removeGlobalOnLayoutListener; without removal the callback would run
                            // on every layout pass.
                            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                mListContainer.getViewTreeObserver()
                                        .removeGlobalOnLayoutListener(this);
                            }else {
                                mListContainer.getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);
                            }
                            mSizeItem = mListContainer.getHeight();
                            mVideoAdapter.setItemSize(mSizeItem);
                        }
                    });
        }else {
            mVideoAdapter.setItemSize(mSizeItem);
        }
    }

    /**
     * Runs on every onResume, so the list reflects projects saved while other screens were open.
     * With at least one project, the list is shown and the empty view hidden, and the reverse when
     * there are none. Add-more is turned off only when exactly 20 projects come back, the query's
     * limit; 7 projects leave it on. Because rows whose files are missing are skipped, a query
     * that fills all 20 rows can still return fewer.
     */
    private void initVideoList() {
        ArrayList<MyVideo> videos = getVideoLists();
        if (videos != null && videos.size() > 0) {
            mNoVideoView.setVisibility(View.GONE);
            mVideoListView.setVisibility(View.VISIBLE);
            mVideoAdapter.addList(videos);
            if (videos.size() == 20) {//限定20个
                mVideoAdapter.setAddMore(false);
            } else {
                mVideoAdapter.setAddMore(true);
            }
        } else {
            mNoVideoView.setVisibility(View.VISIBLE);
            mVideoListView.setVisibility(View.GONE);
        }
    }

    /**
     * Calls loadAdsView with the ad container's size, right away if both width and height are
     * already nonzero, otherwise after the first layout pass through a self-removing layout
     * listener.
     */
    private void initAdsView() {
        if (mAdsContainer.getWidth() != 0 && mAdsContainer.getHeight() != 0) {
            loadAdsView(mAdsContainer.getWidth(), mAdsContainer.getHeight());
        } else {
            mAdsContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                mAdsContainer.getViewTreeObserver()
                                        .removeGlobalOnLayoutListener(this);
                            }else {
                                mAdsContainer.getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);
                            }

                            loadAdsView(mAdsContainer.getWidth(), mAdsContainer.getHeight());
                        }
                    });
        }

    }

    private void loadAdsView(int w, int h) {

    }

    /**
     * The gift icon's background must be an AnimationDrawable in the layout, otherwise this cast
     * throws ClassCastException.
     */
    private void initGifAnimation() {
        AnimationDrawable animationDrawable = (AnimationDrawable) mGiftIcon.getBackground();
        animationDrawable.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        initVideoList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter's cleanup runs when the fragment is destroyed, not when its view is, so it
        // covers the adapter's whole life.
        mVideoAdapter.cleanUp();
    }

    /**
     * Pulses the menu button by scaling X and Y together between 0.9 and 1.1. REVERSE with
     * INFINITE repeats gives 0.9 to 1.1 to 0.9 and so on, each leg taking 800 ms, until a menu tap
     * cancels it.
     */
    private void animationMenuView() {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mMenuView,
                View.SCALE_X, 0.9f, 1.1f);
        animatorX.setRepeatCount(ValueAnimator.INFINITE);
        animatorX.setRepeatMode(ValueAnimator.REVERSE);

        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mMenuView,
                View.SCALE_Y, 0.9f, 1.1f);
        animatorY.setRepeatCount(ValueAnimator.INFINITE);
        animatorY.setRepeatMode(ValueAnimator.REVERSE);
        mAnimator = new AnimatorSet();
        mAnimator.playTogether(animatorX, animatorY);
        // Duration and interpolator set on the AnimatorSet apply to both child animators.
        mAnimator.setDuration(800);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.start();
    }

    /**
     * Copies a stream into a byte array in 10240-byte chunks until read returns -1 at end of
     * stream; a 25000-byte stream is read as 10240, 10240 and 4520 bytes. The stream is not closed
     * here; the caller closes it.
     */
    public static byte[] convertStreamToByteArray(InputStream is) throws IOException {
        ByteArrayOutputStream buff = new ByteArrayOutputStream();
        int i;
        byte[] data = new byte[10240];
        while ((i = is.read(data, 0, data.length)) > 0) {
            buff.write(data, 0, i);
        }

        return buff.toByteArray();
    }

    /**
     * Resolves a view ID by name in this app's package; the result is 0 when no such resource
     * exists.
     */
    private int getID(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    private int getRawId(String name) {
        return getResources().getIdentifier(name, "raw", getContext().getPackageName());
    }

    /**
     * Used to pass a string resource ID to ToastUtil for the no-camera message.
     */
    private int getStringID(String name) {
        return getResources().getIdentifier(name, "string", getContext().getPackageName());
    }

    private int getLayoutID(String name) {
        return getResources().getIdentifier(name, "layout", getContext().getPackageName());
    }

    /**
     * The GIF animation runs only between onStart and onStop, so it stops while the fragment is
     * hidden.
     */
    @Override
    public void onStart() {
        super.onStart();
        mGifImageView.startAnimation();
    }

    @Override
    public void onStop() {
        super.onStop();
        mGifImageView.stopAnimation();
    }

    @Override
    public void onUserVisibilityChanged(boolean isVisibleToUser) {

    }

    public void hideAds() {

    }


    private void closeDrawer() {
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        }
    }

    /**
     * Closes the drawer on every tap, before the action runs. Editor, create-one, slide show and
     * My Studio taps go through showInterstitialAd; every other ID is dispatched directly.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        closeDrawer();
        if (id == R_id_btn_video_editor || id == R_id_tv_create_one || id == R_id_btn_slide_show || id == R_id_btn_my_studio) {
            showInterstitialAd(id);
        } else {
            onClickActionID(id);
        }
    }

    /**
     * Compares the clicked ID against each resolved field in an if/else chain, because IDs
     * resolved at runtime are not constants and cannot be switch cases. It is package-private so
     * AdClosedActionListener can run the action after an ad closes.
     */
    final void onClickActionID(int id) {
        if (id == R_id_action_menu) {
            // cancel leaves the button at whatever scale it reached mid-animation, so both axes
            // are set back to 1.
            if (mAnimator != null && mAnimator.isRunning()) {
                mAnimator.cancel();
                mMenuView.setScaleY(1f);
                mMenuView.setScaleX(1f);
            }
            if (!mDrawerLayout.isDrawerOpen(Gravity.START)) {
                mDrawerLayout.openDrawer(Gravity.START);
            }
        } else if (id == R_id_btn_video_editor) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), EditorChooseActivityTab.class);
            intent.putExtra("type", "input");
            intent.putExtra("load_type", "image/video");
            // bottom_show and the other flags are passed as string extras, for example the text
            // "true", not as boolean extras.
            intent.putExtra("bottom_show", "true");
            intent.putExtra("editortype", "editor_video");// 视频编辑
            startActivity(intent);
        } else if (id == R_id_btn_slide_show) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), EditorChooseActivityTab.class);
            intent.putExtra("type", "input");
            intent.putExtra("load_type", "image");
            intent.putExtra("bottom_show", "true");
            intent.putExtra("editortype", "editor_photo");
            startActivity(intent);
        } else if (id == R_id_btn_shot_a_video) {
            // Without the permission this tap only requests it; the camera opens on a later tap
            // once the check passes.
            if (checkCameraPermission()) {
                Intent intentCamera = new Intent(getActivity(),
                        CameraActivity.class);
                intentCamera
                        .setAction("com.dallatra.iosvideo.imovies.intent.action.CAMERA");
                // Even with the permission granted, a device without a camera gets a toast instead
                // of the camera screen.
                if (CameraUtils.hasCamera(getContext())) {
                    startActivity(intentCamera);
                } else {
                    ToastUtil.showToast(getStringID("camera_util_no_camera_tip"));
                }
            } else {
                ActivityCompat.requestPermissions(getActivity(), new
                        String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            }

        } else if (id == R_id_btn_my_studio) {
            mStudioMoreDot.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.setClass(getActivity(),
                    MyStudioActivity.class);
            intent.putExtra("type", "input");
            intent.putExtra("load_type", "image/video");
            intent.putExtra("bottom_show", "true");
            intent.putExtra("editortype", "editor");
            startActivity(intent);
        } else if (id == R_id_ultra_cut_layout) {
            //跳转到一键裁剪。
            Intent intent = new Intent();
            intent.setClass(getActivity(), EditorChooseActivityTab.class);
            intent.putExtra("type", "input");
            intent.putExtra("load_type", "video");
            intent.putExtra("bottom_show", "false");
            intent.putExtra("editortype", "multi_trim");//一键裁剪
            startActivity(intent);
        } else if (id == R_id_fast_trim_layout) {
            //跳转到视频快剪。
            Intent intent = new Intent();
            intent.setClass(getActivity(), EditorChooseActivityTab.class);
            intent.putExtra("type", "input");
            intent.putExtra("load_type", "video");
            intent.putExtra("bottom_show", "false");
            intent.putExtra("editortype", "trim");
            startActivity(intent);
        } else if (id == R_id_video_reverse_layout) {
            //跳转到视频翻转。
            Rect r = new Rect();
            getActivity().getWindow().getDecorView()
                    .getWindowVisibleDisplayFrame(r);
            VideoReverseMenu ffmpegMenu = new VideoReverseMenu(getActivity());
            ffmpegMenu.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, getActivity().getWindow().getDecorView().getHeight() - r.bottom);
        } else if (id == R_id_compress_video_layout) {
            //跳转到视频压缩。
            Intent intent = new Intent();
            intent.setClass(getActivity(), EditorChooseActivityTab.class);
            intent.putExtra("type", "input");
            intent.putExtra("load_type", "video");
            intent.putExtra("bottom_show", "false");
            intent.putExtra("editortype", "compress");
            startActivity(intent);
        } else if (id == R_id_video_to_mp3_layout) {
            //跳转到视频转MP3。
            Rect r = new Rect();
            getActivity().getWindow().getDecorView()
                    .getWindowVisibleDisplayFrame(r);
            VideoToMp3Menu ffmpegMenu = new VideoToMp3Menu(getActivity());
            ffmpegMenu.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, getActivity().getWindow().getDecorView().getHeight() - r.bottom);
        } else if (id == R_id_rate_us_layout) {
            //跳转到评论页面。
            String appPackageName = getContext().getPackageName(); // getPackageName() from Context or Activity object
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        } else if (id == R_id_settings_layout) {
            //跳转到设置页面。
            Intent intent = new Intent(getActivity(), SettingActivity.class);
            startActivity(intent);
        } else if (id == R_id_tv_create_one) {
            //跳转到视频制作。
            Intent intent = new Intent();
            intent.setClass(getActivity(), EditorChooseActivityTab.class);
            intent.putExtra("type", "input");
            intent.putExtra("load_type", "image/video");
            intent.putExtra("bottom_show", "true");
            intent.putExtra("editortype", "editor_video");// 视频编辑
            startActivity(intent);
        } else if (id == R_id_fl_homead_icon_ad) {
            showTriggerAds();
        }
    }

    /**
     * Below API 23 permissions are granted at install time, so the check passes without asking the
     * activity.
     */
    private boolean checkCameraPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || getActivity().checkSelfPermission(Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Reads up to 20 projects from myvideo_prj, newest show_time first, and returns them as
     * MyVideo objects. Rows with a null path or no file on disk are skipped. Any exception is
     * logged and the rows gathered so far are returned, so the result is never null but may be
     * empty.
     */
    public ArrayList<MyVideo> getVideoLists() {
        ArrayList<MyVideo> videos = new ArrayList<>();

        Cursor cursor;
        try {
            VideoDbHelper db = new VideoDbHelper(getContext());
            SQLiteDatabase mDb = db.getDatabase();
            // A null database yields the empty list at once.
            if (mDb == null) {
                return videos;
            }
            cursor = mDb
                    .rawQuery(
                            "select * from myvideo_prj order by show_time desc limit 20",
                            null);
            while (cursor.moveToNext()) {
                MyVideo video = new MyVideo();
                video.videoId = cursor.getInt(cursor
                        .getColumnIndex("video_id"));
                video.filePath = cursor
                        .getString(cursor.getColumnIndex("file_path"));
                // 原视频不存在则跳过
                if (null == video.filePath || !new File(video.filePath).exists()) {
                    continue;
                }
                video.fileSize = cursor.getString(cursor
                        .getColumnIndex("file_size"));
                video.videoName = cursor.getString(cursor
                        .getColumnIndex("video_name"));
                // Without a stored name, the file name minus its extension is used:
                // "/sdcard/Movies/clip.mp4" gives "clip". For "/a.b/clip" the end index (2) comes
                // before the start (5), substring throws, and the exception is caught, so
                // videoName keeps the value read from the cursor.
                if (TextUtils.isEmpty(video.videoName)) {
                    try {
                        video.videoName = video.filePath.substring(
                                video.filePath.lastIndexOf("/") + 1,
                                video.filePath.lastIndexOf("."));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                video.showTime = cursor.getLong(cursor.getColumnIndex("show_time"));
                video.videoDuration = cursor.
                        getString(cursor.getColumnIndex("video_duration"));
                video.isShowName = cursor.
                        getInt(cursor.getColumnIndex("is_show_name"));
                video.newName = cursor.getString(cursor.getColumnIndex("video_new_name"));
                video.ordinal = cursor.getInt(cursor.getColumnIndex("video_ordinal"));
                videos.add(video);
            }
            cursor.close();
            mDb.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return videos;
    }

    private void showTriggerAds() {

    }

    /**
     * Returns true only when more than 120000 ms (two minutes) have passed since the stored time;
     * shown 90 seconds ago gives 90000, so false. A missing key reads as 0, which makes the first
     * check true.
     */
    private boolean isShowInterstitialAd() {
        long lastTime = mPreferences.getLong(LAST_TIME_SHOW_INTERSTITIAL_AD, 0);
        if ((System.currentTimeMillis() - lastTime) > 120000) {
            return true;
        }else {
            return false;
        }
    }

    private void initInterstitialAd() {

    }

    final void requestNewInterstitialAd() {

    }

    /**
     * Passes the ID straight to onClickActionID, so these four buttons act at once.
     */
    private void showInterstitialAd(int id) {
        onClickActionID(id);
    }
}
