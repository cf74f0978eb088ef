/*
 * Drives TrimCompressSendActivity with the intents another app could send, and checks how each
 * launch ends: a forwarded start of TrimActivity, a finish with a toast, a start of some other
 * activity, or a purchase dialog. Test files come from a temporary folder and hold 64 zero bytes.
 * The shadow media retriever is told their width, height and audio, so the activity reads them as
 * videos. A content provider registered under the "test.media" authority turns content URIs back
 * into the same paths. reset runs before each test and clears billing, the ad flags and the
 * FxConfig state, because these are static and would otherwise carry over into the next test.
 */
package com.dallatra.iosvideo.imovies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.KeyEvent;

import com.dallatra.iosvideo.imovies.R;
import com.dallatra.iosvideo.imovies.VideoEditorApplication;
import com.dallatra.iosvideo.imovies.ads.AdsInitUtil;
import com.velrenix.puchase.iapimovie.PurchaseActivity;
import com.velrenix.puchase.iapimovie.TestBilling;

import hl.productor.fxlib.FxConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TrimCompressSendActivityTest {

    /** A media provider that names the file of content://test.media/<path>. */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{uri.getPath()});
            return cursor;
        }
        /**
         * Every URI reports the same video MIME type, whatever file it names.
         */
        @Override public String getType(Uri uri) { return "video/mp4"; }
        /**
         * The insert, delete and update methods change nothing, because the tests only read
         * through this provider.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Each test gets a fresh directory, which is removed after the test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void reset() throws Exception {
        // Billing, the ads flag, the FxConfig state and the ads state are static and outlive a
        // test, so each test starts from the same values.
        TestBilling.reset();
        AdsInitUtil.is_ads_init = false;
        FxConfig.initState = 0;
        // Starting from 1 lets firstLoadedVideoSetsUpAdsOnce see the ad setup lower it to 0 when
        // no region is found.
        VideoEditorApplication.adsInitState = 1;
        // The provider is registered again for every test, because Robolectric builds a new
        // environment for each test.
        Robolectric.setupContentProvider(MediaProvider.class, "test.media");
    }

    /**
     * The 64 bytes make the file exist and be non-empty. Without retriever metadata such a file is
     * what tooBigOrUndecodableLeave treats as undecodable, while a bare tmp.newFile file of zero
     * length counts as unavailable.
     */
    private String file(String name) throws Exception {
        File file = tmp.newFile(name);
        Files.write(file.toPath(), new byte[64]);
        return file.getAbsolutePath();
    }

    /** A real non-empty file whose size and sound the retriever reports. */
    private String video(String name, int width, int height) throws Exception {
        String path = file(name);
        // The metadata is keyed by the exact absolute path, so the activity must open that same
        // path for the retriever to report these values.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "" + width);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "" + height);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        return path;
    }

    /**
     * setClass makes the intent explicit. Only create() runs, so every check sees what onCreate
     * decided.
     */
    private TrimCompressSendActivity launch(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), TrimCompressSendActivity.class);
        return Robolectric.buildActivity(TrimCompressSendActivity.class, intent).create().get();
    }

    private Intent view(String path) {
        return new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(path)));
    }

    private Intent send(String action, Uri stream) {
        return new Intent(action).putExtra(Intent.EXTRA_STREAM, stream);
    }

    /**
     * Expected toast texts are read from the app's resources, so they match whatever locale is
     * current.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * After the check the toast shadow is reset, so a later launch or an assertNull of the latest
     * toast starts from no toast.
     */
    private static void assertExit(TrimCompressSendActivity activity, String toast) {
        assertTrue(activity.isFinishing());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    /**
     * Takes one intent off the shadow's queue of started activities. The forwarded intent must
     * carry editor_type "compress_send", selected 0, a one-item playlist, and the file's name and
     * path.
     */
    private static void assertTrim(TrimCompressSendActivity activity, String path) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrimActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("compress_send", next.getStringExtra("editor_type"));
        assertEquals(0, next.getIntExtra("selected", -1));
        assertEquals(Arrays.asList(path), next.getStringArrayListExtra("playlist"));
        assertEquals(new File(path).getName(), next.getStringExtra("name"));
        assertEquals(path, next.getStringExtra("path"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void viewSendSendMultipleAndEditReachTrimActivity() throws Exception {
        String path = video("a.mp4", 1920, 1080);
        assertTrim(launch(view(path)), path);
        // The content URI reaches the same file through MediaProvider, whose cursor gives back the
        // path.
        assertTrim(launch(new Intent(Intent.ACTION_VIEW, Uri.parse("content://test.media" + path))), path);
        assertTrim(launch(send(Intent.ACTION_SEND, Uri.fromFile(new File(path)))), path);
        assertTrim(launch(send(Intent.ACTION_EDIT, Uri.parse("content://test.media" + path))), path);
        // first.txt is never created. The test expects the activity to forward the video, which is
        // the second stream, and not the missing first entry.
        ArrayList<Uri> streams = new ArrayList<>(Arrays.asList(
                Uri.fromFile(new File(tmp.getRoot(), "first.txt")), Uri.fromFile(new File(path))));
        assertTrim(launch(new Intent(Intent.ACTION_SEND_MULTIPLE)
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams)), path);
    }

    @Test
    public void missingActionExtrasStreamOrPathLeave() throws Exception {
        // With no action, or with VIEW and no data, the activity finishes without any toast, as
        // the next line checks.
        assertTrue(launch(new Intent()).isFinishing());
        assertTrue(launch(new Intent(Intent.ACTION_VIEW)).isFinishing());
        assertNull(ShadowToast.getLatestToast());
        String unavailable = text(R.string.unvailable_video);
        // SEND with no stream, or with only EXTRA_TEXT, ends with the unavailable-video toast.
        assertExit(launch(new Intent(Intent.ACTION_SEND)), unavailable);
        assertExit(launch(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "x")), unavailable);
        // No provider is registered for the authority "nobody", so this URI cannot be turned into
        // a file.
        assertExit(launch(send(Intent.ACTION_SEND, Uri.parse("content://nobody/a.mp4"))), unavailable);
        // None of these failed launches may set up ads.
        assertFalse(AdsInitUtil.is_ads_init);
    }

    @Test
    public void wrongNameMissingFileOrOutsideFormatLeave() throws Exception {
        // The .txt name is rejected even though the file has valid video metadata, so the name is
        // checked as well as the content.
        assertExit(launch(view(video("notes.txt", 1920, 1080))), text(R.string.unregnizeformat));
        // The first path is never created, and the second is created with zero length. Both count
        // as unavailable.
        assertExit(launch(view(new File(tmp.getRoot(), "gone.mp4").getPath())), text(R.string.unvailable_video));
        assertExit(launch(view(tmp.newFile("empty.mp4").getPath())), text(R.string.unvailable_video));

        // An .avi with metadata gets the unrecognized-format toast. With no helper app installed,
        // the activity instead opens a web address through a VIEW intent.
        String avi = video("old.avi", 640, 480);
        TrimCompressSendActivity activity = launch(view(avi));
        assertEquals(text(R.string.unregnizeformat), ShadowToast.getTextOfLatestToast());
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://goo.gl/uWPD21", web.getDataString());

        // Once a package with this name is installed in the shadow package manager, the activity
        // starts an intent aimed at that package and finishes.
        PackageInfo compressor = new PackageInfo();
        compressor.packageName = "com.vimady.videoeditor.videomaker.videocompress";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(compressor);
        activity = launch(view(avi));
        assertEquals(compressor.packageName, shadowOf(activity).getNextStartedActivity().getPackage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tooBigOrUndecodableLeave() throws Exception {
        // A 7680x4320 video is refused as too big.
        assertExit(launch(view(video("big.mp4", 7680, 4320))), text(R.string.too_big_video));
        // A file with bytes but no retriever metadata is treated as an unknown format.
        assertExit(launch(view(file("broken.mp4"))), text(R.string.unregnizeformat));
    }

    @Test
    public void fourKAsksUnpaidUserToBuy() throws Exception {
        // At 3840x2160, an unpaid user sees a dialog, and the activity stays open until the dialog
        // is answered.
        String path = video("uhd.mp4", 3840, 2160);
        TrimCompressSendActivity activity = launch(view(path));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.bt_dialog_ok).performClick();
        assertEquals(PurchaseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Cancel, like the back key two launches later, closes the activity without buying.
        activity = launch(view(path));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_cancel).performClick();
        assertTrue(activity.isFinishing());

        activity = launch(view(path));
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());

        // Once "remove_all" is marked as paid, the same 4K file goes straight to trimming.
        TestBilling.markPaid("remove_all");
        assertTrim(launch(view(path)), path);
    }

    @Test
    public void firstLoadedVideoSetsUpAdsOnce() throws Exception {
        // Locale "en" has no country, so together with no SIM region the ad setup finds no region.
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("en"));
        try {
            String path = video("a.mp4", 1920, 1080);
            // An empty intent finishes before any video is loaded, so ads stay unset up.
            launch(new Intent());
            assertFalse(AdsInitUtil.is_ads_init);
            launch(view(path));
            assertTrue(AdsInitUtil.is_ads_init);
            // Without a region the setup marks ads off; a second video does not run it again.
            assertEquals(0, VideoEditorApplication.adsInitState);
            // Setting the state back to 1 makes any second run of the setup show up as a change
            // back to 0.
            VideoEditorApplication.adsInitState = 1;
            launch(view(path));
            assertEquals(1, VideoEditorApplication.adsInitState);
        } finally {
            // The default locale is JVM-wide, so it is restored even if an assertion fails.
            Locale.setDefault(locale);
        }
    }
}
