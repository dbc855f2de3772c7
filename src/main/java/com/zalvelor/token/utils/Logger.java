/*
 * Writes info-level log lines under one fixed tag, but only while DEBUG is on. i_json first
 * serializes the object with fastjson.
 */
package com.zalvelor.token.utils;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

public class Logger {
	private static String TAG = "ZALVELOR_DEBUG";
	/**
	 * While this is false every call is silent, and the fastjson serialization is skipped as well.
	 */
	private static boolean DEBUG = false;

	public static void i(String msg) {
		if (DEBUG) {
			Log.i(TAG, msg);

		}
	}

	public static void i_json(Object obj) {
		if (DEBUG) {
			Log.i(TAG, JSONObject.toJSONString(obj));
		}
	}
}
