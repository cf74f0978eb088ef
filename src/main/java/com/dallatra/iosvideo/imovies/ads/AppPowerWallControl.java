/*
 * Opens the Mobvista app wall for a given placement id, styled with the app's own resources.
 * onShowMobvista takes the SDK's wall properties for that placement and overrides the title, page,
 * tab, tab underline and button backgrounds and the loading layout with resource ids. It then
 * builds an MvWallHandler from the map and starts the wall. A new handler is built on every call,
 * while the control object itself is a lazily created singleton.
 */
package com.dallatra.iosvideo.imovies.ads;

import android.content.Context;

import com.dallatra.iosvideo.imovies.R;
import com.mobvista.msdk.out.MvWallHandler;

import java.util.Map;

public class AppPowerWallControl {
    private static AppPowerWallControl mAppPower = null;

    public static AppPowerWallControl getInstace() {
        if (mAppPower == null) {
            mAppPower = new AppPowerWallControl();
        }
        return mAppPower;
    }

    /**
     * 显示Mobvista应用墙
     */
    public void onShowMobvista(Context mContext, String placementId) {
        // The property map is changed in place, so all the overrides must be written before the
        // map is handed to MvWallHandler.
        Map<String, Object> map = MvWallHandler.getWallProperties(placementId);
        map.put("wall_title_background_id", R.drawable.actionbar_bgcolor);//标题背景
        map.put("wall_main_background_id", R.color.vsc_default_bg_color);//广告的背景
        map.put("wall_tab_background_id", R.color.theme_bg_color);//tab栏的背景
        map.put("wall_tab_line_background_id", R.color.colorAccent);//tab背景的下划线背景
        map.put("wall_button_background_id", R.drawable.btn_download_material);//按钮背景
        map.put("wall_load_id", R.layout.mobvista_wall_click_loading_custom);//自定义加载页面
        MvWallHandler mHandler = new MvWallHandler(map, mContext);
        mHandler.startWall();
    }

}
