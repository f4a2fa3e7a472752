/*
 * Callback given the privilege-list DataBean, not the outer bean.
 */
package com.zalrator.game.gmstore.listener;

import com.zalrator.game.gmstore.dao.ZztqExhibitionBean;

public interface ZztqExhibitionListener {
    void onSuccessZZtqExhibitionDate(ZztqExhibitionBean.DataBean data);
}
