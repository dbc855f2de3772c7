/*
 * Builds a URL query string from a map of parameters.
 */
package com.zalvelor.token.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class MapUtils {

    /**
     * 把参数拼成GET请求的查询串：key=value&key=value，值做URL编码
     */
    public static String createLinkStringByGet(Map<String, String> params) {
        // An empty map gives an empty string.
        StringBuilder sb = new StringBuilder();
        try {
            // The pairs follow the map's iteration order, and keys are appended without encoding.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                // 空值按空串发送
                String value = entry.getValue() == null ? "" : entry.getValue();
                // URLEncoder turns a space into +, so key q with value "a b" gives q=a+b.
                sb.append(entry.getKey()).append("=").append(URLEncoder.encode(value, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
