/*
 * Builds the home screen's paged centre grid. Page 0 holds the app's own action cells, and each
 * later page shows up to six entries from the application's shared ad list. The page count is set
 * once in the constructor from the ad list size. getView gives each page a fresh
 * GridLayout.GridAdapter that inflates every cell, sizes it from the screen width and wires its
 * click. Action-cell clicks go through onActionClicked, which updates the static loadType and
 * starts an activity. Ad-cell clicks report the package name to HomeListener and open the entry's
 * click URL.
 */
package com.dallatra.iosvideo.imovies.adapter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatra.iosvideo.imovies.AdResponseCache;
import com.dallatra.iosvideo.imovies.R;
import com.dallatra.iosvideo.imovies.VideoEditorApplication;
import com.dallatra.iosvideo.imovies.activity.CameraActivity;
import com.dallatra.iosvideo.imovies.activity.EditorChooseActivityTab;
import com.dallatra.iosvideo.imovies.activity.MainActivity;
import com.dallatra.iosvideo.imovies.activity.MaterialActivity;
import com.dallatra.iosvideo.imovies.activity.MyStudioActivity;
import com.dallatra.iosvideo.imovies.tool.LogUtil;
import com.dallatra.iosvideo.imovies.tool.PrefsUtils;
import com.dallatra.iosvideo.imovies.tool.ToastUtil;
import com.dallatra.iosvideo.imovies.util.CameraUtils;
import com.dallatra.iosvideo.imovies.util.EventTracker;
import com.dallatra.iosvideo.imovies.util.ImageOptionsUtil;
import com.dallatra.iosvideo.imovies.util.PermissionUtils;
import com.dallatra.iosvideo.imovies.view.GridLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.fennezo.analytics.MobclickAgent;

import org.json.JSONObject;

public class HomeCenterAdapter extends BaseHomeAdapter implements RowCounter {

    FragmentActivity activity;
    private LayoutInflater inflater;
    private boolean isCompact;
    /**
     * Static so every adapter instance shares one set of ad-icon display options; it is built by
     * the first constructor call that finds it null.
     */
    static DisplayImageOptions imageOptions;
    /**
     * Static and shared across instances. onActionClicked compares it with the type a cell needs
     * and, when they differ, replaces it and sets MainActivity.shouldRefresh.
     */
    public static String loadType = "";
    HomeListener listener;

    /**
     * These are built once in the constructor and shared by every cell. Each cell's views are
     * given these same parameter objects rather than copies.
     */
    FrameLayout.LayoutParams itemParams = null;
    private int itemSize = 0;
    int itemPadding = 0;
    FrameLayout.LayoutParams giftParams = null;
    private int giftSize = 0;
    LinearLayout.LayoutParams leftLineParams = null;
    LinearLayout.LayoutParams rightLineParams = null;
    int lineMargin = 0;
    LinearLayout.LayoutParams topLineParams = null;
    LinearLayout.LayoutParams bottomLineParams = null;

    /**
     * The three icon arrays run parallel to the three title arrays, so one index picks matching
     * entries. The five-entry default pair is used whenever getCount returns 5, which keeps the
     * index in bounds.
     */
    int[] iconsWithApps = new int[]{
            R.drawable.ic_home_videoedit,
            R.drawable.ic_home_photovideo,
            R.drawable.ic_home_shootvideo,
            R.drawable.ic_home_materialsstore,
            R.drawable.ic_home_mystudio,
            R.drawable.ic_home_featuredapps
    };
    int[] iconsWithGuide = new int[]{
            R.drawable.ic_home_videoedit,
            R.drawable.ic_home_photovideo,
            R.drawable.ic_home_shootvideo,
            R.drawable.ic_home_materialsstore,
            R.drawable.ic_home_mystudio,
            R.drawable.ic_home_guide
    };
    int[] iconsDefault = new int[]{
            R.drawable.ic_home_videoedit,
            R.drawable.ic_home_photovideo,
            R.drawable.ic_home_shootvideo,
            R.drawable.ic_home_materialsstore,
            R.drawable.ic_home_mystudio,
    };
    int[] titlesWithApps = new int[]{
            R.string.home_adv_edit,
            R.string.home_photo_movie,
            R.string.home_record_video,
            R.string.material_new_shop_title,
            R.string.home_my_studio,
            R.string.home_app_store
    };
    int[] titlesWithGuide = new int[]{
            R.string.home_adv_edit,
            R.string.home_photo_movie,
            R.string.home_record_video,
            R.string.material_new_shop_title,
            R.string.home_my_studio,
            R.string.home_new_user_guide
    };
    int[] titlesDefault = new int[]{
            R.string.home_adv_edit,
            R.string.home_photo_movie,
            R.string.home_record_video,
            R.string.material_new_shop_title,
            R.string.home_my_studio,
    };
    /**
     * Ends up true only when the user is neither VIP nor ad-blocked at construction time, because
     * the constructor negates it after computing it.
     */
    boolean useAlternateItems = false;

