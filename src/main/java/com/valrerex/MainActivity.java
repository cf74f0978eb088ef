/*
 * Runs the home screen: buttons and a slide-out menu that each open another screen with a set of
 * string extras, a four-page banner that advances on its own, and a strip of saved videos found
 * through MediaStore. onCreate finds the views by resource name and wires their click handlers. It
 * starts a Timer whose ticks post page changes to the main thread, launches a background scan for
 * videos, and builds the guillotine menu last. onResume repeats the scan each time the screen
 * returns. Each scan's onPostExecute replaces the strip's adapter and the videoItems field
 * together, or shows the empty panel. onDestroy must cancel the Timer.
 */
package com.valrerex;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.build.gate.Regex;
import com.eftimoff.viewpagertransformers.CubeOutTransformer;
import com.flurry.android.FlurryAgent;
import com.dallatra.iosvideo.imovies.activity.CameraActivity;
import com.dallatra.iosvideo.imovies.activity.EditorChooseActivityTab;
import com.dallatra.iosvideo.imovies.activity.MyNewMp3Activity;
import com.dallatra.iosvideo.imovies.activity.MyStudioActivity;
import com.dallatra.iosvideo.imovies.activity.SettingActivity;
import com.valrerex.adapter.CustomAdapterHorizontalListVideo;
import com.valrerex.common.Common;
import com.valrerex.customview.HelveticalTextView;
import com.valrerex.customview.HorizontalListView;
import com.valrerex.customview.ViewPagerCustomDuration;
import com.valrerex.guillotine.animation.GuillotineAnimation;
import com.valrerex.objects.MyVideo;
import com.valrerex.utils.DensityUtil;
import com.velrenix.puchase.iapimovie.ModUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The views wired in onCreate are kept as fields so the scan callbacks and the menu can reach them
 * later; of these fields, only videoItems and currentPage are reassigned after onCreate.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Handed to the guillotine builder's setStartDelay when the menu animation is built at the end
     * of onCreate; changing it only affects that animation.
     */
    private static final long RIPPLE_DURATION = 250;
   private ImageButton btnVideoEdit;
   private ImageButton btnCamera;
   private ImageButton btnVideoShow;
   private ViewPagerCustomDuration vpgBannerMain;
   private ImageButton btnAllVideo;
   private ImageButton btnTrim;
   /**
    * Static, so it can be reached without an instance; onCreate hides it and makes a tap on it
    * close the guillotine menu.
    */
   public static View overLay;
   private ImageButton btnCreateOne;
   /**
    * Assigned at the end of onCreate; the overlay's click handler calls close on it.
    */
   GuillotineAnimation menuAnimation;
   private HorizontalListView horizontalListView;
   private HelveticalTextView txvAllVideo;
   private LinearLayout ll_no_video;
    /**
     * Stays null until a scan finds at least one video; only onPostExecute assigns it, on the UI
     * thread, right after the matching adapter is installed.
     */
    ArrayList<MyVideo> videoItems;
    /**
     * Index of the next banner page; the update Runnable shows pages 0 to 3 and wraps a value of 4
     * back to 0.
     */
    int currentPage = 0;
    /**
     * Created in onCreate and cancelled in onDestroy; its thread only posts to the Handler and
     * does not touch any view itself.
     */
    private Timer bannerTimer;

    //menu
    private FrameLayout root;
    /**
     * The hamburger in the main content, passed to the guillotine builder along with the hamburger
     * inside the menu.
     */
    private View contentHamburger;
    private ImageButton btnSetting;
    private ImageButton btnUltralCut;
    private ImageButton btnGifMaker;
    private ImageButton btnConvertVideo;
    private ImageButton btnCompress;
    private ImageButton btnRateUs;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this method does not finish the activity itself;
        // what the back key does is left to Regex.showExitAds.
        Regex.showExitAds(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layouts and view ids are resolved by name through ModUtils rather than R constants, so
        // every name string here must match a resource name in the package.
        setContentView(ModUtils.getIdLayout(this, "activity_my_main"));
        Regex.x(this);
        // Analytics are initialised here, before any of the FlurryAgent.logEvent calls in the
        // click handlers below can run.
        FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");
        btnVideoEdit = findViewById(ModUtils.findViewId(this, "btn_video_edit"));
        // Opens the picker for a video project built from images and videos; every extra is a
        // String, including bottom_show, so the receiving screen must read them as strings.
        btnVideoEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlurryAgent.logEvent("click_edit_video");
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, EditorChooseActivityTab.class);
                // Each launch of EditorChooseActivityTab from this screen passes type input; the
                // launches differ only in load_type, bottom_show and editortype.
                intent.putExtra("type", "input");
                intent.putExtra("load_type", "image/video");
                intent.putExtra("bottom_show", "true");
                intent.putExtra("editortype", "editor_video");
                MainActivity.this.startActivity(intent);
            }
        });
        btnCamera = findViewById(ModUtils.findViewId(this, "btn_camera"));
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlurryAgent.logEvent("click_camera");
                Intent intent = new Intent(MainActivity.this, CameraActivity.class);
                startActivity(intent);
            }
        });
        btnVideoShow = findViewById(ModUtils.findViewId(this, "btn_video_show"));
        // Same picker as the edit button, but with load_type image and editortype editor_photo.
        btnVideoShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlurryAgent.logEvent("click_video_slideshow");
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, EditorChooseActivityTab.class);
                intent.putExtra("type", "input");
                intent.putExtra("load_type", "image");
                intent.putExtra("bottom_show", "true");
                intent.putExtra("editortype", "editor_photo");
                MainActivity.this.startActivity(intent);
            }
        });
        txvAllVideo = findViewById(ModUtils.findViewId(this, "txv_all_video"));
        // This text and the all-video image button below both open MyStudioActivity with identical
        // extras; only their logged event names differ.
        txvAllVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlurryAgent.logEvent("click_all_text");
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, MyStudioActivity.class);
                intent.putExtra("type", "input");
                intent.putExtra("load_type", "image");
                intent.putExtra("bottom_show", "true");
                intent.putExtra("editortype", "editor_photo");
                MainActivity.this.startActivity(intent);
            }
        });
        btnAllVideo = findViewById(ModUtils.findViewId(this, "imv_main_all_video"));
        btnAllVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlurryAgent.logEvent("click_all_button");
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, MyStudioActivity.class);
                intent.putExtra("type", "input");
                intent.putExtra("load_type", "image");
                intent.putExtra("bottom_show", "true");
                intent.putExtra("editortype", "editor_photo");
                MainActivity.this.startActivity(intent);
            }
        });
        vpgBannerMain = findViewById(ModUtils.findViewId(this, "vpg_main_banner"));
        // A fixed four-page adapter. getCount and the switch must change together, because a
        // position outside 0 to 3 would get an item with none of the sky drawables set.
        vpgBannerMain.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated with attachToRoot false and then added by hand, because instantiateItem
                // has to add the page to the container itself.
                View itemView = LayoutInflater.from(MainActivity.this).inflate(ModUtils.getIdLayout(MainActivity.this, "item_vpg"), container, false);
                ImageView imageView = itemView.findViewById(ModUtils.findViewId(MainActivity.this, "imv_item_vpg"));
                switch (position) {
                    case 0:
                        imageView.setImageDrawable(ModUtils.getDrawbaableByName(MainActivity.this, "background_sky1"));
                        break;
                    case 1:
                        imageView.setImageDrawable(ModUtils.getDrawbaableByName(MainActivity.this, "background_sky2"));
                        break;
                    case 2:
                        imageView.setImageDrawable(ModUtils.getDrawbaableByName(MainActivity.this, "background_sky3"));
                        break;
                    case 3:
                        imageView.setImageDrawable(ModUtils.getDrawbaableByName(MainActivity.this, "background_sky4"));
                        break;
                }
                container.addView(itemView);
                // The page view is returned as its own key object, and isViewFromObject depends on
                // that identity.
                return itemView;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem returned as the key.
                container.removeView((View) object);
            }
        });
        // Passing true asks ViewPager to draw its pages in reverse order while the cube transform
        // is applied.
        vpgBannerMain.setPageTransformer(true, new CubeOutTransformer());
        vpgBannerMain.setScrollDurationFactor(4);
        // Created on the main thread in onCreate, so its posts run on the main looper; the Timer
        // thread must not call setCurrentItem directly.
        final Handler handler = new Handler();

        final Runnable update = new Runnable() {
            @Override
            public void run() {
                // Trace: starting from 0, the first four runs show pages 0, 1, 2 and 3 and leave
                // currentPage at 4. The fifth run resets it to 0 and shows page 0 again, so the
                // banner keeps cycling. The post-increment shows the current index and then stores
                // the next one.
                if(currentPage == 4)
                {
                    currentPage = 0;
                }
                vpgBannerMain.setCurrentItem(currentPage++, true);
            }
        };

        bannerTimer = new Timer();
        // The first tick comes after 500 ms and then every 3000 ms; Timer.schedule uses
        // fixed-delay timing, so one late tick pushes the later ticks back.
        bannerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread; only the post happens here, and the page change itself
                // runs on the UI thread.
                handler.post(update);
            }
        }, 500, 3000);
        btnTrim = findViewById(ModUtils.findViewId(this, "btn_quick_trim"));
        // Opens the video-only picker with bottom_show false and editortype trim.
        btnTrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlurryAgent.logEvent("click_trim_video");
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, EditorChooseActivityTab.class);
                intent.putExtra("type", "input");
                intent.putExtra("load_type", "video");
                intent.putExtra("bottom_show", "false");
                intent.putExtra("editortype", "trim");
                MainActivity.this.startActivity(intent);
            }
        });
        overLay = findViewById(ModUtils.findViewId(this, "overlay"));
        // Hidden at start to match the guillotine menu, which is built in its closed state.
        overLay.setVisibility(View.INVISIBLE);
        overLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception from close is printed and swallowed, so a failing close does not
                // end the activity.
                try{
                    menuAnimation.close();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });
        // ll_no_video and the strip are switched by the scan results: in both branches, one is set
        // GONE while the other is set VISIBLE.
        ll_no_video = findViewById(ModUtils.findViewId(this, "ll_no_video"));
        btnCreateOne = findViewById(ModUtils.findViewId(this, "btn_create_video"));
        // The empty-state panel's button makes the same launch as the edit-video button.
        btnCreateOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlurryAgent.logEvent("click_create_one");
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, EditorChooseActivityTab.class);
                intent.putExtra("type", "input");
                intent.putExtra("load_type", "image/video");
                intent.putExtra("bottom_show", "true");
                intent.putExtra("editortype", "editor_video");
                MainActivity.this.startActivity(intent);
            }
        });
        horizontalListView = findViewById(ModUtils.findViewId(this, "hrlv_video_draft"));
        // Positions index videoItems, so that field must hold the same list the adapter was
        // built from. Both tasks keep them in step when videos are found.
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The MyVideo was built from the DATA column's file path, which is wrapped in a
                // File and turned into a file URI; ACTION_VIEW then asks an installed app to play
                // it as MP4.
                intent.setDataAndType(Uri.fromFile(new File(videoItems.get(position).getUri())), "video/mp4");
                startActivity(intent);
            }
        });
        // The first scan, started at launch. The onResume task repeats this query, and because
        // both use the parallel executor they may finish in either order; the later onPostExecute
        // decides what the strip shows.
        AsyncTask<Void,Void,ArrayList<MyVideo>> asyn = new AsyncTask<Void, Void, ArrayList<MyVideo>>() {
            @Override
            protected ArrayList<MyVideo> doInBackground(Void... voids) {
                // This local list shadows the field; the field is only set afterwards, on the UI
                // thread, in onPostExecute.
                ArrayList<MyVideo> videoItems = new ArrayList<>();
                // get all the info about videos in sdcard
                final String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME};
                // Selects rows whose DATA path contains 1VideoSlideshow anywhere, since the %
                // wildcards match any text on either side; SQLite LIKE ignores ASCII case, so a
                // path differing only in letter case still matches.
                final String selection = MediaStore.Video.Media.DATA + " like?";
                final String[] selectionArgs = {"%1VideoSlideshow%"};
                // A null sort order leaves the row order to the provider.
                Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
                // Any failure, such as a null cursor or a column missing for
                // getColumnIndexOrThrow, is printed and the list gathered so far is returned. An
                // error therefore leads to the empty panel only if nothing had been read.
                try {
                    // moveToFirst returns false on an empty result, which skips the loop and
                    // returns an empty list.
                    if (cursor.moveToFirst()) {
                        do{
                            Log.e("test_list_video", " : " + cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                            // Each MyVideo wraps the file path read from the DATA column.
                            MyVideo myVideo = new MyVideo(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                            videoItems.add(myVideo);

                        }while (cursor.moveToNext());
                    }
                    cursor.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return videoItems;
            }

            @Override
            protected void onPostExecute(ArrayList<MyVideo> myVideos) {
                super.onPostExecute(myVideos);
                Log.e("test_file_video", "size of list : " + myVideos.size());
                // An empty list shows ll_no_video instead. A non-empty list builds a new adapter
                // each time instead of updating the old one.
                if(myVideos.size() != 0){

                    // The adapter is given the item_video layout id, resolved by name, and the
                    // same list object that is stored in videoItems next.
                    CustomAdapterHorizontalListVideo mAdapter = new CustomAdapterHorizontalListVideo(ModUtils.getIdLayout(MainActivity.this, "item_video"), MainActivity.this, myVideos);
                    horizontalListView.setAdapter(mAdapter);
                    // Assigned after setAdapter and on the UI thread, so item clicks index this
                    // same list.
                    videoItems = myVideos;
                    ll_no_video.setVisibility(View.GONE);
                    horizontalListView.setVisibility(View.VISIBLE);
                    // These listeners only log. They are set only by this first scan and stay on
                    // the view when later scans replace the adapter.
                    horizontalListView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e("test_list_video", "clicked!!!");
                        }
                    });
                    horizontalListView.setOnScrollStateChangedListener(new HorizontalListView.OnScrollStateChangedListener() {
                        @Override
                        public void onScrollStateChanged(ScrollState scrollState) {
                            Log.e("test_list_video", "Scrolled!!!");
                        }
                    });
                }
                else{
                    horizontalListView.setVisibility(View.GONE);
                    ll_no_video.setVisibility(View.VISIBLE);
                }
            }
        };
        // The parallel executor means this scan does not wait behind other AsyncTasks in the
        // default serial queue.
        asyn.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        // init menu
        root = findViewById(ModUtils.findViewId(this, "root"));
        contentHamburger = findViewById(ModUtils.findViewId(this, "content_hamburger"));
        // Inflated without a parent, so it has no layout params yet; they are set below before it
        // is added to root.
        View guillotineMenu = LayoutInflater.from(this).inflate(ModUtils.getIdLayout(this, "guillotine"), null);
        btnSetting = guillotineMenu.findViewById(ModUtils.findViewId(this, "btn_setting"));
        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlurryAgent.logEvent("click_setting");

                Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                startActivity(intent);
            }
        });

        btnUltralCut = guillotineMenu.findViewById(ModUtils.findViewId(this, "btn_ultra_cut"));
        // Opens the video-only picker with bottom_show false and editortype multi_trim.
        btnUltralCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlurryAgent.logEvent("click_ultra_cut");
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, EditorChooseActivityTab.class);
                intent.putExtra("type", "input");
                intent.putExtra("load_type", "video");
                intent.putExtra("bottom_show", "false");
                intent.putExtra("editortype", "multi_trim");
                MainActivity.this.startActivity(intent);
            }
        });

        btnGifMaker = guillotineMenu.findViewById(ModUtils.findViewId(this, "btn_gif_maker"));
        // Opens a bottom dialog that offers two sources for a GIF.
        btnGifMaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlurryAgent.logEvent("click_show_gif_maker");
                showForGifMaker();
            }
        });

        btnConvertVideo = guillotineMenu.findViewById(ModUtils.findViewId(this, "btn_convert_video"));
        // Opens a bottom dialog that offers a new conversion or MyNewMp3Activity.
        btnConvertVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlurryAgent.logEvent("click_show_convert_video");
                showForConvertVideo();
            }
        });

        btnCompress = guillotineMenu.findViewById(ModUtils.findViewId(this, "btn_compress_video"));
        // Opens the video-only picker with bottom_show false and editortype compress.
        btnCompress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlurryAgent.logEvent("click_compress_video");
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, EditorChooseActivityTab.class);
                intent.putExtra("type", "input");
                intent.putExtra("load_type", "video");
                intent.putExtra("bottom_show", "false");
                intent.putExtra("editortype", "compress");
                MainActivity.this.startActivity(intent);
            }
        });

        btnRateUs = guillotineMenu.findViewById(ModUtils.findViewId(this, "btn_rate_us"));
        btnRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlurryAgent.logEvent("click_rate_us");
                // The package name is read from the running app rather than a constant, so it
                // follows any change to the package.
                Common.goToMarket(MainActivity.this, getPackageName());
            }
        });
        // Full width, with the height wrapping the menu's content, inside root's FrameLayout.
        FrameLayout.LayoutParams paramMenu = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        guillotineMenu.setLayoutParams(paramMenu);
        guillotineMenu.bringToFront();
        // Added last to root, so as the newest FrameLayout child it is drawn above the content
        // added earlier.
        root.addView(guillotineMenu);
        // Links the menu, the hamburger inside the menu and the one in the content. Passing true
        // to setClosedOnStart starts the menu in its closed position, which matches the overlay
        // being hidden.
        menuAnimation =  new GuillotineAnimation.GuillotineBuilder(
                guillotineMenu,
                guillotineMenu.findViewById(ModUtils.findViewId(this, "guillotine_hamburger")),
                contentHamburger)
                .setStartDelay(RIPPLE_DURATION)
                .setClosedOnStart(true)
                .build();
    }

    /**
     * Builds a new bottom dialog on each call, offering a GIF from a video (video-only picker,
     * bottom_show false) or from photos (image picker, bottom_show true).
     */
    private void showForGifMaker() {
        FlurryAgent.logEvent("showForGifMaker");
        Dialog bottomDialog = new Dialog(this, ModUtils.getIdStyle(this,"BottomDialog"));

        View contentView = LayoutInflater.from(this).inflate(ModUtils.getIdLayout(this, "dialog_content_for_gift"), null);
        ImageButton imgFromVideo = contentView.findViewById(ModUtils.findViewId(this, "imv_from_video"));
        ImageButton imgFromPhoto = contentView.findViewById(ModUtils.findViewId(this, "imv_from_photo"));

        imgFromVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlurryAgent.logEvent("click_gif_maker_from_video");
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, EditorChooseActivityTab.class);
                intent.putExtra("type", "input");
                intent.putExtra("load_type", "video");
                intent.putExtra("bottom_show", "false");
                intent.putExtra("editortype", "gif_video");
                MainActivity.this.startActivity(intent);
            }
        });

        imgFromPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlurryAgent.logEvent("click_gif_maker_from_photo");
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, EditorChooseActivityTab.class);
                intent.putExtra("type", "input");
                intent.putExtra("load_type", "image");
                intent.putExtra("bottom_show", "true");
                intent.putExtra("editortype", "gif_photo");
                MainActivity.this.startActivity(intent);
            }
        });

        // setContentView must come first. The inflated view has no layout params until the
        // dialog's container attaches it, and the cast relies on the params that container
        // assigns.
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // The width is the screen width minus 16dp. For example, if dp2px returns 48 for 16dp, a
        // 1080-pixel-wide screen gives a 1032-pixel card, with an 8dp gap below it from
        // bottomMargin.
        params.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(this, 16f);
        params.bottomMargin = DensityUtil.dp2px(this, 8f);
        contentView.setLayoutParams(params);
        bottomDialog.setCanceledOnTouchOutside(true);
        // Touching outside cancels the dialog; gravity BOTTOM pins its window to the bottom edge
        // of the screen.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(ModUtils.getIdStyle(this,"BottomDialog_Animation"));
        bottomDialog.show();
    }

    /**
     * Same bottom dialog as the GIF maker: a new conversion opens the video-only picker with
     * editortype mp3, and the other button opens MyNewMp3Activity.
     */
    private void showForConvertVideo() {
        FlurryAgent.logEvent("showForConvertVideo");
        Dialog bottomDialog = new Dialog(this, ModUtils.getIdStyle(this,"BottomDialog"));

        View contentView = LayoutInflater.from(this).inflate(ModUtils.getIdLayout(this, "dialog_content_convert_video"), null);
        ImageButton imgConvertNew = contentView.findViewById(ModUtils.findViewId(this, "imv_new"));
        ImageButton imgConvertView = contentView.findViewById(ModUtils.findViewId(this, "imv_view"));

        imgConvertNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlurryAgent.logEvent("click_convert_video_create");
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, EditorChooseActivityTab.class);
                intent.putExtra("type", "input");
                intent.putExtra("load_type", "video");
                intent.putExtra("bottom_show", "false");
                intent.putExtra("editortype", "mp3");
                MainActivity.this.startActivity(intent);
            }
        });

        imgConvertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlurryAgent.logEvent("click_convert_video_view");
                Intent intent = new Intent(MainActivity.this, MyNewMp3Activity.class);
                MainActivity.this.startActivity(intent);
            }
        });

        // The same ordering and sizing rules as in showForGifMaker apply here.
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(this, 16f);
        params.bottomMargin = DensityUtil.dp2px(this, 8f);
        contentView.setLayoutParams(params);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(ModUtils.getIdStyle(this,"BottomDialog_Animation"));
        bottomDialog.show();
    }


    /** The banner's Timer thread would outlive the screen, holding it and posting to its pager. */
    @Override
    protected void onDestroy() {
        // Timer.cancel discards the scheduled ticks and lets the timer thread end once any tick
        // already running returns.
        bannerTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rescans each time the screen comes to the front, so videos saved by other screens appear
        // on return. onResume also runs right after onCreate, so at launch this task and the
        // onCreate task both run.
        AsyncTask<Void,Void,ArrayList<MyVideo>> asyn = new AsyncTask<Void, Void, ArrayList<MyVideo>>() {
            @Override
            protected ArrayList<MyVideo> doInBackground(Void... voids) {
                ArrayList<MyVideo> videoItems = new ArrayList<>();
                // get all the info about videos in sdcard
                final String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME};
                final String selection = MediaStore.Video.Media.DATA + " like?";
                final String[] selectionArgs = {"%1VideoSlideshow%"};
                // Same query and selection as the onCreate scan; keep the two in step, or the
                // strip's contents will differ between launch and resume.
                Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
                try {
                    if (cursor.moveToFirst()) {
                        do{
                            MyVideo myVideo = new MyVideo(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                            videoItems.add(myVideo);

                        }while (cursor.moveToNext());
                    }
                    cursor.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return videoItems;
            }

            @Override
            protected void onPostExecute(ArrayList<MyVideo> myVideos) {
                super.onPostExecute(myVideos);
                // Unlike the first scan, this path adds no listeners; those set at launch stay on
                // the view, and the item click handler reads whichever list was assigned last.
                if(myVideos.size() != 0){

                    ll_no_video.setVisibility(View.GONE);
                    CustomAdapterHorizontalListVideo mAdapter = new CustomAdapterHorizontalListVideo(ModUtils.getIdLayout(MainActivity.this, "item_video"), MainActivity.this, myVideos);
                    horizontalListView.setAdapter(mAdapter);
                    // item clicks look up the list that is shown
                    videoItems = myVideos;
                    horizontalListView.setVisibility(View.VISIBLE);
                }
                else{
                    // When a rescan finds nothing, videoItems keeps its old list, but the strip is
                    // hidden, so no old item can be clicked.
                    horizontalListView.setVisibility(View.GONE);
                    ll_no_video.setVisibility(View.VISIBLE);
                }
            }
        };
        asyn.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
