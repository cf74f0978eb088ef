/*
 * Stand-in for the Facebook Audience Network SDK's settings, which are not part of this copy. It
 * keeps the test devices it is given; with no ad network here nothing reads them.
 */
package com.facebook.ads;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    private static final Set<String> testDevices = new HashSet<>();

    /**
     * Devices (by hashed id) that get test ads.
     */
    public static void addTestDevices(Collection<String> devices) {
        testDevices.addAll(devices);
    }
}
