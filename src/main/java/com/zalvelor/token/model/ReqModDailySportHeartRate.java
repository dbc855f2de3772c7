package com.zalvelor.token.model;

/**
 * Upload of a 动态心率 record. SportUtils only passes it on; no field is filled yet.
 */
public class ReqModDailySportHeartRate {

}
