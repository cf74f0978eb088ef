/*
 * Premium screen with one row for each product: remove_ads, remove_wm and remove_all. It starts an
 * IAPP purchase when a row is tapped and logs each tap to Flurry. Its views are resolved by name
 * through ModUtils, so the activity_purchase layout must define every id used in finviewid.
 * onResume re-reads the purchase state and shows a mask over, and disables, each row that IAPP
 * reports.
 */
package com.velrenix.puchase.iapimovie;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

public class PurchaseActivity extends Activity implements View.OnClickListener{
    Button btn_back_premium;
    RelativeLayout btn_remove_ads,btn_remove_wm, btn_remove_all;

    RelativeLayout rlt_mask_remove_ads,rlt_mask_remove_all, rlt_mask_remove_wm;

    /**
     * This must run after setContentView, because findViewById searches the inflated layout. A
     * missing id yields null and fails at the setOnClickListener calls.
     */
    public void finviewid(){
        btn_back_premium = (Button) findViewById(ModUtils.findViewId(this,"btn_back"));
        btn_remove_ads = (RelativeLayout) findViewById(ModUtils.findViewId(this,"rlt_remove_ads"));
        btn_remove_wm = (RelativeLayout) findViewById(ModUtils.findViewId(this,"rlt_remove_wm"));
        btn_remove_all = (RelativeLayout) findViewById(ModUtils.findViewId(this,"rlt_remove_all"));
        rlt_mask_remove_ads = (RelativeLayout) findViewById(ModUtils.findViewId(this,"rlt_mask_remove_ads"));
        rlt_mask_remove_all = (RelativeLayout) findViewById(ModUtils.findViewId(this,"rlt_mask_remove_all"));
        rlt_mask_remove_wm = (RelativeLayout) findViewById(ModUtils.findViewId(this,"rlt_mask_remove_wm"));
        btn_back_premium.setOnClickListener(this);
        btn_remove_ads.setOnClickListener(this);
        btn_remove_all.setOnClickListener(this);
        btn_remove_wm.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title feature and the fullscreen flag are set before setContentView, since window
        // features must be requested before content is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(ModUtils.getIdLayout(this,"activity_purchase"));
        finviewid();
        Statics.logEventFlurry("screen_PurchaseActivity");
    }
    /**
     * Runs on every resume, so the masks are refreshed after returning from the purchase flow.
     * When remove_all is owned, only its mask is updated; the other two rows keep the state set in
     * the layout, and its row is disabled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!IAPP.checkProducID("remove_all")) {
            rlt_mask_remove_all.setVisibility(View.GONE);
            btn_remove_all.setEnabled(true);
            // Example: remove_ads reported, with remove_wm and remove_all not. The ads mask
            // becomes visible and that row is disabled, while the wm and all masks are hidden and
            // those rows stay enabled.
            if (IAPP.checkProducID("remove_ads")) {
                rlt_mask_remove_ads.setVisibility(View.VISIBLE);
                btn_remove_ads.setEnabled(false);
            } else {
                rlt_mask_remove_ads.setVisibility(View.GONE);
                btn_remove_ads.setEnabled(true);
            }
            if (IAPP.checkProducID("remove_wm")) {
                rlt_mask_remove_wm.setVisibility(View.VISIBLE);
                btn_remove_wm.setEnabled(false);
            } else {
                rlt_mask_remove_wm.setVisibility(View.GONE);
                btn_remove_wm.setEnabled(true);
            }
        } else {
            rlt_mask_remove_all.setVisibility(View.VISIBLE);
            btn_remove_all.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        // Each tap logs a distinct Flurry event before acting. Back closes the screen, and each
        // row passes its own product ID to IAPP.purchase.
        if (view == btn_back_premium){
            Statics.logEventFlurry("click_Back");
            finish();
        }else if (view == btn_remove_ads) {
            Statics.logEventFlurry("click_Remove_Ads");
            IAPP.purchase(this, "remove_ads");
        }else if (view == btn_remove_wm) {
            Statics.logEventFlurry("click_Remove_WM");
            IAPP.purchase(this, "remove_wm");
        }else if (view == btn_remove_all){
            Statics.logEventFlurry("click_Remove_All");
            IAPP.purchase(this,"remove_all");
        }
    }
}
