/*
 * Callback receiving a URL string that should be loaded.
 */
package com.soldalio.soldalio.listener;

public interface LoadUrlListener {
    void onLoadUrl(String url);
}
