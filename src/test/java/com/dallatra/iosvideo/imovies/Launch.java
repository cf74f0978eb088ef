/*
 * Builds the intent Android would send for the chosen Activity and has Robolectric create, start
 * and resume it; with -Dfile, readMedia first registers the video's size and audio with the shadow
 * metadata retriever. After the start and after each tap, print runs the main looper, dumps shown
 * views with an id name or text from every window that roots returns, drains the started intents
 * and reports a new toast; find searches those same windows newest first.
 */
package com.dallatra.iosvideo.imovies;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: Robolectric is the app's host here, so this does the host's part and no more. It
 * starts -Dactivity as Android would (its launcher intent, or with -Dfile an ACTION_VIEW of that
 * file, as another app opening a video), taps the views named by -Dtap (id names, comma-separated)
 * in order, and after the start and after each tap prints the visible views, the activities that
 * were started and any toast. Left out of the plain test run:
 * mvn -q test -Dtest=Launch -Dactivity=com.valrerex.MainActivity -Dtap=content_hamburger
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Toasts already reported; ShadowToast's count only grows during the run, so a toast is
     * reported once, in the step that showed it.
     */
    private int toastsSeen;

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", ".activity.SplashAdActivity");
        // A leading dot is relative to the app's package: the default becomes
        // com.dallatra.iosvideo.imovies.activity.SplashAdActivity.
        if (name.startsWith(".")) {
            name = "com.dallatra.iosvideo.imovies" + name;
        }
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        Intent intent;
        String file = System.getProperty("file");
        if (file != null) {
            File video = new File(file).getAbsoluteFile();
            // Metadata must exist before setup() runs the activity's lifecycle; the absolute path
            // registered there is also the path in the intent's file URI, so the shadow's key
            // matches.
            readMedia(video);
            intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(video), "video/*");
        } else {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        }
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        print("start " + name, activity);
        String taps = System.getProperty("tap", "");
        // The default empty string splits to one empty entry, which the blank check skips, so no
        // taps happen.
        for (String tap : taps.split(",")) {
            if (tap.trim().isEmpty()) {
                continue;
            }
            View view = find(tap.trim(), activity);
            // A missing or hidden view is reported and skipped; the run goes on with the next tap.
            if (view == null) {
                System.out.println("no visible view " + tap);
                continue;
            }
            view.performClick();
            print("tap " + tap, activity);
        }
    }

    private void print(String step, Activity activity) throws Exception {
        // Waits 300 ms of real time, then runs every main-looper task that is due, so work posted
        // from other threads within that time shows up in the printout.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + step + (activity.isFinishing() ? " (screen finished)" : ""));
        for (View root : roots()) {
            printViews(root, "  ");
        }
        Intent started;
        // getNextStartedActivity removes each intent it returns, so each start is printed once, in
        // the order the activities were started.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            System.out.println("started: " + describe(started));
        }
        // Only the latest toast's text is printed: if a step shows two toasts, the count moves
        // from 0 to 2 but just the second one appears.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder();
        text.append(intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction());
        if (intent.getPackage() != null) {
            text.append(" package=").append(intent.getPackage());
        }
        if (intent.getData() != null) {
            text.append(" data=").append(intent.getData());
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                text.append(' ').append(key).append('=').append(extras.get(key));
            }
        }
        return text.toString();
    }

    private static void printViews(View view, String indent) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        String id = view.getId() > 0 ? entryName(view) : null;
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (id != null || (text != null && text.length() > 0)) {
            System.out.println(indent + (id == null ? "-" : id) + " " + view.getClass().getSimpleName()
                    + (text != null && text.length() > 0 ? " \"" + text + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViews(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String entryName(View view) {
        try {
            // Ids made at run time have no entry name and throw Resources.NotFoundException, which
            // becomes null.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static View find(String idName, Activity activity) throws Exception {
        List<View> roots = roots();
        // The last root is the most recently opened window, so a dialog's view wins over an
        // activity view with the same id name.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = findShown(roots.get(i), idName);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static View findShown(View view, String idName) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() > 0 && idName.equals(entryName(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findShown(group.getChildAt(i), idName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Every window on screen: the activity's, then dialogs and pop-ups in the order they opened.
     */
    @SuppressWarnings("unchecked")
    private static List<View> roots() throws Exception {
        // WindowManagerGlobal is a hidden platform class whose mViews list holds the root view of
        // each window added to the window manager, so reflection is used to read it.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(instance));
    }

    /**
     * The device's media framework reads a video's size and tracks; Robolectric's does not, so the
     * host reads them from the MP4's boxes (tkhd: size, hdlr: track kind) and hands them on.
     */
    private static void readMedia(File video) throws Exception {
        if (!video.isFile()) {
            return;
        }
        ByteBuffer data = ByteBuffer.wrap(Files.readAllBytes(video.toPath()));
        int[] found = new int[3];
        readBoxes(data, 0, data.limit(), found);
        // No width means no video track header was found, and nothing is registered, not even the
        // audio flag.
        if (found[0] > 0) {
            String path = video.getPath();
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "" + found[0]);
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "" + found[1]);
            if (found[2] == 1) {
                ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
            }
        }
    }

    private static void readBoxes(ByteBuffer data, int start, int end, int[] found) {
        int at = start;
        while (at + 8 <= end) {
            int size = data.getInt(at);
            String kind = new String(new byte[]{data.get(at + 4), data.get(at + 5), data.get(at + 6), data.get(at + 7)});
            // A size under 8 (including the ISO format's 0 and 1 size markers) or one running past
            // the parent's end stops this level of the walk.
            if (size < 8 || at + size > end) {
                return;
            }
            if (kind.equals("moov") || kind.equals("trak") || kind.equals("mdia")) {
                readBoxes(data, at + 8, at + size, found);
            } else if (kind.equals("tkhd") && data.getInt(at + size - 8) != 0) {
                found[0] = data.getInt(at + size - 8) >>> 16;
                found[1] = data.getInt(at + size - 4) >>> 16;
            } else if (kind.equals("hdlr") && data.getInt(at + 16) == 0x736f756e) {
                found[2] = 1;
            }
            at += size;
        }
    }
}
