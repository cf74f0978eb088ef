package com.dallatra.iosvideo.imovies.util;

import java.util.UUID;

/**
 * Ids that tell one request to the community server from another.
 */
public class RequestIdGenerator {

    public static String newRequestId() {
        return UUID.randomUUID().toString();
    }
}
