/*
 * Stand-in for the outside ad library's listener, which is not part of this copy.
 */
package pojo.jopo;

public interface AdsListener {
    void onLoaded(String typeAds);

    void onDismissed(String typeAds);

    void onError(String typeAds, String error);
}
