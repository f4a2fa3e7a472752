/*
 * Callback given the purchase-limit DataBean; it declares no error method.
 */
package com.zalrator.game.gmstore.listener;

import com.zalrator.game.gmstore.dao.XglbBean;

public interface XglbListener {
    void onSuccess_xglb(XglbBean.DataBean data);
}
