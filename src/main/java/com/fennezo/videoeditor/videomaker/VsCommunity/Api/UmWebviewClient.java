/*
 * WebView client that, after each page load, runs the page's setWebViewFlag script and reports
 * index pages to the analytics agent. It also passes every navigation URL, decoded, to UMHybrid
 * while still letting the WebView load it.
 */
package com.fennezo.videoeditor.videomaker.VsCommunity.Api;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dallatra.iosvideo.imovies.VideoEditorApplication;
import com.dallatra.iosvideo.imovies.control.UMHybrid;
import com.dallatra.iosvideo.imovies.tool.LogUtil;
import com.fennezo.analytics.MobclickAgent;

import java.net.URLDecoder;

/**
 * @description: Umeng自定义的Webview的Client
 */
public class UmWebviewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        view.loadUrl("javascript:setWebViewFlag()");
        if (url!= null && url.endsWith("/index.html"))
            MobclickAgent.onPageStart("index.html");
    }
    
    
   	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
    	
    	try{
		    LogUtil.d("UMHybrid", "shouldOverrideUrlLoading url:"+url); 
	
	        // Decoding turns an escape such as %20 into a space, and turns + into a space, before
	        // UMHybrid parses the URL.
	        url = URLDecoder.decode(url, "UTF-8");
	
	        UMHybrid.getInstance(VideoEditorApplication.instance).execute(url, view);
	        
    	}catch(Exception e){
    		e.printStackTrace();
    	}
        // Returning false lets the WebView load the URL itself, even when decoding or UMHybrid
        // throws.
        return false;
    }//end shouldOverrideUrlLoading
    
    

}
