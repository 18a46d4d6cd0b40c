/*
 * Declares an empty public class with no fields or methods.
 */
package com.y.mh;

public class DataBindingInfo {
}
