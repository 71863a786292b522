/*
 * Gives each bindable property name a fixed int id, from 0 for _all up to 6 for viewModel.
 */
package com.lorririx.app;

public class BR {
  public static final int _all = 0;

  public static final int constants = 1;

  public static final int dialogueViewModel = 2;

  public static final int language = 3;

  public static final int toolbarViewModel = 4;

  public static final int translateViewModel = 5;

  public static final int viewModel = 6;
}
