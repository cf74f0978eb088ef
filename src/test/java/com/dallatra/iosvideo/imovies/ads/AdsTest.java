/*
 * Tests the ad place handles in ads.handle, the per-network loaders they start, and the helpers
 * AdUtil, AdsInitUtil and AppSntAdPower, mostly by calling the singletons and then idling the main
 * looper so posted work runs. setUp clears each listed singleton's static self-reference by
 * reflection, so getInstance builds a fresh object in every test. It also empties the AdSettings
 * testDevices set and resets billing. The get and call helpers reach private fields and let one
 * loop drive handles of different classes by method name. Two tests open a video through
 * TrimCompressSendActivity, which sets up ads and asks the community server for channel lists, and
 * then compare what the handles hold.
 */
package com.dallatra.iosvideo.imovies.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.arrkii.nativesdk.a_2;
import com.arrkii.nativesdk.b_2;
import com.arrkii.nativesdk.d_2;
import com.dallatra.iosvideo.imovies.VideoEditorApplication;
import com.dallatra.iosvideo.imovies.activity.TrimCompressSendActivity;
import com.dallatra.iosvideo.imovies.ads.handle.*;
import com.dallatra.iosvideo.imovies.listener.AdLoadCallback;
import com.dallatra.iosvideo.imovies.util.SettingsUtil;
import com.facebook.ads.AdSettings;
import com.fennezo.videoeditor.videomaker.VsCommunity.Api.VSCommunityConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.mnt.Ad;
import com.mnt.AdError;
import com.mnt.MntNative;
import com.velrenix.puchase.iapimovie.TestBilling;

