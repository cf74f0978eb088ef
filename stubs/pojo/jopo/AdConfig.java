/*
 * Stand-in for the outside ad library's settings, which are not part of this copy. It keeps the
 * listener; with no ad network here, no ad ever reaches it.
 */
package pojo.jopo;

public class AdConfig {
    private static AdsListener adListener;

    public static void setAdListener(AdsListener listener) {
        adListener = listener;
    }
}
