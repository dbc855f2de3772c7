/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.zalvelor.token.customview;

public class CustomView {


}
