/*
 * A plain holder with public fields and no checks; callers read and set each field directly.
 */
package org.xvideo.videoeditor.model;

/**
 * One saved project of table myvideo_prj.
 */
public class MyVideo {
    public int videoId;
    public String filePath;
    public String fileSize;
    public String videoName;
    public long showTime;
    public String videoDuration;
    public int isShowName;
    public String newName;
    public int ordinal;
}