import communityserver.CommunityServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** The ad channel handles (ads.handle), their loaders and the ad helpers. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Class names relative to the ads package, separated by single spaces. setUp splits on those
     * spaces.
     */
    private static final String SINGLETONS = "handle.ExitAdHandle handle.ExportAdHandle"
            + " handle.HomeWallAdHandle handle.IncentiveAdHandle handle.MaterialStoreAdHandle"
            + " handle.MaterialStoreIncentiveAdHandle handle.MaterialStoreListAdHandle"
            + " handle.MyStudioAdHandle handle.PowerAdHandle handle.PowerWallAdHandle"
            + " handle.ShareAdHandle handle.StickerAdHandle BaiDuNativeAdExport"
            + " BaiDuNativeAdShareDialog BaiduAdMaterialStore BatMobiMaterialStore"
            + " BaiDuAdMaterialDialog BatMobiAdMaterialDialog BaiduAdMaterialList"
            + " BatMobiAdMaterialList BaiduAdMyDraft BaiduAdMyVideo BaiduNativeAdForShare"
            + " BaiduAdStickerSelect AppSntAdPower BatMobiMyStudio";
    /**
     * This field is initialized again for every test, because JUnit creates a new test object per
     * test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private CommunityServer server;

    /** The ad singletons keep their state in static fields, which outlive a test: drop them. */
    @Before
    public void setUp() throws Exception {
        // Only static fields whose type is exactly the class itself are nulled, which is each
        // class's own instance. Static fields of other types keep their values.
        for (String name : SINGLETONS.split(" ")) {
            Class<?> c = Class.forName("com.dallatra.iosvideo.imovies.ads." + name);
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        ((Set<?>) get(AdSettings.class, "testDevices")).clear();
        TestBilling.reset();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A private field of an object, or a static one of a class. */
    private static Object get(Object target, String name) throws Exception {
        // When the target is a Class, the field is looked up on that class. Field.get ignores the
        // target argument for static fields.
        Field f = (target instanceof Class ? (Class<?>) target : target.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    private static Object call(Object target, String name, Object... args) throws Exception {
        // getMethods lists only public methods, inherited ones included. The first method with a
        // matching name and argument count is invoked, so overloads with the same count are not
        // told apart.
        for (Method m : (target instanceof Class ? (Class<?>) target : target.getClass()).getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                return m.invoke(target, args);
            }
        }
        // Thrown when no public method has that name and argument count.
        throw new NoSuchMethodException(name);
    }

    /** A channel list as the ad server sends it. */
    private static List<AdItem> items(String json) {
        // The anonymous TypeToken subclass keeps the generic type List<AdItem>. Gson's fromJson
        // reads leniently, which is what lets the tests write unquoted keys and values such as
        // {name:BAIDU}.
        return new Gson().fromJson(json, new TypeToken<List<AdItem>>() { }.getType());
    }

    private static MntNative batch(int size) {
        // A batch of size blank Ad objects, so that the order in which they are served can be
        // checked by identity.
        MntNative batch = new MntNative();
        for (int i = 0; i < size; i++) {
            batch.getAds().add(new Ad());
        }
        return batch;
    }

    /** Opens a video as another app would, which sets up the ads, and waits for the ad server's answer. */
    private void openVideoAndWait() throws Exception {
        // A SIM country of "us" gives the ad setup a region.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("us");
        // Clearing the flag lets this launch run the ad setup again, even if an earlier test
        // already ran it.
        AdsInitUtil.is_ads_init = false;
        Robolectric.buildActivity(TrimCompressSendActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.fromFile(new File("src/test/resources/video/clip1080.mp4")))).create();
        // The first log under AD_TAG is taken as the sign that the server's answer has been
        // handled. Polling stops there, or after 20 seconds.
        for (long end = System.currentTimeMillis() + 20000; ShadowLog.getLogsForTag(AdConfig.AD_TAG).isEmpty()
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            idle();
        }
        assertFalse(ShadowLog.getLogsForTag(AdConfig.AD_TAG).isEmpty());
    }

    /** A handle's list holds the data file's entries of the place. */
    private static void assertHolds(JsonObject places, String place, List<AdItem> held) {
        // Both lists are written back out through Gson, so the data file's entries and the
        // handle's held list are compared in the same form. The message names the place.
        assertEquals(place, new Gson().toJson(items(places.get(place).toString())), new Gson().toJson(held));
    }

    /** How often BatMobiMyStudio has asked MyStudioAdHandle for the next channel. */
    private static int asks() {
        // Idles first so that any pending asks have run. The handle's index counts the asks made
        // so far.
        idle();
        return MyStudioAdHandle.getInstance().getAdListIndex();
    }

    @Test
    public void initAdStartsEachChannelInTurnThenStops() throws Exception {
        // A handle, the loader its BAIDU entry starts, the loader its BATMOBI entry starts.
        Class<?>[][] rows = {{ExportAdHandle.class, BaiDuNativeAdExport.class, null},
                {IncentiveAdHandle.class, BaiDuNativeAdShareDialog.class, null},
                {MaterialStoreAdHandle.class, BaiduAdMaterialStore.class, BatMobiMaterialStore.class},
                {MaterialStoreIncentiveAdHandle.class, BaiDuAdMaterialDialog.class,
                        BatMobiAdMaterialDialog.class},
                {MaterialStoreListAdHandle.class, BaiduAdMaterialList.class, BatMobiAdMaterialList.class},
                {ShareAdHandle.class, BaiduNativeAdForShare.class, null},
                {ExitAdHandle.class, null, null}, {StickerAdHandle.class, null, null}};
        // Each handle goes through the same channel list, the same four initAd calls and the same
        // empty-list case.
        for (Class<?>[] row : rows) {
            Object handle = call(row[0], "getInstance");
            // A repeated first channel goes to the end, on a copy: BAIDU b1, BATMOBI m3, BAIDU b2.
            List<AdItem> given = items("[{name:BAIDU,ad_id:b1},{name:BAIDU,ad_id:b2},{name:BATMOBI,ad_id:m3}]");
            call(handle, "setAdChannel", given);
            // The caller's list is left alone: its second entry is still b2 after setAdChannel.
            assertEquals("b2", given.get(1).getAd_id());
            // Four calls on a three-entry list move the index 1, 2, 3 and then leave it at 3. That
            // fourth call is why min(i + 1, 3) is used.
            for (int i = 0; i < 4; i++) {
                call(handle, "initAd");
                idle();
                assertEquals(row[0] + " " + i, Math.min(i + 1, 3), call(handle, "getAdListIndex"));
                // The second call (i == 1) reaches m3, the BATMOBI entry, so its loader sits in
                // column 2. Calls 0 and 2 reach BAIDU entries, whose loader is in column 1. Rows
                // with null in that column skip the check.
                Class<?> loader = row[i == 1 ? 2 : 1];
                if (i < 3 && loader != null) {
                    assertEquals(row[0] + " " + i, new String[] {"b1", "m3", "b2"}[i],
                            ((NativeAdLoader) call(loader, "getInstance")).mAdId);
                }
            }
            // An empty list: the place's defaults are tried.
            call(handle, "setAdChannel", items("[]"));
            // With an empty list, one initAd still moves the index to 1, because the place's
            // defaults are tried.
            call(handle, "setAdListIndex", 0);
            call(handle, "initAd");
            idle();
            assertEquals(row[0] + " empty", 1, call(handle, "getAdListIndex"));
        }
        // BaiduAdStickerSelect is in no row, yet the loop is expected to have given it a context.
        assertNotNull(BaiduAdStickerSelect.getInstance().mContext);

        // With no list the defaults are read: BAIDU first, with the loader's own id.
        ExportAdHandle.getInstance().setAdChannel(null);
        // With a null list, the export handle falls back to its defaults, and its BAIDU loader
        // gets DEFAULT_ID.
        ExportAdHandle.getInstance().setAdListIndex(0);
        ExportAdHandle.getInstance().initAd();
        idle();
        assertEquals(BaiDuNativeAdExport.DEFAULT_ID, BaiDuNativeAdExport.getInstance().mAdId);
    }

    @Test
    public void myStudioMovesOnWhenTheBatMobiLoadFails() {
        MyStudioAdHandle handle = MyStudioAdHandle.getInstance();
        // The first channel is BATMOBI with m1, then BAIDU with b2.
        handle.setAdChannel(items("[{name:BATMOBI,ad_id:m1},{name:BAIDU,ad_id:b2}]"));
        handle.initAd();
        idle(); // no ad network: BatMobi's error asks for the next channel, BAIDU
        assertEquals("m1", BatMobiMyStudio.getInstance().mBatMobiID);
        // This place's BAIDU entry starts two loaders. BaiduAdMyVideo gets b2, and BaiduAdMyDraft
        // keeps its default id.
        assertEquals("b2", BaiduAdMyVideo.getInstance().mAdId);
        assertEquals(BaiduAdMyDraft.DEFAULT_ID, BaiduAdMyDraft.getInstance().mAdId);
        // Both channels have been asked for, so the index is 2.
        assertEquals(2, handle.getAdListIndex());

        // A repeated first channel goes to the end with its own id.
        handle.setAdChannel(items("[{name:BATMOBI,ad_id:m1},{name:BATMOBI,ad_id:m2}]"));
        // Index 1 selects the second BATMOBI entry, so the loader receives m2.
        handle.setAdListIndex(1);
        handle.initAd();
        idle();
        assertEquals("m2", BatMobiMyStudio.getInstance().mBatMobiID);
    }

    @Test
    public void materialStoreHandlesReportTheirLoaders() throws Exception {
        // Each handle's isAdSuccess follows one loader's isLoaded: BatMobiMaterialStore for the
        // store, and BaiDuAdMaterialDialog for the incentive store.
        assertFalse(MaterialStoreAdHandle.getInstance().isAdSuccess());
        BatMobiMaterialStore.getInstance().isLoaded = true;
        assertTrue(MaterialStoreAdHandle.getInstance().isAdSuccess());
        assertFalse(MaterialStoreIncentiveAdHandle.getInstance().isAdSuccess());
        BaiDuAdMaterialDialog.getInstance().isLoaded = true;
        assertTrue(MaterialStoreIncentiveAdHandle.getInstance().isAdSuccess());
    }

    @Test
    public void powerAdReadsTheListOfTheIncentiveSettingAndTellsWhenOver() {
        PowerAdHandle handle = PowerAdHandle.getInstance();
        AppSntAdPower appSnt = AppSntAdPower.getInstance();
        // The lock list starts with APPSNT a1. The lock-incentive list starts with APPSNT a2,
        // marked as incentive.
        handle.setLockAdChannel(items("[{name:APPSNT,ad_id:a1},{name:ADMOB}]"));
        handle.setLockIncentiveAdChannel(items("[{name:APPSNT,ad_id:a2,is_incentive:1},{name:ADMOB}]"));
        // While the incentive setting is off, the lock list is used, so the unit is a1 and not an
        // incentive ad.
        handle.initAd();
        idle();
        assertEquals("a1", appSnt.UNIT_ID);
        assertEquals(0, appSnt.getIsIncentive());

        // Once the incentive setting is on and the index is back at 0, the incentive list supplies
        // a2 with the incentive flag.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(SettingsUtil.KEY_INCENTIVE_ENABLED, true).commit();
        handle.setAdListIndex(0);
        handle.initAd();
        idle();
        assertEquals("a2", appSnt.UNIT_ID);
        assertEquals(1, appSnt.getIsIncentive());
        // The next call reaches the ADMOB entry, which is still inside the list, so isOver stays
        // false.
        handle.initAd();
        idle();
        assertFalse(handle.isOver());
        // One more call passes the end of the list. The handle reports that it is over and sends
        // exactly one "power_ad_updata" broadcast, with no idling needed.
        handle.initAd();
        assertTrue(handle.isOver());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("power_ad_updata", sent.get(0).getAction());
    }

    @Test
    public void appWallsOpenTheMobvistaWall() {
        // Each wall handle's initAd adds one log under the MvWallHandler tag, so the count goes 1
        // and then 2.
        HomeWallAdHandle.getInstance().initAd();
        assertEquals(1, ShadowLog.getLogsForTag("MvWallHandler").size());
        PowerWallAdHandle.getInstance().initAd();
        assertEquals(2, ShadowLog.getLogsForTag("MvWallHandler").size());
    }

    @Test
    public void studioBatchesAreServedInTurnAndAnEndedOneAsksForTheNextChannel() {
        // Channels that start nothing: an ask only moves the handle's index.
        MyStudioAdHandle.getInstance().setAdChannel(items("[{name:X},{name:X},{name:X},{name:X},{name:X}]"));
        BatMobiMyStudio studio = BatMobiMyStudio.getInstance();
        // A null id makes the loader use ID_NORMAL.
        studio.initAds(app, null);
        assertEquals(BatMobiMyStudio.ID_NORMAL, studio.mBatMobiID);
        assertEquals(1, asks()); // no ad network: its listener got an error

        // A listener bound to the same loader is used to hand it batches directly.
        BatMobiMyStudioListener listener = new BatMobiMyStudioListener(studio);
        MntNative three = batch(3);
        listener.onAdLoadFinish(three);
        // A three-ad batch is served round robin: ads 0, 1 and 2, then ad 0 again.
        for (int i : new int[] {0, 1, 2, 0}) {
            assertSame(three.getAds().get(i), studio.getNextNativeAd());
        }
        assertTrue(studio.isLoaded());
        // An error clears the loaded state and asks for the next channel, so the count is 2.
        listener.onAdError(new AdError("down"));
        assertFalse(studio.isLoaded());
        assertEquals(2, asks());
        MntNative one = batch(1);
        // A one-ad batch is loaded until its only ad is served. After that the loader is empty and
        // asks again, so the count is 3.
        listener.onAdLoadFinish(one);
        assertTrue(studio.isLoaded());
        assertSame(one.getAds().get(0), studio.getNextNativeAd());
        assertFalse(studio.isLoaded());
        assertEquals(3, asks());
        // An empty batch asks for the next channel at once, so the count is 4.
        listener.onAdLoadFinish(batch(0));
        assertEquals(4, asks());
    }

    @Test
    public void openingAVideoHandsTheServersChannelListsToTheHandles() throws Exception {
        // The default data file supplies the channel lists that the server returns.
        server = CommunityServer.start(0, new File(CommunityServer.DEFAULT_DATA));
        VSCommunityConfig.serverUrl = "http://localhost:" + server.getPort();
        openVideoAndWait();
        assertEquals("/shuffleClient/getShuffleInfo.htm", server.getLastAction());
        // The expected lists are read from the data file under the action, then under the app's
        // package, then under each place name.
        JsonObject places = JsonParser.parseReader(new FileReader(CommunityServer.DEFAULT_DATA)).getAsJsonObject()
                .getAsJsonObject(server.getLastAction()).getAsJsonObject("com.dallatra.iosvideo.imovies");
        assertHolds(places, "exitAds", ExitAdHandle.getInstance().getAdChannel());
        assertHolds(places, "myStudioAds", MyStudioAdHandle.getInstance().getAdChannel());
        assertHolds(places, "powerWallAds", PowerWallAdHandle.getInstance().getAdChannel());
        assertHolds(places, "lockAds", PowerAdHandle.getInstance().getLockAdChannel());
        assertHolds(places, "lockIncentiveAds", PowerAdHandle.getInstance().getLockIncentiveAdChannel());
    }

    @Test
    public void withNoServerAndNothingCachedTheHandlesKeepTheirDefaults() throws Exception {
        // The test expects no server to be listening on port 1, so the request fails.
        VSCommunityConfig.serverUrl = "http://localhost:1";
        openVideoAndWait();
        // With no answer and nothing cached, the channel fields stay null, and the handles use
        // their own defaults.
        assertNull(get(ExitAdHandle.getInstance(), "mAdChannel"));
        assertNull(get(MyStudioAdHandle.getInstance(), "mAdChannel"));
        assertNull(get(PowerAdHandle.getInstance(), "mLockAdChannel"));
        assertNull(get(PowerAdHandle.getInstance(), "mLockIncentiveAdChannel"));
    }

    @Test
    public void appSntServesALoadedBatchInTurn() throws Exception {
        AppSntAdPower power = AppSntAdPower.getInstance();
        // Unit a1, not incentive. The batch below is delivered through the listener held by
        // d_2.a(app), as if a load had finished.
        power.initAds(app, "a1", 0);
        List<b_2> three = Arrays.asList(new b_2(), new b_2(), new b_2());
        ((a_2) get(d_2.a(app), "listener")).onLoadFinish(three);
        assertTrue(power.isLoaded());
        // Campaigns are served once each, in order, with no wrap-around. After that the loader is
        // unloaded and returns null.
        for (b_2 campaign : three) {
            assertSame(campaign, power.getNextNativeAd());
        }
        assertFalse(power.isLoaded());
        assertNull(power.getNextNativeAd());
        ((a_2) get(d_2.a(app), "listener")).onLoadFinish(Arrays.<b_2>asList());
        // An empty result leaves the loader unloaded.
        assertFalse(power.isLoaded());
    }

    @Test
    public void appSntPicksItsDefaultUnitAndIsLoadedOnlyByAPreload() throws Exception {
        AppSntAdPower power = AppSntAdPower.getInstance();
        // A one-element array lets the anonymous callback count how many times it is called.
        final int[] loaded = {0};
        power.setListener(new AdLoadCallback() {
            @Override
            public void onAdLoaded() {
                loaded[0]++;
            }
        });
        // A null id with incentive 1 picks one default unit and marks the ad as incentive. An
        // empty id with incentive 0 picks another.
        power.initAds(app, null, 1);
        assertEquals("387", power.UNIT_ID);
        assertTrue(power.isIncebtiveAd());
        power.initAds(app, "", 0);
        assertEquals("389", power.UNIT_ID);
        idle(); // no ad network: the loads fail
        assertFalse(power.isLoaded());
        assertEquals(0, loaded[0]);

        // Offline: Robolectric's default network has no type name for DeviceInfo to read.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // A preloaded campaign alone makes the loader loaded, is returned by getCampaign, and
        // fires the callback once.
        b_2 campaign = new b_2();
        ((a_2) get(d_2.a(app), "listener")).onPreLoadFinish(campaign);
        assertTrue(power.isLoaded());
        assertSame(campaign, power.getCampaign());
        assertEquals(1, loaded[0]);

        // With appContext reporting a package name that ends in .lite, the default incentive unit
        // changes to "386".
        VideoEditorApplication.appContext = new ContextWrapper(app) { // the lite edition
            @Override
            public String getPackageName() {
                return "com.dallatra.iosvideo.imovies.lite";
            }
        };
        power.initAds(app, "", 1);
        assertEquals("386", power.UNIT_ID);
    }

    @Test
    public void showAdNametitleNamesTheAdInDebugOrWhenNamesAreShown() {
        // By default names are hidden and the app is not debuggable, so the title comes back as
        // is, and a null title gives "".
        assertEquals("Title", AdUtil.showAdNametitle(app, "Title", "facebook", "123_456"));
        assertEquals("", AdUtil.showAdNametitle(app, null, "facebook", "123_456"));
        // With names shown, the network name and part of the id are joined by "==". For admob the
        // part after '/' is kept ("ca-app-pub-1/789" gives 789). For baidu the whole id is kept
        // ("4_2").
        app.getSharedPreferences("ad_response_cache", Context.MODE_PRIVATE).edit()
                .putBoolean("ad_name_hidden", false).commit();
        assertEquals("admob==789", AdUtil.showAdNametitle(app, "Title", "admob", "ca-app-pub-1/789"));
        assertEquals("baidu==4_2", AdUtil.showAdNametitle(app, "Title", "baidu", "4_2"));
        app.getSharedPreferences("ad_response_cache", Context.MODE_PRIVATE).edit()
                .putBoolean("ad_name_hidden", true).commit();
        // With names hidden again but the debuggable flag set, the name is still shown. For
        // facebook the part after '_' is kept ("123_456" gives 456).
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertEquals("facebook==456", AdUtil.showAdNametitle(app, "Title", "facebook", "123_456"));
    }

    @Test
    public void initAllAdsSetsUpByRegionUnlessAdsAreOff() throws Exception {
        Set<?> devices = (Set<?>) get(AdSettings.class, "testDevices");
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimCountryIso("us");
        // The handler is created on the test thread's looper.
        Handler handler = new Handler();
        AdsInitUtil.placement_id_version = 0;
        VideoEditorApplication.adsInitState = 1;
        // Setup must do nothing while ads are blocked, and also while "remove_ads" is paid. The
        // version stays 0 and no test devices are added.
        VideoEditorApplication.adsBlocked = true;
        AdsInitUtil.initAllAds(app, handler);
        VideoEditorApplication.adsBlocked = false;
        TestBilling.markPaid("remove_ads");
        AdsInitUtil.initAllAds(app, handler);
        assertEquals(0, AdsInitUtil.placement_id_version);
        assertTrue(devices.isEmpty());

        // Once billing is reset, setup runs: it sets the normal placement version, adds test
        // devices and leaves adsInitState at 1.
        TestBilling.reset();
        AdsInitUtil.initAllAds(app, handler);
        assertEquals(AdsInitUtil.PLACEMENT_ID_VERSION_NORMAL, AdsInitUtil.placement_id_version);
        assertFalse(devices.isEmpty());
        assertEquals(1, VideoEditorApplication.adsInitState);

        // No SIM, no network and a locale without a country: no region.
        shadowOf(telephony).setSimCountryIso("");
        // No SIM country, no network country and a locale without a country leave no region, so
        // setup marks ads off with adsInitState 0.
        shadowOf(telephony).setNetworkCountryIso("");
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.ENGLISH);
        AdsInitUtil.initAllAds(app, handler);
        Locale.setDefault(locale);
        assertEquals(0, VideoEditorApplication.adsInitState);
    }
}
