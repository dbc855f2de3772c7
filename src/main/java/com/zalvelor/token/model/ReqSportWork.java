package com.zalvelor.token.model;

/**
 * Upload of a 锻炼运动 record. SportUtils only passes it on; no field is filled yet.
 */
public class ReqSportWork {

}
