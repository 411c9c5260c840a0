/*
 * Declares an empty public class with no fields or methods.
 */
package ru.alrorel.profsalon.widgets;

public class DataBindingTriggerClass {
}
