/*
 * Callback through which a download reports its size, as an int.
 */
package com.zalrator.game.download.net;

public interface DownloadProgressListener {
    void onDownloadSize(int size);
}
