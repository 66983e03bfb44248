/*
 * Holds named int constants and nothing else; being abstract, the class cannot be instantiated
 * directly. Each field is a compile-time constant, so other classes copy its value in when they
 * are compiled and must be rebuilt to see a change.
 */
package ble.ymodem;

public abstract class MaterialColors {
  /**
   * The values rise in the same order as the names sort, but they are not contiguous.
   */
  public static final int ambers = 0x7f030000;
  public static final int blue_greys = 0x7f030001;
  public static final int blues = 0x7f030002;
  public static final int browns = 0x7f030003;
  public static final int cyans = 0x7f030004;
  public static final int deep_oranges = 0x7f030005;
  public static final int deep_purples = 0x7f030006;
  public static final int greens = 0x7f030007;
  public static final int greys = 0x7f030008;
  public static final int indigos = 0x7f03000d;
  public static final int light_blues = 0x7f03000e;
  public static final int light_greens = 0x7f03000f;
  public static final int limes = 0x7f030010;
  public static final int oranges = 0x7f030016;
  public static final int pinks = 0x7f030017;
  public static final int purples = 0x7f03001a;
  public static final int reds = 0x7f03001c;
  public static final int sprint_watchface_category_title = 0x7f03001d;
  public static final int sprint_watchface_item_title = 0x7f03001e;
  public static final int teals = 0x7f03001f;
  public static final int yellows = 0x7f030021;
}
