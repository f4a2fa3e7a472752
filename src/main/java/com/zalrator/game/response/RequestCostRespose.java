/*
 * Response carrying a YybEntitys payload, shaped the same as BanlanceRespose but a separate type.
 */
package com.zalrator.game.response;

import com.zalrator.game.model.YybEntitys;

public class RequestCostRespose extends Response{
    private YybEntitys data;

    public YybEntitys getData() {
        return data;
    }

    public void setData(YybEntitys data) {
        this.data = data;
    }
}
