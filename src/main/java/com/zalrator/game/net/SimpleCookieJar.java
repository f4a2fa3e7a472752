/*
 * Stores every cookie from any response in one in-memory list and, for each request, returns those
 * whose domain, path and secure flag match the URL. Entries are only appended, never replaced or
 * removed, and both methods lock on the jar.
 */
package com.zalrator.game.net;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class SimpleCookieJar implements CookieJar {
    private final List<Cookie> allCookies = new ArrayList<>();

    public SimpleCookieJar() {
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        this.allCookies.addAll(cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        synchronized(this) {
            Iterator<Cookie> iterator = this.allCookies.iterator();

            while(iterator.hasNext()) {
                Cookie cookie = iterator.next();
                if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }

            return result;
        }
    }
}
