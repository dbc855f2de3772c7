/*
 * A fastjson JSONObject whose put override only forwards to the parent.
 */
package com.zalvelor.token.http;

import com.alibaba.fastjson.JSONObject;

public class PostRequestParams extends JSONObject {
    @Override
    public Object put(String key, Object value) {
        return super.put(key, value);
    }
}
