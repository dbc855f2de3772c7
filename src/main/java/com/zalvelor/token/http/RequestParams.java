/*
 * A plain HashMap of String keys to String values, adding nothing.
 */
package com.zalvelor.token.http;

import java.util.HashMap;

public class RequestParams extends HashMap<String, String> {
}
