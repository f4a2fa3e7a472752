package cn.shumaguo.net.http;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/**
 * Replacement for the unserved cn.shumaguo.net (afinal-style) form parameters, over okhttp.
 */
public class AjaxParams {
    private final Map<String, String> urlParams = new LinkedHashMap<String, String>();

    public AjaxParams() {
    }

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    /** The form body that HttpManager posts. */
    public RequestBody getEntity() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : urlParams.entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        return body.build();
    }

    @Override
    public String toString() {
        HttpUrl.Builder query = new HttpUrl.Builder().scheme("http").host("localhost");
        for (Map.Entry<String, String> e : urlParams.entrySet()) {
            query.addQueryParameter(e.getKey(), e.getValue());
        }
        String s = query.build().encodedQuery();
        return s == null ? "" : s;
    }
}
