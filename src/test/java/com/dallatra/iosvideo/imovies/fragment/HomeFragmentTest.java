/*
 * Exercises the home fragment inside a bare FragmentActivity under Robolectric, with the main
 * looper and frame clock moved forward by hand. Each test calls open(), then drives the screen
 * through the click, idle and slide helpers. Started screens are read back one at a time through
 * next(), which the assert helpers build on. The tests cover the running animations, the buttons
 * and drawer entries with the extras they send, the camera permission path, the two pop-up menus
 * and the recent-video strip read from the project database.
 */
package com.dallatra.iosvideo.imovies.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import com.dallatra.iosvideo.imovies.R;
import com.dallatra.iosvideo.imovies.activity.CameraActivity;
import com.dallatra.iosvideo.imovies.activity.EditorChooseActivityTab;
import com.dallatra.iosvideo.imovies.activity.MyNewMp3Activity;
import com.dallatra.iosvideo.imovies.activity.MyStudioActivity;
import com.dallatra.iosvideo.imovies.activity.SettingActivity;
import com.dallatra.iosvideo.imovies.database.VideoDbHelper;
import com.dallatra.iosvideo.imovies.tool.VideoReverseMenu;
import com.dallatra.iosvideo.imovies.tool.VideoToMp3Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.xvideo.videoeditor.model.MyVideo;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Set by open(); tests use it to stop, restart or pause and resume the host, which is how the
     * recent strip is made to reload.
     */
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;

    /**
     * Must run before any view lookup. The fragment is added with commitNow so its views exist
     * before start and resume, and the choreographer is paused first so no frame runs uncounted.
     */
    private void open() {
        // Frames run only as the clock moves, so animations can be seen midway.
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(FragmentActivity.class).create();
        activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HomeFragment()).commitNow();
        controller.start().resume().visible();
        idle(100); // the first frame attaches the window
    }

    /**
     * Moves the paused main looper's clock by ms and runs every task due by then; idle(0) runs
     * only what is already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A drawer slides as it is drawn, which Robolectric does not do: the slide is run here. */
    private static void slide(View drawer) {
        // The long wait lets the drawer's timed work come due, computeScroll then moves it, and
        // the short wait runs what the move posts.
        idle(1000);
        drawer.computeScroll();
        idle(100);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Runs work the click posted, so its effects are in place before the caller asserts.
        idle(0);
    }

    private Intent next() {
        // Removes the intent it returns from Robolectric's queue, so each started screen is seen
        // once; returns null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent assertScreen(Class<?> screen) {
        Intent intent = next();
        // With no started screen, intent is null and this line fails the test with a
        // NullPointerException.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void assertChooser(Class<?> screen, String load, String bottom, String editor) {
        Intent intent = assertScreen(screen);
        // Every chooser start checked here carries type "input"; the other three extras vary per
        // caller.
        assertEquals("input", intent.getStringExtra("type"));
        assertEquals(load, intent.getStringExtra("load_type"));
        assertEquals(bottom, intent.getStringExtra("bottom_show"));
        assertEquals(editor, intent.getStringExtra("editortype"));
    }

    /**
     * The gif frames are solid colours, so the top-left pixel tells which frame is shown.
     */
    private int gifPixel() {
        ImageView gif = activity.findViewById(R.id.im_pcssa_bg);
        return ((BitmapDrawable) gif.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void opensWithRunningGifGiftAndMenuPulse() {
        open();
        // raw/home_top_bg: three solid frames, 500 ms each
        assertEquals(0xFF3F7FBF, gifPixel());
        AnimationDrawable gift = (AnimationDrawable) activity.findViewById(R.id.f_grid_gift_new).getBackground();
        Drawable giftFrame = gift.getCurrent();
        View menu = activity.findViewById(R.id.action_item_help_new);
        float scale = menu.getScaleX();
        idle(600);
        assertEquals(0xFFBF3F7F, gifPixel());
        assertTrue(gift.isRunning());
        assertNotSame(giftFrame, gift.getCurrent());
        assertNotEquals(scale, menu.getScaleX(), 0.001f);

        // Two seconds while stopped would carry a running gif past several frames; it still shows
        // frame two, and 500 ms after restarting it has moved on only to the third.
        controller.pause().stop();
        idle(2000);
        assertEquals(0xFFBF3F7F, gifPixel());
        controller.start();
        idle(500);
        assertEquals(0xFF3FBF7F, gifPixel());
    }

    @Test
    public void buttonsStartTheirScreensAndCloseTheDrawer() {
        open();
        // Each row: view id, screen started, load_type, bottom_show, editortype.
        Object[][] buttons = {
                {R.id.btn_preview_conf_sticker, EditorChooseActivityTab.class, "image/video", "true", "editor_video"},
                {R.id.tv_create_one, EditorChooseActivityTab.class, "image/video", "true", "editor_video"},
                {R.id.btn_preview_conf_text, EditorChooseActivityTab.class, "image", "true", "editor_photo"},
                {R.id.btn_video_play, MyStudioActivity.class, "image/video", "true", "editor"},
                {R.id.ultra_cut_layout, EditorChooseActivityTab.class, "video", "false", "multi_trim"},
                {R.id.fast_trim_layout, EditorChooseActivityTab.class, "video", "false", "trim"},
                {R.id.compress_video_layout, EditorChooseActivityTab.class, "video", "false", "compress"},
        };
        // Because next() consumes each intent, a button that started two screens would make the
        // next row see the wrong one.
        for (Object[] b : buttons) {
            click((Integer) b[0]);
            assertChooser((Class<?>) b[1], (String) b[2], (String) b[3], (String) b[4]);
        }
        assertEquals(View.GONE, activity.findViewById(R.id.tv_power_ad_btn).getVisibility());

        DrawerLayout drawer = activity.findViewById(R.id.home_item);
        // Opened without animation so it is open at once; the drawer entry starts settings and the
        // slide then closes the drawer.
        drawer.openDrawer(Gravity.START, false);
        click(R.id.re_home_transcode);
        assertScreen(SettingActivity.class);
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        View menu = activity.findViewById(R.id.action_item_help_new);
        // Tapped while the pulse has the button scaled; the tap must leave it at exactly 1 and
        // open the drawer.
        click(R.id.action_item_help_new); // mid-pulse
        slide(drawer);
        assertEquals(1f, menu.getScaleX(), 0f);
        assertEquals(1f, menu.getScaleY(), 0f);
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        String page = "details?id=" + activity.getPackageName();
        click(R.id.re_home_gallery);
        assertEquals("market://" + page, next().getDataString());
        // No store app: only a browser answers.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String web = "https://play.google.com/store/apps/" + page;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        click(R.id.re_home_gallery);
        assertEquals(web, next().getDataString());
    }

    @Test
    public void shootAVideoNeedsPermissionAndCamera() {
        // Without the camera permission the first tap only asks for it, with request code 1.
        open();
        click(R.id.btn_web_clear);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        assertEquals(1, request.requestCode);
        // Robolectric records the permission request as a started intent; consuming it keeps the
        // later checks clean.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next().getAction());

        // Permission granted but no camera on the device: a toast and no screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
        click(R.id.btn_web_clear);
        assertEquals(activity.getString(R.string.camera_util_no_camera_tip), ShadowToast.getTextOfLatestToast());
        assertNull(next());

        // Camera present: the camera screen opens with its own action.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        click(R.id.btn_web_clear);
        assertEquals("com.dallatra.iosvideo.imovies.intent.action.CAMERA",
                assertScreen(CameraActivity.class).getAction());

        // Below Android 6 the permission comes with the install: the camera opens at once.
        int sdk = Build.VERSION.SDK_INT;
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        click(R.id.btn_web_clear);
        // Restored before asserting, so a failing assertion cannot leave the SDK level changed for
        // later code.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        assertScreen(CameraActivity.class);
    }

    /** Taps a drawer item, then the given choice of the menu it pops up. */
    private void popUp(int id, Class<?> menu, int choice) {
        // The pop-up must be an instance of the given menu class and showing, and the chosen item
        // must dismiss it.
        click(id);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isInstance(popup) && popup.isShowing());
        popup.getContentView().findViewById(choice).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void reverseAndMp3MenusStartTheirChoices() {
        open();
        popUp(R.id.video_reverse_layout, VideoReverseMenu.class, R.id.btn_reverse_choose);
        assertChooser(EditorChooseActivityTab.class, "video", "false", "reverse");
        popUp(R.id.video_to_mp3_layout, VideoToMp3Menu.class, R.id.btn_mp3_new);
        assertChooser(EditorChooseActivityTab.class, "video", "false", "mp3");
        popUp(R.id.video_to_mp3_layout, VideoToMp3Menu.class, R.id.btn_mp3_view);
        assertScreen(MyNewMp3Activity.class);
    }

    /**
     * Adds a project row whose file lies in the app's files directory; with exists false the row
     * points at a file that is not there.
     */
    private void insert(SQLiteDatabase db, String name, String videoName, long showTime, boolean exists)
            throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        if (exists) {
            file.createNewFile();
        }
        ContentValues values = new ContentValues();
        values.put("file_path", file.getPath());
        values.put("video_name", videoName);
        values.put("show_time", showTime);
        db.insert("myvideo_prj", null, values);
    }

    private static String name(ListAdapter adapter, int position) {
        // Video cells hold a MyVideo; the add cell's item is null.
        return ((MyVideo) adapter.getItem(position)).videoName;
    }

    @Test
    public void recentStripFromMyVideoPrj() throws Exception {
        // Rows inserted after open() show only once pause and resume make the fragment read the
        // table again.
        SQLiteDatabase db = new VideoDbHelper(RuntimeEnvironment.getApplication()).getDatabase();
        open();
        AdapterView<?> strip = activity.findViewById(R.id.lv_fx_list_material);
        View none = activity.findViewById(R.id.layout_my_studio_null);
        // An empty table shows the placeholder and hides the strip.
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(View.GONE, strip.getVisibility());

        // Expected: the row whose file is missing is dropped, the rest ordered by show_time
        // descending (clip at 300 before Trip at 100), and the empty video name replaced by the
        // file name without its extension.
        insert(db, "trip.mp4", "Trip", 100, true);
        insert(db, "clip.mp4", "", 300, true);
        insert(db, "gone.mp4", "Gone", 400, false);
        controller.pause().resume();
        ListAdapter adapter = (ListAdapter) strip.getAdapter();
        assertEquals(View.GONE, none.getVisibility());
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(3, adapter.getCount()); // two videos and the add cell
        assertEquals("clip", name(adapter, 0));
        assertEquals("Trip", name(adapter, 1));
        assertNull(adapter.getItem(2));
        // The add cell opens the chooser; a video cell opens its file in a viewer as video/mp4.
        adapter.getView(2, null, strip).findViewById(R.id.home_video_cell).performClick();
        assertScreen(EditorChooseActivityTab.class);
        adapter.getView(1, null, strip).findViewById(R.id.home_video_cell).performClick();
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(new File(RuntimeEnvironment.getApplication().getFilesDir(), "trip.mp4")), view.getData());
        assertEquals("video/mp4", view.getType());

        // Adds v0 to v20 at show_time 1000 to 1020, making 23 rows on disk.
        for (int i = 0; i < 21; i++) {
            insert(db, "v" + i + ".mp4", "v" + i, 1000 + i, true);
        }
        controller.pause().resume();
        // Only the 20 newest remain, v20 down to v1, and at that size the strip has no add cell:
        // v0, clip and Trip fall off.
        assertEquals(20, adapter.getCount());
        assertEquals("v20", name(adapter, 0));
        assertEquals("v1", name(adapter, 19));
    }
}
