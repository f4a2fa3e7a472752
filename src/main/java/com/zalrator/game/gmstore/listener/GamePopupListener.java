/*
 * Popup callbacks: the DataBean on success, the int code on error.
 */
package com.zalrator.game.gmstore.listener;

import com.zalrator.game.gmstore.dao.GamePopup;

public interface GamePopupListener {
    void onSuccess_game_popup(GamePopup.DataBean data);

    void onSuccess_game_error(int code);
}
