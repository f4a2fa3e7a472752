package com.zalrator.game.utils;

import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.storage.StorageManager;
import android.text.format.Formatter;

import java.io.IOException;
import java.util.UUID;

public class SdUtils {

    /**
     * Total size of the storage volume with the given uuid (the built-in one for null), e.g.
     * "64GB"; null when it cannot be read.
     */
    public static String getTotalSize(Context context, String uuid) {
        try {
            StorageStatsManager manager = (StorageStatsManager) context
                    .getSystemService(Context.STORAGE_STATS_SERVICE);
            // A malformed uuid throws IllegalArgumentException, which is caught below and gives
            // null.
            long total = manager.getTotalBytes(uuid == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuid));
            // The space is removed, so "64 GB" becomes "64GB".
            return Formatter.formatFileSize(context, total).replace(" ", "");
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
