/*
 * Callback given only the claim DataBean with its title.
 */
package com.zalrator.game.gmstore.listener;

import com.zalrator.game.gmstore.dao.ZztqExhibitionLinquBean;

public interface ZztqExhibitionLinquListener {
    void onSuccessZZtqlinqu(ZztqExhibitionLinquBean.DataBean data);
}
