/*
 * Checks how UmWebviewClient turns page events and specially formed links into analytics calls.
 * MobclickAgent is replaced by a shadow that logs each call it receives into a shared list. After
 * finished pages and followed links, the tests compare that list with the calls expected. Links
 * that are not of the bridge form, or whose JSON is broken, unknown or short of arguments, must
 * produce no call.
 */
package com.fennezo.videoeditor.videomaker.VsCommunity.Api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;

import com.fennezo.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = UmWebviewClientTest.ShadowMobclickAgent.class)
public class UmWebviewClientTest {

    /** Records the MobclickAgent calls that reach it (its own bodies are empty). */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        /**
         * Static and shared by all tests, hence cleared in setUp.
         */
        static final List<String> calls = new ArrayList<String>();

        @Implementation
        protected static void onPageStart(String page) {
            calls.add("onPageStart " + page);
        }

        @Implementation
        protected static void onEvent(Context context, String id, Map<String, String> map) {
            // A TreeMap sorts the keys, so {type=video, to=mail} logs as {to=mail, type=video}
            // whatever the client's map order.
            calls.add("onEvent " + id + " " + new TreeMap<String, String>(map));
        }

        @Implementation
        protected static void onEventValue(Context context, String id, Map<String, String> map, int value) {
            calls.add("onEventValue " + id + " " + new TreeMap<String, String>(map) + " " + value);
        }
    }

    private WebView view;
    private UmWebviewClient client;

    @Before
    public void setUp() {
        ShadowMobclickAgent.calls.clear();
        view = new WebView(RuntimeEnvironment.getApplication());
        client = new UmWebviewClient();
    }

    private String link(String json) throws Exception {
        // The JSON is URL-encoded, so the client must decode the link before parsing it.
        return "umeng:" + URLEncoder.encode(json, "UTF-8");
    }

    @Test
    public void finishedPageIsFlaggedAndTheIndexPageStarted() {
        // Every finished page gets the flag script, but only index.html is reported as a page
        // start, by its file name.
        client.onPageFinished(view, "file:///android_asset/help/page.html");
        assertEquals("javascript:setWebViewFlag()", shadowOf(view).getLastLoadedUrl());
        assertEquals(Collections.emptyList(), ShadowMobclickAgent.calls);

        client.onPageFinished(view, "file:///android_asset/help/index.html");
        assertEquals(Arrays.asList("onPageStart index.html"), ShadowMobclickAgent.calls);
    }

    @Test
    public void bridgeLinkMakesTheNamedCallWithItsArguments() throws Exception {
        // args gives the event id, then the attribute map, then for onEventValue the integer
        // value.
        client.shouldOverrideUrlLoading(view,
                link("{\"functionName\":\"onEvent\",\"args\":[\"share click\",{\"type\":\"video\",\"to\":\"mail\"}]}"));
        client.shouldOverrideUrlLoading(view,
                link("{\"functionName\":\"onEventValue\",\"args\":[\"export\",{\"size\":\"1080p\"},42]}"));

        assertEquals(Arrays.asList("onEvent share click {to=mail, type=video}",
                "onEventValue export {size=1080p} 42"), ShadowMobclickAgent.calls);
    }

    @Test
    public void otherLinksAndBrokenCallsMakeNoCall() throws Exception {
        // A plain web link, cut-off JSON, an unknown function and too few arguments; the test
        // continues after each, so none may throw.
        client.shouldOverrideUrlLoading(view, "https://example.com/index.html?functionName=onEvent");
        client.shouldOverrideUrlLoading(view, link("{\"functionName\":\"onEvent\""));
        client.shouldOverrideUrlLoading(view, link("{\"functionName\":\"noSuchCall\",\"args\":[]}"));
        client.shouldOverrideUrlLoading(view, link("{\"functionName\":\"onEventValue\",\"args\":[\"export\"]}"));

        assertEquals(Collections.emptyList(), ShadowMobclickAgent.calls);
    }
}
