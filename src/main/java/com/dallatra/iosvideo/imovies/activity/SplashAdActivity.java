/*
 * Splash screen shown before the main screen. Without a network connection, or if its layout setup
 * throws, it goes straight to the main screen. Views are looked up by resource name at runtime. A
 * six-second countdown shows the remaining seconds in a text view; when it finishes it hides that
 * view and sets isExit, which lets a tap on the root layout or the back key open the main screen.
 * The ad container's size is passed to initAds once the container has been laid out.
 */
package com.dallatra.iosvideo.imovies.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrerex.MainActivity;

public class SplashAdActivity extends AppCompatActivity {

    private FrameLayout adView;
    private TextView mTextTimeSkip;
    private CountDownTimer countDownTimer;

    /**
     * Set only by the timer's onFinish; until then taps on the root layout and the back key do
     * nothing.
     */
    private boolean isExit=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(isConnected(this)){
            try {
                // The layout and ids are resolved by name with getIdentifier, which returns 0 for
                // an unknown name; any exception from this setup is caught below and leads to the
                // main screen.
                setContentView(getResources().getIdentifier("act_splash_ad", "layout", getPackageName()));

                mTextTimeSkip = findViewById(getId("iv_campaign_big"));
                adView = findViewById(getId("rl_top_big"));
                findViewById(getId("rl_MainRlayout")).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(isExit){
                            openMain();
                        }
                    }
                });
                // Before the first layout pass the container reports 0 by 0, so in that case the
                // size is read in a one-shot global layout listener instead.
                if(adView.getWidth() != 0 && adView.getHeight() != 0) {
                    initAds(adView.getWidth(), adView.getHeight());
                }else{
                    adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                // The listener removes itself so initAds runs only once; the older
                                // method name is needed below API 16.
                                adView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            } else {
                                adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }

                            initAds(adView.getWidth(), adView.getHeight());
                        }
                    });
                }

                countDownTimer=new CountDownTimer(6000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division truncates, e.g. 4980 ms left shows 4.
                        updateSkipAds((int)(millisUntilFinished/1000));
                    }

                    @Override
                    public void onFinish() {
                        isExit=true;
                        mTextTimeSkip.setVisibility(View.GONE);
                    }
                };
                countDownTimer.start();

            }catch (Exception e){
                e.printStackTrace();
                openMain();
            }
        }else{
            openMain();
        }
    }

    private void initAds(int width,int height){

    }

    private void updateSkipAds(int time){
        mTextTimeSkip.setText(time+"");
    }
    private int getId(String resName){

        return getResources().getIdentifier(resName, "id", getPackageName());

    }
    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from touching the text view after the activity is gone; the timer
        // is still null when offline or when setup threw before it was created.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }

    public boolean isConnected(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context);
        // A null NetworkInfo, meaning no active network, counts as disconnected.
        return !(networkInfo == null || !networkInfo.isConnected());
    }

    final void openMain(){
        startActivity(new Intent(this, MainActivity.class));
        // Zero transition animations make the switch instant, and finish removes the splash from
        // the back stack.
        overridePendingTransition(0, 0);
        finish();

    }
    @Override
    public void onBackPressed() {
        // super is not called, so back is swallowed until the countdown has finished.
        if(isExit){
            openMain();
        }
    }
}
