package com.zalrator.game;

import com.zalrator.game.frame.ELSdkManager;
import com.zalrator.game.request.ZalraTorRequest;

/**
 * The SDK's entry for the game. ELSdkManager.init builds it by reflection, after keeping the
 * game's Activity in mCtx, and from then on forwards every call to the request set here.
 */
public class ELManager extends ELSdkManager {

    private ELManager() {
        // Reads mCtx while constructing, so the Activity has to be kept before this constructor
        // runs.
        request = ZalraTorRequest.getInstance(mCtx);
    }
}
