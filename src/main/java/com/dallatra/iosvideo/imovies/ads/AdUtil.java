/*
 * Chooses the text shown as an ad's title. Outside debug builds, and when AdResponseCache says ad
 * names are hidden, it returns the ad's own title, with null turned into an empty string.
 * Otherwise it returns a network==id label with the id shortened, for example type facebook with
 * id 123_456 gives facebook==456, and type admob with id a/b/789 gives admob==789.
 */
package com.dallatra.iosvideo.imovies.ads;

import android.content.Context;

import com.dallatra.iosvideo.imovies.AdResponseCache;
import com.xvideostudio.videoeditor.activity.Tools;

public class AdUtil {
	private static final boolean isShowAdName = false;
	public static String showAdNametitle(Context context,String adtitle,String adType,String adid){
		String title = adtitle; 
		if (!Tools.isDebug(context)&& AdResponseCache.isAdNameHidden(context)) {
		    if(adtitle==null||adtitle.equals("")){
			   title="";
		   }
		} else {
			// adType and adid must be non-null on this path, since equals and substring are called
			// on them.
			if(adType.equals("facebook")){
				adid=adid.substring(adid.lastIndexOf("_")+1, adid.length());
			}
			if(adType.equals("admob")){
				adid=adid.substring(adid.lastIndexOf("/")+1, adid.length());
			}
			title = adType+"=="+adid;
		}
		return title;
		
	}
}
