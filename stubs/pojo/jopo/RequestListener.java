/*
 * Stand-in for the outside ad library's start callback, which is not part of this copy.
 */
package pojo.jopo;

public interface RequestListener {
    void onFinish(int status, String message);
}
