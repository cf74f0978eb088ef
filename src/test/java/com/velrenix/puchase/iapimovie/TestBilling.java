/*
 * Reaches IAPP's private static ownedProducts set by reflection, so tests can mark products owned
 * (checkProducID then answers true) or empty the set again.
 */
package com.velrenix.puchase.iapimovie;

import java.lang.reflect.Field;
import java.util.Set;

/**
 * Test-only: marks products of the billing stand-in paid, or clears them.
 */
public class TestBilling {

    @SuppressWarnings("unchecked")
    private static Set<String> owned() throws Exception {
        Field field = IAPP.class.getDeclaredField("ownedProducts");
        field.setAccessible(true);
        return (Set<String>) field.get(null);
    }

    public static void markPaid(String productId) throws Exception {
        owned().add(productId);
    }

    public static void reset() throws Exception {
        owned().clear();
    }
}
