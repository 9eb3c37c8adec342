/*
 * Declares an empty public class with no fields or methods.
 */
package pt.sapo.mobile.android.newsstand;

public class DataBindingTriggerClass {}