    /**
     * With a null activity the body is skipped and every field keeps its default, including a null
     * inflater, so getView requires a non-null activity.
     */
    public HomeCenterAdapter(FragmentActivity activity, HomeListener listener, boolean adEnabled) {
        if (activity != null) {
            this.activity = activity;
            isCompact = false;
            inflater = activity.getLayoutInflater();
            this.listener = listener;
            this.adEnabled = adEnabled;
            // itemsPerPage is already 6 here because field initialisers run before the constructor
            // body. One page when there are no ads; otherwise the action page plus one ad page per
            // six ads, rounded up. Example: 7 ads give 3 pages, and 6 ads give 2.
            itemCount = VideoEditorApplication.getInstance().adList == null || VideoEditorApplication.getInstance().adList.size() == 0 ? 1 : ((VideoEditorApplication.getInstance().adList.size() + itemsPerPage - 1) / itemsPerPage + 1);
            LogUtil.d("HomeCenterViewAdapter", itemCount+"");
            // Small screens of at most 320 by 480 get a smaller cell. On a 320-pixel width, 320 *
            // 180 / 1080 truncates to 53 pixels; on a 1080-pixel width the normal rule gives 216.
            if (VideoEditorApplication.screenWidth <= 320 && VideoEditorApplication.screenHeight <= 480) {
                itemSize = VideoEditorApplication.screenWidth * 180 / 1080;
            } else {
                itemSize = VideoEditorApplication.screenWidth * 216 / 1080;
            }
            // Multiplying by 0 makes the padding 0 on every screen.
            itemPadding = VideoEditorApplication.screenWidth * 0 / 1080;
            // This scales against 1440 rather than 1080. A 1080-pixel width gives 32400 / 1440,
            // which truncates to 22 pixels.
            lineMargin = VideoEditorApplication.screenWidth * 30 / 1440;
            giftSize = VideoEditorApplication.screenWidth * 110 / 1080;

            itemParams = new FrameLayout.LayoutParams(itemSize, itemSize);
            itemParams.gravity = Gravity.CENTER;
            giftParams = new FrameLayout.LayoutParams(giftSize, giftSize);
            giftParams.gravity = Gravity.CENTER;
            // isAdBlocked is checked again when each cell is bound, so a block that starts after
            // construction still switches the grid back to the five default cells.
            useAlternateItems = VideoEditorApplication.isVip() || AdResponseCache.isAdBlocked(activity);
            if (imageOptions == null)
                imageOptions = ImageOptionsUtil.create(R.drawable.homead_img_loading, true, true, true);

            useAlternateItems= !useAlternateItems;
        }

    }

    /**
     * Caches the inflated page's GridLayout so a recycled page view skips inflation. The cells
     * inside the grid are still inflated again on every bind.
     */
    private static class HomeViewHolder {
        private GridLayout gridLayout;
    }

