/*
 * Holds the product code and key, plus the fixed SDK platform and version strings.
 */
package com.zalrator.game.sdkrequest;

public class QuickConstants {

    public  static String productCode = "YOUR_PRODUCT_CODE";
    public  static String productKey = "YOUR_PRODUCT_KEY";
    public final static String sdk_platform  = "1";
    public final static String sdk_version  = "2.3.6";//版本号

}
