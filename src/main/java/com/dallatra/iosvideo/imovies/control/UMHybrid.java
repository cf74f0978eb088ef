/*
 * execute takes each URL a page loads and skips any that lack the umeng: prefix. It parses the
 * rest as a single JSON call and forwards it to the matching MobclickAgent method. The singleton
 * keeps the context from its first getInstance call and uses it for every later call.
 */
package com.dallatra.iosvideo.imovies.control;

import android.content.Context;
import android.webkit.WebView;

import com.dallatra.iosvideo.imovies.tool.LogUtil;
import com.fennezo.analytics.MobclickAgent;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * The analytics bridge of the app's web pages. A page asks for a MobclickAgent call by loading
 * a link "umeng:" + {"functionName":"onEvent","args":["share",{"type":"video"}]}; the args are
 * the method's arguments without its Context, for which the app's context is passed. Known
 * calls: onEvent (id; id, label; id, map), onEventValue (id, map, value), onPageStart,
 * onPageEnd, onProfileSignIn (id; provider, id), onProfileSignOff, reportError (message).
 * Other links are not for the bridge and are left alone.
 */
public class UMHybrid {
    private static final String TAG = "UMHybrid";
    private static final String SCHEME = "umeng:";

    private static UMHybrid mUMHybrid;
    private Context mContext;

    private UMHybrid(Context context) {
        mContext = context;
    }

    /**
     * Later calls ignore their context argument, and the first one is held in a static field for
     * the life of the process.
     */
    public static UMHybrid getInstance(Context context) {
        if (mUMHybrid == null) {
            mUMHybrid = new UMHybrid(context);
        }
        return mUMHybrid;
    }

    public void execute(String url, WebView webView) {
        if (url == null || !url.startsWith(SCHEME)) {
            return;
        }
        try {
            // Everything after the prefix must be one JSON object; for example,
            // umeng:{"functionName":"onPageEnd","args":["home"]} gives the name onPageEnd and the
            // args ["home"]. Malformed text or a missing functionName throws and is handled by the
            // catch below.
            JsonObject call = JsonParser.parseString(url.substring(SCHEME.length())).getAsJsonObject();
            String name = call.get("functionName").getAsString();
            // Without args the array is empty, which suits onProfileSignOff; any other call then
            // fails on get(0) and is logged.
            JsonArray args = call.has("args") ? call.getAsJsonArray("args") : new JsonArray();
            // Logs the name followed by the args as JSON, for example
            // MobclickAgent.onEvent["share"].
            LogUtil.d(TAG, "MobclickAgent." + name + args);
            if ("onEvent".equals(name)) {
                // With one arg only the id is sent. With two, an object as the second arg picks
                // the map form and anything else is taken as a label; for example,
                // ["share",{"type":"video"}] sends id share with the map {type=video}.
                if (args.size() == 1) {
                    MobclickAgent.onEvent(mContext, args.get(0).getAsString());
                } else if (args.get(1).isJsonObject()) {
                    MobclickAgent.onEvent(mContext, args.get(0).getAsString(), toMap(args.get(1)));
                } else {
                    MobclickAgent.onEvent(mContext, args.get(0).getAsString(), args.get(1).getAsString());
                }
            } else if ("onEventValue".equals(name)) {
                // Expects id, object and int in that order; for example, ["play",{"src":"web"},3]
                // records the value 3.
                MobclickAgent.onEventValue(mContext, args.get(0).getAsString(), toMap(args.get(1)),
                        args.get(2).getAsInt());
            } else if ("onPageStart".equals(name)) {
                MobclickAgent.onPageStart(args.get(0).getAsString());
            } else if ("onPageEnd".equals(name)) {
                MobclickAgent.onPageEnd(args.get(0).getAsString());
            } else if ("onProfileSignIn".equals(name)) {
                if (args.size() == 1) {
                    MobclickAgent.onProfileSignIn(args.get(0).getAsString());
                } else {
                    MobclickAgent.onProfileSignIn(args.get(0).getAsString(), args.get(1).getAsString());
                }
            } else if ("onProfileSignOff".equals(name)) {
                MobclickAgent.onProfileSignOff();
            } else if ("reportError".equals(name)) {
                MobclickAgent.reportError(mContext, args.get(0).getAsString());
            } else {
                LogUtil.error(TAG, "no such call: " + name);
            }
        } catch (RuntimeException e) {
            LogUtil.error(TAG, "bad call " + url + ": " + e);
        }
    }

    /**
     * Flattens a single level: a nested object or a null value makes getAsString throw, and the
     * whole call is dropped.
     */
    private static Map<String, String> toMap(JsonElement element) {
        Map<String, String> map = new HashMap<String, String>();
        for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
            map.put(entry.getKey(), entry.getValue().getAsString());
        }
        return map;
    }
}
