/*
 * Declares an empty class with no fields or methods.
 */
package com.zalvelor.token.adapter;

public class Adapter {
}
