/*
 * Holds configWatermaker, whose body is empty, so calling it has no effect.
 */
package com.velrenix.puchase.iapimovie;

public class IAPConfig {
    public static void configWatermaker() {
    }
}