    /**
     * Returns the same page count as getCount but fires no analytics event.
     */
    @Override
    public int getRowCount() {
        return itemCount;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HomeViewHolder holder;
        if (convertView == null) {
            holder = new HomeViewHolder();
            convertView = inflater.inflate(R.layout.item_home_center, null);
            holder.gridLayout = convertView.findViewById(R.id.home_gridlayout);
            convertView.setTag(holder);
        } else {
            holder = (HomeViewHolder) convertView.getTag();
        }
        // A new anonymous GridAdapter is installed on every bind. It captures position, so page 0
        // and the ad pages share one cell builder that branches on it.
        holder.gridLayout.setGridAdapter(new GridLayout.GridAdapter() {
            @Override
            public int getCount() {
                // Gives 5 cells when the alternate items are off or ads are blocked, otherwise 6.
                // The same count applies to ad pages, even though ad indexes advance by six per
                // page.
                if (!useAlternateItems || AdResponseCache.isAdBlocked(activity))
                    return iconsDefault.length;
                else
                    return iconsWithApps.length;
            }

            @Override
            public View getView(final int index) {
                View view = LayoutInflater.from(activity).inflate(R.layout.actions_item, null);
                LinearLayout lv = view.findViewById(R.id.ll_action_item);
                //New
                FrameLayout flMenuNew = view.findViewById(R.id.f_grid_new);
                flMenuNew.setLayoutParams(itemParams);
                FrameLayout flGiftNew = view.findViewById(R.id.f_grid_gift_new);
                flGiftNew.setLayoutParams(itemParams);
                //ad
                FrameLayout flAdIcon = view.findViewById(R.id.fl_homead_icon_ad);
                flAdIcon.setLayoutParams(itemParams);
                //gift
                FrameLayout flGift = view.findViewById(R.id.fl_gift_layout);
                ImageView imNew = view.findViewById(R.id.grid_gift_new);
                ImageView imAdIcon = view.findViewById(R.id.im_homead_icon_ad);
                ImageView iv = view.findViewById(R.id.grid_iv);
                iv.setLayoutParams(itemParams);
                iv.setPadding(itemPadding,0,itemPadding,itemPadding);
                ImageView gift = view.findViewById(R.id.grid_iv_gift);
                gift.setLayoutParams(giftParams);
                gift.setPadding(0,0,0,0);
                ImageView im_new = view.findViewById(R.id.grid_new);
                TextView tv = view.findViewById(R.id.grid_tv);
                View rightLine = view.findViewById(R.id.grid_right_line);
                View rightBottomLine = view.findViewById(R.id.grid_right_bottom_line);
                View bottomLine = view.findViewById(R.id.grid_bottom_line);
                View leftBottomLine = view.findViewById(R.id.grid_bottom_left_line);
                View rightBottomLine1 = view.findViewById(R.id.grid_bottom_right_line);
                //parameters
                topLineParams = new LinearLayout.LayoutParams(rightLine.getLayoutParams());
                topLineParams.topMargin = lineMargin;
                rightLine.setLayoutParams(topLineParams);
                bottomLineParams = new LinearLayout.LayoutParams(rightBottomLine.getLayoutParams());
                bottomLineParams.bottomMargin = lineMargin;
                rightBottomLine.setLayoutParams(bottomLineParams);
                leftLineParams = new LinearLayout.LayoutParams(leftBottomLine.getLayoutParams());
                leftLineParams.leftMargin = lineMargin;
                leftBottomLine.setLayoutParams(leftLineParams);
                rightLineParams = new LinearLayout.LayoutParams(rightBottomLine1.getLayoutParams());
                rightLineParams.rightMargin = lineMargin;
                rightBottomLine1.setLayoutParams(rightLineParams);

                // Holds the cell's grid index for the click handler to parse. On ad pages it is
                // replaced by the ad-list index.
                lv.setTag(index);
                //Ad badge only on the app pages, not on the first page
                if (position == 0) {
                    flAdIcon.setVisibility(View.GONE);
                } else {
                    flAdIcon.setVisibility(View.VISIBLE);
                }
                if (position == 0) {
                    // Cell 5 gets no click listener on its row; its clicks come only from the gift
                    // frame's GiftClickListener set further down.
                    if (index != 5) {
                        gift.setVisibility(View.GONE);
                        lv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int i = Integer.parseInt(v.getTag().toString());
                                onActionClicked(v,i);
                            }
                        });
                        flGiftNew.setVisibility(View.GONE);
                    }
                    flGiftNew.setVisibility(View.GONE);
                    // Picks the icon and title set: the five-entry default set when alternate
                    // items are off or ads are blocked; otherwise the guide set when
                    // isAlternateMode holds, and the featured-apps set when it does not.
                    if (!useAlternateItems || AdResponseCache.isAdBlocked(activity)) {
                        iv.setImageResource(iconsDefault[index]);
                        tv.setText(activity.getResources().getString(titlesDefault[index]));
                    } else if (VideoEditorApplication.isAlternateMode()) {
                        iv.setImageResource(iconsWithGuide[index]);
                        tv.setText(activity.getResources().getString(titlesWithGuide[index]));
                    } else {
                        iv.setImageResource(iconsWithApps[index]);
                        tv.setText(activity.getResources().getString(titlesWithApps[index]));
                    }
                    // Gives each badge a tag made from its index, such as "ic_new3" for the store
                    // cell.
                    im_new.setTag("ic_new" + index);
                    // Only the store cell (index 3) reports its badge to the listener.
                    if (index == 3 && PrefsUtils.isNewBadgeShown(VideoEditorApplication.appContext)) {
                        im_new.setVisibility(View.VISIBLE);
                        listener.onNewBadgeChanged(true);
                    } else {
                        im_new.setVisibility(View.GONE);
                        if (index == 3) listener.onNewBadgeChanged(false);
                    }
                    //grid_line
                    if (index % 3 == 2) {
                        rightLine.setVisibility(View.GONE);
                        rightBottomLine.setVisibility(View.GONE);
                    } else if (index == 0 || index == 1) {
                        rightLine.setVisibility(View.VISIBLE);
                        rightBottomLine.setVisibility(View.GONE);
                    } else {
                        rightLine.setVisibility(View.GONE);
                        rightBottomLine.setVisibility(View.VISIBLE);
                    }
                    if (index > 2) {
                        bottomLine.setVisibility(View.GONE);
                        leftBottomLine.setVisibility(View.GONE);
                        rightBottomLine1.setVisibility(View.GONE);
                    } else if (index == 0) {
                        bottomLine.setVisibility(View.GONE);
                        leftBottomLine.setVisibility(View.VISIBLE);
                        rightBottomLine1.setVisibility(View.GONE);
                    } else if (index == 1) {
                        bottomLine.setVisibility(View.VISIBLE);
                        leftBottomLine.setVisibility(View.GONE);
                        rightBottomLine1.setVisibility(View.GONE);
                    } else {
                        bottomLine.setVisibility(View.GONE);
                        leftBottomLine.setVisibility(View.GONE);
                        rightBottomLine1.setVisibility(View.VISIBLE);
                    }
                    rightLine.setVisibility(View.GONE);
                    rightBottomLine.setVisibility(View.GONE);
                    bottomLine.setVisibility(View.GONE);
                    leftBottomLine.setVisibility(View.GONE);
                    rightBottomLine1.setVisibility(View.GONE);
                    // Only in six-cell mode: the gift icon on cell 5 shows in featured-apps mode
                    // and hides in guide mode, and in both modes the gift frame handles the click.
                    if (useAlternateItems && !AdResponseCache.isAdBlocked(activity)) {
                        if (index == 5) {//Featured apps or guide
                            if (VideoEditorApplication.isAlternateMode())
                                gift.setVisibility(View.GONE);
                            else
                                gift.setVisibility(View.VISIBLE);
                            flGift.setOnClickListener(new GiftClickListener(this, view));
                        } else {
                            lv.setVisibility(View.VISIBLE);
                        }

                    }
                } else {
                    // Ad page 1 shows adList entries 0 to 5, page 2 entries 6 to 11, and so on; the
                    // click handler reads the entry's index from the tag. Cells past the end of the
                    // list are hidden instead of being filled.
                    int adIndex = (position - 1) * itemsPerPage + index;
                    lv.setTag(adIndex);
                    if (adIndex < VideoEditorApplication.getInstance().adList.size()) {
                        VideoEditorApplication.getInstance().loadImage(VideoEditorApplication.getInstance().adList.get(adIndex).getIcon_url(), iv, imageOptions);
                        tv.setText(VideoEditorApplication.getInstance().adList.get(adIndex).getApp_name());
                        // An is_ad value of 1 keeps the badge that the position check above made
                        // visible; any other value hides it.
                        if (VideoEditorApplication.getInstance().adList.get(adIndex).getIs_ad() == 1) {
                            flAdIcon.setVisibility(View.VISIBLE);
                        } else {
                            flAdIcon.setVisibility(View.GONE);
                        }
                    } else {
                        tv.setVisibility(View.GONE);
                        flGift.setVisibility(View.GONE);
                        lv.setVisibility(View.GONE);
                    }
                    // The listener is attached even to hidden cells, but a GONE view receives no
                    // taps, so out-of-range tags are never parsed.
                    lv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int index = Integer.parseInt(v.getTag().toString());
                            listener.onAppSelected(VideoEditorApplication.getInstance().adList.get(index).getPackage_name());
                            MobclickAgent.onEvent(activity, "ADS_MY_SELF_CLICK", VideoEditorApplication.getInstance().adList.get(index).getPackage_name());
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            String url = VideoEditorApplication.getInstance().adList.get(index).getClick_url();
                            if (url.indexOf("https://play.google.com") > -1) {
                                if (VideoEditorApplication.isGooglePlayAvailable()) {
                                    intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
                                    url = VideoEditorApplication.getInstance().adList.get(index).getClick_url();
                                } else {
                                    url = "market://details?id=" + VideoEditorApplication.getInstance().adList.get(index).getPackage_name();
                                }
                            }
                            intent.setData(Uri.parse(url));
                            // If no installed activity can handle the intent, the data is switched
                            // to the application's fallback URL before the activity is started.
                            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                                intent.setData(Uri.parse(VideoEditorApplication.fallbackUrl));
                            }
                            activity.startActivity(intent);
                        }
                    });
                    // Ad cells never show the gift icon, the new-item frames or any grid
                    // separator.
                    gift.setVisibility(View.GONE);
                    flMenuNew.setVisibility(View.GONE);
                    flGiftNew.setVisibility(View.GONE);
                    gift.setVisibility(View.GONE);
                    rightLine.setVisibility(View.GONE);
                    rightBottomLine.setVisibility(View.GONE);
                    bottomLine.setVisibility(View.GONE);
                    leftBottomLine.setVisibility(View.GONE);
                    rightBottomLine1.setVisibility(View.GONE);
                }
                return view;
            }
        });
        return convertView;
    }

    /**
     * Each call logs an analytics event: HOME_BLANK when only the action page exists, HOME_SHOW
     * when there are ad pages. A list view may call this many times, and each call logs again.
     */
    @Override
    public int getCount() {
        if (itemCount <= 1) {
            MobclickAgent.onEvent(activity, "ADS_MY_SELF_HOME_BLANK");
        } else {
            MobclickAgent.onEvent(activity, "ADS_MY_SELF_HOME_SHOW");
        }
        return itemCount;
    }

    private boolean adEnabled = true;

    public HomeCenterAdapter setCompact(boolean compact){
        isCompact = compact;
        return this;
    }

    private boolean animationStarted = false;
    private TranslateAnimation arrowAnimation = null;
    private ImageView animatedImage;
    private int pendingCount = 0;
    /**
     * Page count: 1 when the ad list is null or empty, otherwise 1 plus ceil(ads / itemsPerPage),
     * as set in the constructor.
     */
    private int itemCount = 0;
    /**
     * Both the page-count division and the ad-index offset use this page size.
     */
    private int itemsPerPage = 6;

    /**
     * The position parameter is the grid cell index parsed from the cell's tag. Only cells 0 to 4
     * have cases; any other value does nothing.
     */
    public void onActionClicked(View view,int position) {
        JSONObject obj = new JSONObject();
        Intent intent = new Intent();
        switch (position) {
            case 0:
                EventTracker.onEvent("点击视频编辑", obj);
                // Video editing needs the "image/video" load type. Switching to it from another
                // type flags MainActivity to refresh.
                if (!loadType.equals("image/video")) {
                    loadType = "image/video";
                    MainActivity.shouldRefresh = true;
                }
                MobclickAgent.onEvent(activity, "UBA_HOMEPAGE_CLICK_VIDEOEDIT");
                MobclickAgent.onEvent(activity, "CLICK_MAINMENU_MAKE_VIDEO_MAKE_VIDEO");
                intent.setClass(activity, EditorChooseActivityTab.class);
                intent.putExtra("type", "input");
                intent.putExtra("load_type", loadType);
                intent.putExtra("bottom_show", "true");
                intent.putExtra("editortype", "editor_video");
                activity.startActivity(intent);
                break;
            case 1:
                EventTracker.onEvent("点击音乐相册", obj);
                if (!loadType.equals("image")) {
                    loadType = "image";
                    MainActivity.shouldRefresh = true;
                }
                MobclickAgent.onEvent(activity, "UBA_HOMEPAGE_CLICK_PHOTOVIDEO");
                MobclickAgent.onEvent(activity, "CLICK_MAINMENU_MAKE_VIDEO_MAKE_MUSIC_PHOTOS");
                intent.setClass(activity, EditorChooseActivityTab.class);
                intent.putExtra("type", "input");
                intent.putExtra("load_type", loadType);
                intent.putExtra("bottom_show", "true");
                intent.putExtra("editortype", "editor_photo");
                activity.startActivity(intent);
                break;
            case 2:
                EventTracker.onEvent("点击拍摄录像", obj);
                MobclickAgent.onEvent(activity, "UBA_HOMEPAGE_CLICK_SHOOTVIDEO");
                MobclickAgent.onEvent(activity, "CLICK_SHOOT_BY_MAIN_SCREEN");
                // Without the camera permission this only sends the request, with request code 1,
                // and does not open the camera. The user has to tap the cell again after granting
                // it.
                if (PermissionUtils.hasPermission(activity, Manifest.permission.CAMERA)) {
                    Intent act = new Intent(activity, CameraActivity.class);
                    act.setAction("com.dallatra.iosvideo.imovies.intent.action.CAMERA");
                    if (CameraUtils.hasCamera(activity)) {
                        activity.startActivity(act);
                    } else {
                        ToastUtil.showToast(R.string.camera_util_no_camera_tip);
                    }
                } else {
                    ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.CAMERA }, 1);
                }
                break;
            case 3:
                EventTracker.onEvent("点击素材商店", obj);
                // Clears the stored new-item flag so later binds of cell 3 hide the badge and
                // report false. The badge is also looked up in the clicked view and hidden at
                // once.
                if (PrefsUtils.isNewBadgeShown(VideoEditorApplication.appContext)) {
                    PrefsUtils.setNewBadgeShown(VideoEditorApplication.appContext, false);
                    View imNew = view.findViewById(R.id.grid_new);
                    imNew.setVisibility(View.GONE);
                }
                MobclickAgent.onEvent(activity, "UBA_HOMEPAGE_CLICK_MATERIALSTORE");
                MobclickAgent.onEvent(activity, "CLICK_MAINMENU_MATERIALDOWNLOAD");
                Intent mat = new Intent(activity, MaterialActivity.class);
                activity.startActivity(mat);
                break;
            case 4:
                EventTracker.onEvent("点击我的工作室", obj);
                // My studio uses the same "image/video" load type as video editing, so moving
                // between those two never triggers a refresh.
                if (!loadType.equals("image/video")) {
                    loadType = "image/video";
                    MainActivity.shouldRefresh = true;
                }
                MobclickAgent.onEvent(activity, "UBA_HOMEPAGE_CLICK_MYSTUDIO");
                MobclickAgent.onEvent(activity, "CLICK_MAINMENU_MYSTUDIO");
                intent.setClass(activity, MyStudioActivity.class);
                intent.putExtra("type", "input");
                intent.putExtra("load_type", loadType);
                intent.putExtra("bottom_show", "true");
                intent.putExtra("editortype", "editor");
                activity.startActivity(intent);
                break;
        }
    }

    /**
     * Runs at most once per adapter instance, and only once animatedImage is set. Handler() binds
     * to the calling thread's Looper, so this must be called from a thread that has one, such as
     * the main thread.
     */
    public void startArrowAnimation() {
        if (!animationStarted && animatedImage != null) {
            animationStarted = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Moves the image up by 8 percent of its parent's height over 600 ms. With
                    // REVERSE and 5 repeats it makes six passes in all and ends back where it
                    // started.
                    arrowAnimation = new TranslateAnimation(
                            Animation.RELATIVE_TO_PARENT, 0f,
                            Animation.RELATIVE_TO_PARENT, 0f,
                            Animation.RELATIVE_TO_PARENT, 0f,
                            Animation.RELATIVE_TO_PARENT, -0.08f);
                    arrowAnimation.setDuration(600);
                    arrowAnimation.setStartTime(0);
                    arrowAnimation.setRepeatCount(5);
                    arrowAnimation.setRepeatMode(Animation.REVERSE);
                    animatedImage.startAnimation(arrowAnimation);
                }
            }, 300);
        }
    }

    /**
     * Implemented by the host screen. onAppSelected receives the tapped ad's package name;
     * onNewBadgeChanged receives the store badge state each time cell 3 on page 0 is bound.
     */
    public interface HomeListener {
        void onAppSelected(String pkg);
        void onNewBadgeChanged(boolean isNew);
    }

}
