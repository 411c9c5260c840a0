/*
 * Defines one binding-variable id, _all, with the value zero.
 */
package ru.alrorel.profsalon.widgets;

public class BR {
  public static final int _all = 0;
}
