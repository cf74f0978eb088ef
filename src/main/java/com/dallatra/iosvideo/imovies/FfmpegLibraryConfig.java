/*
 * Holds shared static settings for a native library (where to fetch it, its file name and whether
 * it has been loaded) alongside constant lookup tables of color channel values and export
 * background names. There are no methods; other code reads these fields directly, and the first
 * three can be reassigned at run time because they are not final.
 */
package com.dallatra.iosvideo.imovies;

public class FfmpegLibraryConfig {

    public static String libraryUrl = "http://libs.example:8091/libs/armeabi/libffmpeg.so";
    public static String libraryName = "libffmpeg.so";
    /**
     * Starts false, so any check of it reads false until some other code sets it.
     */
    public static boolean libraryLoaded = false;

    /**
     * Both arrays have zero length, so any index into them throws.
     */
    public static final int[] noIntValues = {};
    public static final int[] noIntOffsets = {};

    /**
     * The red, green and blue tables each hold 20 values within 0 to 255.
     */
    public static final float[] redTable = {
        255f, 255f, 196f, 133f, 125f,
        232f, 239f, 146f, 99f, 89f,
        252f, 233f, 193f, 142f, 110f,
        232f, 231f, 105f, 48f, 104f};

    public static final float[] greenTable = {
        181f, 230f, 249f, 247f, 236f,
        121f, 203f, 209f, 214f, 195f,
        87f, 102f, 136f, 134f, 161f,
        59f, 53f, 56f, 112f, 104f};

    public static final float[] blueTable = {
        108f, 112f, 138f, 173f, 231f,
        112f, 70f, 73f, 122f, 193f,
        48f, 186f, 209f, 203f, 221f,
        51f, 145f, 194f, 217f, 104f};

    /**
     * The list has 23 names: white, black, blur, then colors numbered 1 through 20.
     */
    public static final String[] exportBackgroundNames = {
        "EXPORT_BACKGROUND_WHITE",
        "EXPORT_BACKGROUND_BLACK",
        "EXPORT_BACKGROUND_BLUR",
        "EXPORT_BACKGROUND_COLOR_1",
        "EXPORT_BACKGROUND_COLOR_2",
        "EXPORT_BACKGROUND_COLOR_3",
        "EXPORT_BACKGROUND_COLOR_4",
        "EXPORT_BACKGROUND_COLOR_5",
        "EXPORT_BACKGROUND_COLOR_6",
        "EXPORT_BACKGROUND_COLOR_7",
        "EXPORT_BACKGROUND_COLOR_8",
        "EXPORT_BACKGROUND_COLOR_9",
        "EXPORT_BACKGROUND_COLOR_10",
        "EXPORT_BACKGROUND_COLOR_11",
        "EXPORT_BACKGROUND_COLOR_12",
        "EXPORT_BACKGROUND_COLOR_13",
        "EXPORT_BACKGROUND_COLOR_14",
        "EXPORT_BACKGROUND_COLOR_15",
        "EXPORT_BACKGROUND_COLOR_16",
        "EXPORT_BACKGROUND_COLOR_17",
        "EXPORT_BACKGROUND_COLOR_18",
        "EXPORT_BACKGROUND_COLOR_19",
        "EXPORT_BACKGROUND_COLOR_20"
    };
}
