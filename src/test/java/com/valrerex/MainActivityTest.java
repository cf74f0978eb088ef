package com.valrerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Scroller;

import com.dallatra.iosvideo.imovies.R;
import com.dallatra.iosvideo.imovies.activity.CameraActivity;
import com.dallatra.iosvideo.imovies.activity.EditorChooseActivityTab;
import com.dallatra.iosvideo.imovies.activity.MyNewMp3Activity;
import com.dallatra.iosvideo.imovies.activity.MyStudioActivity;
import com.dallatra.iosvideo.imovies.activity.SettingActivity;
import com.eftimoff.viewpagertransformers.CubeOutTransformer;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valrerex.adapter.CustomAdapterHorizontalListVideo;
import com.valrerex.customview.HorizontalListView;
import com.valrerex.objects.MyVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final Class<?> CHOOSER = EditorChooseActivityTab.class;
    /**
     * Videos under this folder are listed by the strip; a path elsewhere is not.
     */
    private static final String SHOW = "/sdcard/Movies/1VideoSlideshow/";
    /**
     * Each key gets "64": a 64 x 64 video lasting 64 ms.
     */
    private static final int[] VIDEO_KEYS = {MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH,
            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, MediaMetadataRetriever.METADATA_KEY_DURATION};

    /** MediaStore's videos, answering the one query the home screen makes: _data like a %...% pattern. */
    public static class Media extends ContentProvider {
        static final List<String> paths = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            assertEquals(MediaStore.Video.Media.DATA + " like?", selection);
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : paths) {
                if (path.contains(args[0].replace("%", ""))) {
                    MatrixCursor.RowBuilder row = cursor.newRow();
                    // Only the data and display-name columns are filled; other requested columns
                    // stay null.
                    row.add(MediaStore.Video.Media.DATA, path).add(MediaStore.Video.Media.DISPLAY_NAME, "clip");
                }
            }
            return cursor;
        }
    }

    private MainActivity activity;

    @Before
    public void setUp() {
        Media.paths.clear();
        Robolectric.buildContentProvider(Media.class).create("media");
        // doInBackground runs at once on the calling thread; results still arrive through the main
        // looper, hence the idles after loading.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    private ActivityController<MainActivity> start() {
        // setup() runs create, start, resume and visible; the idle then runs what they posted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle(100);
        return controller;
    }

    @Test
    public void homeButtonsStartTheirScreens() {
        start();
        // Extras are given as "type load_type bottom_show editortype", or "" when the intent has
        // none.
        clickStarts(R.id.btn_video_edit, CHOOSER, "input image/video true editor_video");
        clickStarts(R.id.btn_camera, CameraActivity.class, "");
        clickStarts(R.id.btn_video_show, CHOOSER, "input image true editor_photo");
        clickStarts(R.id.txv_all_video, MyStudioActivity.class, "input image true editor_photo");
        clickStarts(R.id.imv_main_all_video, MyStudioActivity.class, "input image true editor_photo");
        clickStarts(R.id.btn_quick_trim, CHOOSER, "input video false trim");
        clickStarts(R.id.btn_create_video, CHOOSER, "input image/video true editor_video");
    }

    @Test
    public void bannerShowsFourSkiesAndMovesOnEveryThreeSeconds() throws Exception {
        start();
        ViewPager banner = activity.findViewById(R.id.vpg_main_banner);
        PagerAdapter pages = banner.getAdapter();
        // Each page is inflated and its image checked by the drawable resource it was made from.
        assertEquals(4, pages.getCount());
        int[] skies = {R.drawable.background_sky1, R.drawable.background_sky2, R.drawable.background_sky3, R.drawable.background_sky4};
        for (int i = 0; i < 4; i++) {
            ImageView image = ((View) pages.instantiateItem(new FrameLayout(activity), i)).findViewById(R.id.imv_item_vpg);
            assertEquals(skies[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        assertTrue(field("mPageTransformer", banner) instanceof CubeOutTransformer);

        // After the last page the next tick wraps to 0, the one after moves on to 1.
        banner.setCurrentItem(2, false);
        activity.currentPage = 4;
        waitForTick(4);
        assertEquals(0, banner.getCurrentItem());
        long wrapped = System.currentTimeMillis();
        waitForTick(1);
        // Over 2500 ms between the wrap and the next move, allowing timer slack under the
        // three-second period.
        assertTrue(System.currentTimeMillis() - wrapped > 2500);
        assertEquals(1, banner.getCurrentItem());
        // One page takes ViewPager's own 200 ms four times over.
        assertEquals(800, ((Scroller) field("mScroller", banner)).getDuration());
    }

    @Test
    public void leavingTheScreenStopsTheBannerTimer() throws Exception {
        // Threads alive before start are excluded, so only the banner's new timer thread, named
        // with java.util.Timer's "Timer-" prefix, is picked.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<MainActivity> controller = start();
        Thread timer = null;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
                timer = thread;
            }
        }
        controller.pause().stop().destroy();
        // The thread ends only if leaving the screen cancelled the timer; if none was found, timer
        // is null and the test fails here.
        timer.join(2000);
        assertFalse(timer.isAlive());
    }

    @Test
    public void videoStripListsSlideshowVideosReloadsOnResumeAndOpensOne() {
        // Outside the slideshow folder, so the strip starts empty.
        Media.paths.add("/sdcard/DCIM/holiday.mp4");
        ActivityController<MainActivity> controller = start();
        HorizontalListView list = activity.findViewById(R.id.hrlv_video_draft);
        View noVideo = activity.findViewById(R.id.ll_no_video);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, noVideo.getVisibility());

        // b.mp4: 64 x 64 px, 64 ms long, with a frame at its middle.
        for (int key : VIDEO_KEYS) {
            // 32000 µs is half of the 64 ms duration.
            ShadowMediaMetadataRetriever.addMetadata(SHOW + "b.mp4", key, "64");
        }
        ShadowMediaMetadataRetriever.addFrame(SHOW + "b.mp4", 32000, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        Media.paths.addAll(Arrays.asList(SHOW + "a.mp4", SHOW + "b.mp4", SHOW + "c.mp4", SHOW + "d.mp4", SHOW + "e.mp4"));
        // Pause and resume run the query again; the idle delivers the loaded thumbnails.
        controller.pause().resume();
        idle(100);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, noVideo.getVisibility());
        FrameLayout second = (FrameLayout) list.getChildAt(1);
        // The thumbnail is shown with the adapter's 5 px white border.
        assertEquals(5f, ((RoundedImageView) second.getChildAt(0)).getBorderWidth(), 0f);

        float y = second.getHeight() / 2f;
        // Same start and end x, so a tap 10 px inside the second cell, which holds b.mp4.
        touch(list, second.getLeft() + 10, second.getLeft() + 10, y);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("file://" + SHOW + "b.mp4"), view.getData());
        assertEquals("video/mp4", view.getType());

        // Dragged further than it reaches, the strip stops with its last video at the right edge.
        touch(list, list.getWidth() - 10, 0, y);
        idle(1000);
        assertEquals(list.getWidth(), list.getChildAt(list.getChildCount() - 1).getRight());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void stripThumbnailsStayWithTheirVideosWhenARowIsReused() {
        start();
        ArrayList<MyVideo> videos = new ArrayList<>();
        int[] colors = {Color.RED, Color.BLUE};
        for (int i = 0; i < 2; i++) {
            String path = SHOW + i + ".mp4";
            for (int key : VIDEO_KEYS) {
                ShadowMediaMetadataRetriever.addMetadata(path, key, "64");
            }
            Bitmap frame = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            frame.eraseColor(colors[i]);
            ShadowMediaMetadataRetriever.addFrame(path, 32000, frame);
            videos.add(new MyVideo(path));
        }
        CustomAdapterHorizontalListVideo adapter = new CustomAdapterHorizontalListVideo(R.layout.item_video, activity, videos);
        FrameLayout parent = new FrameLayout(activity);
        adapter.getView(1, null, parent);
        idle(0); // video 1's thumbnail is loaded
        View row = adapter.getView(0, null, parent);
        // Video 0's load is still pending when the row is taken for video 1; after the idle the
        // row must show blue, not red.
        adapter.getView(1, row, parent); // reused before video 0's thumbnail is in
        idle(0);
        assertEquals(Color.BLUE, thumbnailPixel(row));
        adapter.getView(0, row, parent);
        // No idle before this check: the red frame must be on the row when getView returns.
        assertEquals(Color.RED, thumbnailPixel(row));
    }

    /**
     * RoundedImageView wraps its bitmap in a RoundedDrawable; the source bitmap's corner pixel
     * gives the frame colour.
     */
    private static int thumbnailPixel(View row) {
        return ((RoundedDrawable) ((ImageView) row.findViewById(R.id.imv_thumb_video)).getDrawable())
                .getSourceBitmap().getPixel(0, 0);
    }

    @Test
    public void guillotineMenuOpensClosesAndStartsItsScreens() {
        start();
        View overlay = MainActivity.overLay;
        // The hamburger's grandparent is the menu view that turns.
        View menu = (View) activity.findViewById(R.id.guillotine_hamburger).getParent().getParent();
        // Closed, the menu is turned -90 degrees; opening turns it to 0 and shows the overlay.
        assertEquals(-90f, menu.getRotation(), 0f);
        click(R.id.content_hamburger);
        assertEquals(0f, menu.getRotation(), 0.01f);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Tapping the overlay, or the hamburger inside the menu, closes it and hides the overlay
        // again.
        overlay.performClick();
        idle(2000);
        assertEquals(-90f, menu.getRotation(), 0f);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        click(R.id.content_hamburger);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        click(R.id.guillotine_hamburger);
        assertEquals(View.INVISIBLE, overlay.getVisibility());

        clickStarts(R.id.btn_setting, SettingActivity.class, "");
        clickStarts(R.id.btn_ultra_cut, CHOOSER, "input video false multi_trim");
        clickStarts(R.id.btn_compress_video, CHOOSER, "input video false compress");
        // GIF maker and convert each open a dialog with two choices, each starting its own screen.
        click(R.id.btn_gif_maker);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        starts(sheet.findViewById(R.id.imv_from_video), CHOOSER, "input video false gif_video");
        starts(sheet.findViewById(R.id.imv_from_photo), CHOOSER, "input image true gif_photo");
        click(R.id.btn_convert_video);
        sheet = ShadowDialog.getLatestDialog();
        starts(sheet.findViewById(R.id.imv_new), CHOOSER, "input video false mp3");
        starts(sheet.findViewById(R.id.imv_view), MyNewMp3Activity.class, "");

        click(R.id.btn_rate_us);
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backLeavesThroughTheExitAd() {
        start();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** A click, then time for the menu's turn. */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle(2000);
    }

    private void clickStarts(int id, Class<?> screen, String extras) {
        starts(activity.findViewById(id), screen, extras);
    }

    /** A click on view starts screen, alone, with the chooser's four extras (type and on) or none. */
    private void starts(View view, Class<?> screen, String extras) {
        view.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        String got = "";
        // got collects " a b c d" from the four extras and is trimmed before comparing.
        if (intent.getExtras() != null) {
            // Exactly four extras, so any extra key fails the check.
            assertEquals(4, intent.getExtras().size());
            for (String key : new String[] {"type", "load_type", "bottom_show", "editortype"}) {
                got += " " + intent.getStringExtra(key);
            }
        }
        assertEquals(extras, got.trim());
        // A second started screen from the same click fails here.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A tap where fromX is toX, else a drag. */
    private static void touch(View list, float fromX, float toX, float y) {
        long t = SystemClock.uptimeMillis();
        // The move comes 30 ms after the down at the midpoint, the up at 60 ms; for a tap all
        // three share one x.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /** The banner's Timer runs in real time: waits until its tick has moved currentPage on. */
    private void waitForTick(int from) throws InterruptedException {
        // Polls every 20 ms, idling the main looper so the page change the timer posts can run;
        // gives up after 5 s, leaving the caller's assertion to fail.
        long end = System.currentTimeMillis() + 5000;
        while (activity.currentPage == from && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Object field(String name, ViewPager pager) throws Exception {
        // mPageTransformer and mScroller are private to ViewPager, so they are read by reflection.
        Field field = ViewPager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(pager);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
