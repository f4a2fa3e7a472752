/*
 * Callback interface whose one method reports an exit attempt's outcome.
 */
package com.zalrator.game.sdk.callback;

public interface DkwExitCallback {
	
	void onExitResult(boolean success);
}
