package com.zalvelor.token.model;

/**
 * Upload of a 跑步运动 record. SportUtils only passes it on; no field is filled yet.
 */
public class ReqSportRun {

}
