/*
 * Test screen that initializes the ad SDK, Flurry and billing, logs purchase state, and prepares
 * the promotion dialog. The order in onCreate matters: IAPP.initIAP runs before checkPurchase1
 * queries IAPP, and loadMoreAppsAndNativeAds runs before any btn_tranfer click can call showAds on
 * the static dialog.
 */
package com.velrenix.puchase.iapimovie;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity implements View.OnClickListener {

    Button btn_mua, btn_check, btn_tranfer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        btn_mua = findViewById(R.id.btn_mua);
        btn_check = findViewById(R.id.btn_check);
        btn_tranfer = findViewById(R.id.btn_tranfer);

        Statics.initAds(this);
        Statics.initFlurry(this);
        IAPP.initIAP(this, IAPP.key);

        btn_check.setOnClickListener(this);
        btn_mua.setOnClickListener(this);
        btn_tranfer.setOnClickListener(this);

        checkPurchase1();
        DialogConfigMoreAppsAndNativeAds.loadMoreAppsAndNativeAds(this);
    }

    /**
     * This only writes log lines and changes nothing. remove_ads is checked only when remove_all
     * is not reported, and remove_wm is checked under the same condition.
     */
    public void checkPurchase1() {
        if (!IAPP.checkProducID("remove_all")) {
            Log.d("check_remove_all_ads", "remove_all_ads");
            if (!IAPP.checkProducID("remove_ads")) {
                Log.d("check_remove_ads", "remove_ads");
            }
        }
        if (!IAPP.checkProducID("remove_all")) {
            Log.d("check_remove_all_wm", "remove_all_wm");
            if (!IAPP.checkProducID("remove_wm")) {
                Log.d("check_remove_wm", "remove_wm");
            }
        }

    }

    public void checkPurchase2() {
        if (!IAPP.checkProducID("remove_all")) {
            Log.d("check_remove_all_wm", "remove_all_wm");
            if (!IAPP.checkProducID("remove_wm")) {
                Log.d("check_remove_wm", "remove_wm");
            }
        }


    }

    /**
     * btn_tranfer is visible when any of remove_all, remove_ads or remove_wm is reported, and gone
     * only when none of them is. For example, remove_wm alone reported gives VISIBLE.
     */
    public void buttonProHideAndShow() {
        if (!IAPP.checkProducID("remove_all")) {
            if (IAPP.checkProducID("remove_ads") || IAPP.checkProducID("remove_wm")) {
                btn_tranfer.setVisibility(View.VISIBLE);
            } else {
                btn_tranfer.setVisibility(View.GONE);
            }
        } else {
            btn_tranfer.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onClick(View view) {
        if (view == btn_check) {
            Log.e("TTAG", "onClick: " + IAPP.checkProducID("remove_ads"));
        } else if (view == btn_mua) {
            Log.d("click_option", "remove_ads");
            // The purchase is started for remove_ads only. The other products are bought from
            // PurchaseActivity.
            IAPP.purchase(this, "remove_ads");
        } else if (view == btn_tranfer) {
            DialogConfigMoreAppsAndNativeAds.showAds(this);
        }
    }
}
