/*
 * Declares an empty public class with no fields or methods.
 */
package com.nortalix.jvc;

public class DataBindingTriggerClass {
}
