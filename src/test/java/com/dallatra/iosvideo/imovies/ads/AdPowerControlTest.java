/*
 * Runs AdPowerControl's request against a local CommunityServer and checks three things: the JSON
 * fields it posts, what it stores under power_ad_response in the ad_response_cache preferences,
 * and the single "com.ad.power.action" broadcast that follows. startServer points
 * VSCommunityConfig.serverUrl at the running server, and tearDown stops any server still held.
 * requestAndWait seeds the cache entry with "old", so each result shows that the entry was
 * rewritten. It then polls the main looper until a broadcast appears or 20 seconds pass.
 */
package com.dallatra.iosvideo.imovies.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dallatra.iosvideo.imovies.VideoEditorApplication;
import com.fennezo.videoeditor.videomaker.VsCommunity.Api.VSCommunityConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import communityserver.CommunityServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdPowerControlTest {
    /**
     * This is the path the request is posted to, and also the top-level key of the server's data
     * file.
     */
    private static final String ACTION = "/content/locker/video.htm";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    private CommunityServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private void startServer(File data) throws Exception {
        // Port 0 lets the server pick a free port, which getPort then reports.
        server = CommunityServer.start(0, data);
        VSCommunityConfig.serverUrl = "http://localhost:" + server.getPort();
    }

    /** Asks the server as the app does and waits for the broadcast; returns the cached answer. */
    private String requestAndWait() throws Exception {
        // commit writes at once, so the "old" value is in place before the request can overwrite
        // it.
        app.getSharedPreferences("ad_response_cache", Context.MODE_PRIVATE).edit().putString("power_ad_response", "old").commit();
        // Earlier broadcasts are cleared, so the count below reflects only this request.
        shadowOf(app).clearBroadcastIntents();
        AdPowerControl.getInstace().getRequestData(app);
        // The answer arrives while the loop runs, so the loop sleeps briefly and idles the main
        // looper to run posted work. It stops once a broadcast shows up or 20 seconds pass.
        long end = System.currentTimeMillis() + 20000;
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        while (sent.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            sent = shadowOf(app).getBroadcastIntents();
        }
        // Exactly one broadcast is expected per request.
        assertEquals(1, sent.size());
        assertEquals("com.ad.power.action", sent.get(0).getAction());
        return app.getSharedPreferences("ad_response_cache", Context.MODE_PRIVATE).getString("power_ad_response", null);
    }

    @Test
    public void serverKnowingThePackageAnswersAndTheAnswerIsCached() throws Exception {
        // The test expects the stub data file to hold an entry for this app's package under the
        // action.
        startServer(new File("stubs/communityserver/community-data.json"));

        String cached = requestAndWait();

        assertEquals(ACTION, server.getLastAction());
        JsonObject request = server.getLastRequest();
        assertEquals(ACTION, request.get("actionId").getAsString());
        // The request names the app's package, channel, OS type, version name and code, and the
        // app's current language.
        assertEquals("com.dallatra.iosvideo.imovies", request.get("pkgName").getAsString());
        assertEquals("GOOGLEPLAY", request.get("umengChannel").getAsString());
        assertEquals("1", request.get("osType").getAsString());
        assertEquals("1.0", request.get("appVerName").getAsString());
        assertEquals(1, request.get("appVerCode").getAsInt());
        assertEquals(VideoEditorApplication.language, request.get("lang").getAsString());
        String requestId = request.get("requestId").getAsString();
        assertTrue(requestId.length() > 0);
        // Both sides are parsed before comparing, so key order and whitespace in the cached text
        // do not matter.
        assertEquals(JsonParser.parseString("{\"retCode\":1,\"videoList\":[]}"), JsonParser.parseString(cached));

        // A second request must carry a different requestId from the first.
        requestAndWait();
        assertNotEquals(requestId, server.getLastRequest().get("requestId").getAsString());
    }

    @Test
    public void unknownPackageOrNoServerEmptiesTheCacheAndStillBroadcasts() throws Exception {
        File data = folder.newFile("data.json");
        // The data file has the action, but only for another package, so the server has no answer
        // for this app.
        Files.write(data.toPath(), ("{\"" + ACTION + "\":{\"some.other.app\":{\"videoList\":[]}}}").getBytes("UTF-8"));
        startServer(data);

        // The cache is emptied to "" rather than left at "old", and the broadcast is still sent.
        assertEquals("", requestAndWait());
        assertEquals("com.dallatra.iosvideo.imovies", server.getLastRequest().get("pkgName").getAsString());

        // serverUrl still points at the stopped port, so the request fails. Even then the cache is
        // emptied and one broadcast is sent. Clearing the field keeps tearDown from stopping the
        // server twice.
        server.stop();
        server = null;
        assertEquals("", requestAndWait());
    }
}
