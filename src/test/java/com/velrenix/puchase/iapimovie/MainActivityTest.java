/*
 * Drives MainActivity under Robolectric and checks what it does through log lines, started
 * intents, shown dialogs and image requests. Each test starts with no owned products and an empty
 * request list. It may then write the more-apps list file that Regex.MoreApp reads, builds the
 * activity with setup() and clicks its buttons. Picasso is replaced once, by a build that records
 * each image URI and fails every download, so no network is used.
 */
package com.velrenix.puchase.iapimovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Image requests the dialog makes; Picasso keeps one singleton per sandbox. */
    private static final List<Uri> requested = new ArrayList<>();
    /**
     * Guards setSingletonInstance, which Picasso refuses a second time while this sandbox still
     * holds the singleton set by an earlier test.
     */
    private static boolean picassoSet;

    @Before
    public void setUp() throws Exception {
        // Empties IAPP's static owned set so every product starts unpaid, whatever another test
        // marked.
        TestBilling.reset();
        // The transformer below appends to this static list in every test, so each test starts it
        // empty.
        requested.clear();
        if (!picassoSet) {
            // Every image request passes the transformer, which records its URI, and then the
            // downloader, which fails it. Tests can check what was asked for, not what was drawn.
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                    .requestTransformer(new Picasso.RequestTransformer() {
                        @Override
                        public Request transformRequest(Request request) {
                            requested.add(request.uri);
                            return request;
                        }
                    })
                    .downloader(new Downloader() {
                        @Override
                        public Response load(Uri uri, int networkPolicy) throws IOException {
                            throw new IOException("no network in tests");
                        }

                        @Override
                        public void shutdown() {
                        }
                    }).build());
            picassoSet = true;
        }
    }

    private static String app(String pkg, String name) {
        return "{\"package_name\":\"" + pkg + "\",\"info\":\"About " + name + "\",\"icon\":\"http://localhost/"
                + name + "-icon.png\",\"url\":\"http://localhost/" + name + "-cover.png\",\"name\":\"" + name + "\"}";
    }

    /**
     * Writes the list as more_app.json in the app's files folder, where Regex.MoreApp reads it;
     * without the file that method answers "[]".
     */
    private static void writeMoreApps(String json) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "more_app.json"));
        out.write(json.getBytes("UTF-8"));
        out.close();
    }

    /** Whether a message of this tag holds the given part; PurchaseActivityTest uses it too. */
    static boolean logged(String tag, String part) {
        // Looks only at messages of this tag and returns at the first that contains the part, so
        // the match is a substring match.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(part)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void opensSetsUpAndBuysRemoveAds() {
        // setup() takes the activity through create, start, resume and visible, so everything its
        // start-up logs is there before the asserts.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(logged("App", "start"));
        assertTrue(logged("FlurryAgent", "init"));
        assertTrue(logged("IAPP", "initIAP"));
        // Unpaid: every product is logged as not owned.
        assertTrue(logged("check_remove_ads", "remove_ads"));
        assertTrue(logged("check_remove_wm", "remove_wm"));

        // Nothing is owned after reset, so the check button is expected to log false.
        activity.findViewById(R.id.btn_check).performClick();
        assertTrue(logged("TTAG", "onClick: false"));
        // The buy button should ask IAPP.purchase for remove_ads, whose log line carries the
        // product id.
        activity.findViewById(R.id.btn_mua).performClick();
        assertTrue(logged("IAPP", "purchase remove_ads"));
    }

    @Test
    public void transferShowsMoreAppDialog() throws Exception {
        // One app whose package is not installed here, so the dialog has something to offer.
        writeMoreApps("[" + app("com.example.notinstalled", "Clipper") + "]");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.btn_tranfer).performClick();
        // The test keeps this reference and later expects the same dialog object to be shown
        // again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Clipper", ((TextView) dialog.findViewById(R.id.txt_title_app)).getText().toString());
        assertEquals("About Clipper", ((TextView) dialog.findViewById(R.id.txt_shortdes_app)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.imv_cover).getVisibility());
        // Both URIs come from the recorder set up in setUp. The downloads themselves fail, so only
        // the requests are checked.
        assertTrue(requested.contains(Uri.parse("http://localhost/Clipper-icon.png")));
        assertTrue(requested.contains(Uri.parse("http://localhost/Clipper-cover.png")));

        dialog.findViewById(R.id.btn_ad_call_to_action).performClick();
        assertFalse(dialog.isShowing());
        // getNextStartedActivity removes the intent from the queue, so the later call sees only
        // the PurchaseActivity start.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.notinstalled", store.getDataString());

        // A second click should reshow the same dialog, which is what the isShowing check on the
        // old reference requires.
        activity.findViewById(R.id.btn_tranfer).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_remove_ads).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(PurchaseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void transferWithoutAppToShowLoadsAd() throws Exception {
        // No list file: "[]".
        Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(R.id.btn_tranfer).performClick();
        // With an empty list the click should fall back to Regex.loadAndShow and create no dialog,
        // so getLatestDialog stays null.
        assertTrue(logged("Regex", "loadAndShow"));
        assertNull(ShadowDialog.getLatestDialog());

        // The only app listed is installed (this app itself).
        ShadowLog.clear();
        String self = RuntimeEnvironment.getApplication().getPackageName();
        writeMoreApps("[" + app(self, "Self") + "]");
        Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(R.id.btn_tranfer).performClick();
        // This passes only on a new log line, because ShadowLog was cleared above. This app's own
        // package counts as installed, so it is not offered.
        assertTrue(logged("Regex", "loadAndShow"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void listBrokenMidwayKeepsEarlierEntries() throws Exception {
        // The middle entry has only package_name; First comes before it and Third after it.
        writeMoreApps("[" + app("com.example.first", "First") + ",{\"package_name\":\"com.example.broken\"},"
                + app("com.example.third", "Third") + "]");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Only First is expected to be kept: reading stops at the broken entry, so Third is lost
        // too.
        assertEquals(1, DialogMoreAppsAndNativeAds.arrMoreApp.size());
        activity.findViewById(R.id.btn_tranfer).performClick();
        assertEquals("First", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.txt_title_app)).getText().toString());
    }
}
