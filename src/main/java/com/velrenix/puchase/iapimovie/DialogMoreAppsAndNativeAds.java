/*
 * A dialog that promotes one app picked at random from a JSON list returned by Regex.MoreApp, with
 * separate methods that load and bind a Facebook native ad. The constructor parses the list and
 * picks the app, so isMoreApp is known before show(). onCreate then runs on the first show, binds
 * the views by name and fills them when isMoreApp is true. The parsed list lives in a static field
 * that every new instance clears and refills. Listener callbacks report native ad load results and
 * button clicks back to the owner.
 */
package com.velrenix.puchase.iapimovie;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.build.gate.Regex;
import com.build.gate.Utils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DialogMoreAppsAndNativeAds extends Dialog implements View.OnClickListener {
    private Activity mContext;
    Listener mListener;
    private ImageView icon_ads;
    private TextView txt_title_app;
    private TextView txt_shortdes_app;
    private Button btn_ad_call_to_action;
    private MediaView native_ad_media;
    private LinearLayout ll_ad_choices_container;
    private ImageView imv_cover;
    private FrameLayout ll_native_content;
    private RelativeLayout rlt_media_ads;
    /**
     * This is true only when the list is non-empty and the randomly chosen package is not reported
     * installed by ModUtils.checkInstalled. DialogConfigMoreAppsAndNativeAds.showAds reads it to
     * choose between this dialog and the fallback.
     */
    boolean isMoreApp = false;
    NativeAd nativeAdMain;
    private Button btn_remove_ads;
    /**
     * This list is shared by all instances, and each loadMoreAppAndNative call clears it first, so
     * it holds the entries parsed by the latest instance.
     */
    public static ArrayList<MoreApp> arrMoreApp = new ArrayList<>();
    public static String moreapp = "";
    /**
     * The index chosen in loadMoreAppAndNative, from 0 to size minus one. setupMoreApps and the
     * install click handler read it later.
     */
    int posApp;

    /**
     * loaded and loadError are called from the native ad listener in setUpNativeAds. clickAction
     * is called before navigating away, from both the install button and the remove-ads button.
     */
    public interface Listener {
        void loaded();

        void loadError();
        void clickAction();
    }

    public DialogMoreAppsAndNativeAds(Activity context, Listener listener) {
        super(context);
        this.mContext = context;
        this.mListener = listener;
        // The list is parsed here instead of in onCreate, so the owner can read isMoreApp before
        // deciding to call show(). The views are not bound yet at this point.
        loadMoreAppAndNative();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("list_app_regex_moreapp", "Oncreate");
        // The no-title feature is requested before setContentView, as Dialog requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //Loading Layout
        setContentView(ModUtils.getIdLayout(mContext,"native_layout_premium"));
        Log.e("list_app_regex_moreapp", "loadedLayout");

        // The window is full width and only as tall as the content. A transparent background
        // replaces the default dialog frame, so only the layout's own drawing is visible.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //intitialize view
        txt_title_app = findViewById(ModUtils.findViewId(mContext,"txt_title_app"));
        txt_shortdes_app = findViewById(ModUtils.findViewId(mContext,"txt_shortdes_app"));
        btn_ad_call_to_action = findViewById(ModUtils.findViewId(mContext,"btn_ad_call_to_action"));
        ll_ad_choices_container = findViewById(ModUtils.findViewId(mContext,"ll_ad_choices_container"));
        ll_native_content = findViewById(ModUtils.findViewId(mContext,"ll_native_content"));
        icon_ads = findViewById(ModUtils.findViewId(mContext,"icon_ads"));
        imv_cover = findViewById(ModUtils.findViewId(mContext,"imv_cover"));
        native_ad_media = findViewById(ModUtils.findViewId(mContext,"native_ad_media"));
        btn_remove_ads=findViewById(ModUtils.findViewId(mContext,"btn_remove_ads"));
        //event
        btn_remove_ads.setOnClickListener(this);
        Log.e("list_app_regex_moreapp", "setOnClickListener");
        // When isMoreApp is false, the views keep whatever the layout declares. Nothing here fills
        // them with native ad data.
        if (isMoreApp) {
            Log.e("list_app_regex_moreapp", "1111111111111111111111");

            setupMoreApps(arrMoreApp);
        } else {
            Log.e("list_app_regex_moreapp", "22222222222222222");
            Log.e("list_app_regex_moreapp", "3333333333333333333333");
        }
        Log.e("list_app_regex_moreapp", "4444444444444444444444444");

    }

    public void loadMoreAppAndNative() {
        //code more app
        if (arrMoreApp != null) {
            arrMoreApp.clear();
            Log.e("list_app_regex_moreapp", "" + Regex.MoreApp(mContext));
            moreapp = Regex.MoreApp(mContext);
            Log.e("list_app_more_app", "" + moreapp);
            try {
                // Each array element must have the keys package_name, info, icon, url and name.
                // Malformed text or a missing key throws a JSONException, which is caught here.
                // Entries added before the failure stay: for three elements where the second lacks
                // icon, the list ends with one entry.
                JSONArray jsonArray = new JSONArray(moreapp);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject myObject = jsonArray.getJSONObject(i);
                    String pkm = myObject.getString("package_name");
                    String des = myObject.getString("info");
                    String linkIcon = myObject.getString("icon");
                    String urlbanner = myObject.getString("url");
                    String nameApp = myObject.getString("name");
                    Log.e("list_app_test_more_app", "pkm : " + pkm);
                    Log.e("list_app_test_more_app", "urlBanner : " + urlbanner);
                    arrMoreApp.add(new MoreApp(pkm, linkIcon, des, urlbanner, nameApp));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.e("list_app_regex_moreapp", "check");
        // An empty list, for example after a parse failure on the first element, leaves no app to
        // promote.
        if (arrMoreApp.isEmpty()) {
            Log.e("list_app_regex_moreapp", "empty");
            isMoreApp = false;

        } else {
            Log.e("list_app_regex_moreapp", "haveapp");
            isMoreApp = true;
            //pick a random app; it is shown only if it is not installed yet
            Random random = new Random();
            // For a list of 4 entries, nextInt returns 0 to 3. Only that one entry is checked: if
            // it is reported installed, isMoreApp becomes false even when other entries are not
            // installed.
            posApp = random.nextInt(arrMoreApp.size());
            Log.e("list_app_regex_moreapp", " : " + posApp);
            if (!ModUtils.checkInstalled(arrMoreApp.get(posApp).getPkm(), mContext)) {
                Log.e("list_app_regex_moreapp", "checkInstalled");
                isMoreApp = true;
            } else {
                isMoreApp = false;
                Log.e("list_app_regex_moreapp", "load_native");
            }
            Log.e("list_app_regex_moreapp", "done_loadMoreAppAndNative");
        }

    }

    /**
     * This binds the entry at posApp into the views resolved in onCreate. Any exception while
     * binding is caught and printed, so the dialog still opens with the views as they were.
     */
    public void setupMoreApps(final ArrayList<MoreApp> moreApps) {
        try {
            Log.e("list_app_regex_moreapp", "setupMoreApps");
            txt_title_app.setText(moreApps.get(posApp).getName());
            txt_shortdes_app.setText(moreApps.get(posApp).getDes());
            // Picasso loads the banner and the icon asynchronously, so the images can appear after
            // the dialog is already visible.
            Picasso.with(mContext).load(moreApps.get(posApp).getLinkBanner()).into(imv_cover);
            Picasso.with(mContext).load(moreApps.get(posApp).getLinkIcon()).into(icon_ads);
            btn_ad_call_to_action.setText("Install Now");
            imv_cover.setVisibility(View.VISIBLE);
            btn_ad_call_to_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // clickAction runs first, so the owner's listener can dismiss the dialog. The
                    // package name is then passed to ModUtils.launchToMaketAppPro.
                    mListener.clickAction();
                    ModUtils.launchToMaketAppPro(mContext, moreApps.get(posApp).getPkm());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * This does nothing unless setUpNativeAds has created an ad that reports isAdLoaded. It also
     * needs the views from onCreate, so call it after the dialog has been shown and the ad has
     * loaded.
     */
    public void setUpUINativeAds() {
        Log.e("list_app_regex_moreapp", "setUpUINativeAds");

        if (nativeAdMain != null && nativeAdMain.isAdLoaded()) {

            // The cover image is hidden because the MediaView shows the ad's own media in its
            // place.
            imv_cover.setVisibility(View.GONE);
            txt_title_app.setText(nativeAdMain.getAdTitle());
            txt_shortdes_app.setText(nativeAdMain.getAdBody());
            native_ad_media.setNativeAd(nativeAdMain);
            btn_ad_call_to_action.setText(nativeAdMain.getAdCallToAction());

            AdChoicesView adChoicesView = new AdChoicesView(mContext, nativeAdMain, true);
            NativeAd.Image adIcon = nativeAdMain.getAdIcon();
            NativeAd.downloadAndDisplayImage(adIcon, icon_ads);
            ll_ad_choices_container.addView(adChoicesView);

            // The button, both texts and the media view are registered as click targets. The
            // remaining views in ll_native_content are not.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(btn_ad_call_to_action);
            clickableViews.add(txt_shortdes_app);
            clickableViews.add(txt_title_app);
            clickableViews.add(native_ad_media);
            ll_native_content.setVisibility(View.VISIBLE);

            nativeAdMain.registerViewForInteraction(ll_native_content, clickableViews);
        }
    }

    /**
     * This only starts loading an ad and binds nothing. Load success or failure is reported
     * through mListener.loaded or mListener.loadError, after which setUpUINativeAds can display
     * it.
     */
    public void setUpNativeAds() {
        Log.e("list_app_regex_moreapp", "load");
        Utils.getID(mContext, "native_ads");
        nativeAdMain = new NativeAd(mContext, "YOUR_PLACEMENT_ID");
        nativeAdMain.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("loadDataAdsMain", "error" + adError.getErrorMessage());
                mListener.loadError();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("loadDataAdsMain", "onAdLoaded");
                mListener.loaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("loadDataAdsMain", "onAdClicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("loadDataAdsMain", "onLoggingImpression");
            }
        });

        // MediaCacheFlag.ALL asks the SDK to cache all of the ad's media as part of the load.
        nativeAdMain.loadAd(NativeAd.MediaCacheFlag.ALL);


    }

    @Override
    public void onClick(View view) {
        // clickAction is called before the purchase screen is started, which lets the owner close
        // this dialog first.
        if (view == btn_remove_ads) {
            mListener.clickAction();
            Intent intent=new Intent(mContext,PurchaseActivity.class);
            mContext.startActivity(intent);
        }
    }
}
