/*
 * One-method callback that receives a duration report as a string.
 */
package com.zalrator.game.interfaces;

public interface OnLineImpl {
    void onReportDuration(String data);
}
