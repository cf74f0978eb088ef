/*
 * Stand-in for the BatMobi (com.mnt) native ad SDK, which is not part of this copy. There is no ad
 * network here: a load reports an error to its listener and no ad is ever made.
 */
package com.mnt;

/**
 * One native ad of a loaded batch.
 */
public class Ad {
}
