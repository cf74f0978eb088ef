package com.fennezo.videoeditor.videomaker.VsCommunity.Api;

/**
 * A screen that shows a community request's progress: told when the request starts and as it
 * goes on.
 */
public interface VSCommunityUI {

    public void OnVideoShowInitUI();

    public void OnVideoShowUpdateUI(int progress);
}
