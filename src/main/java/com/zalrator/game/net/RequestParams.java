package com.zalrator.game.net;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Form fields or headers for HttpConnectionUtils.createPostRequest.
 */
public class RequestParams {
    /**
     * A concurrent map takes no null key or value, so putting a null throws.
     */
    public ConcurrentHashMap<String, String> urlParams = new ConcurrentHashMap<String, String>();
}
