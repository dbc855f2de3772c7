/*
 * A BaseModel subclass declaring no fields or methods of its own.
 */
package com.zalvelor.token.model;

public class ModSmsCode extends BaseModel {

}
