package com.fennezo.videoeditor.videomaker.VsCommunity.Api;

/**
 * Where the community server is. Its base URL is a setting: the system property
 * "vscommunity.server" or this field, which a run or a test points at the server it started.
 */
public class VSCommunityConfig {

    public static String serverUrl = System.getProperty("vscommunity.server", "http://localhost:8080");

    public static String getserveurlByActionID(String actionId) {
        return serverUrl + actionId;
    }
}
