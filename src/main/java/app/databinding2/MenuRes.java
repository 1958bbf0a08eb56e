/*
 * Holds two menu resource ids as compile-time constants, 0x7f0d0000 and 0x7f0d0001.
 */
package app.databinding2;

/**
 * Menu resource ids.
 */
public final class MenuRes {
  public static final int app_plus_navigation = 0x7f0d0000;
  public static final int app_plus_search_menu = 0x7f0d0001;
}
