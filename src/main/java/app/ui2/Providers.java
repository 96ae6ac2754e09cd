/*
 * Holds one shared IndexedFactory for each index from 0 to 3, so callers can reuse these four
 * providers.
 */
package app.ui2;

public abstract class Providers {

  public static final IndexedFactory zeroProvider =
      new IndexedFactory(0);

  public static final IndexedFactory oneProvider =
      new IndexedFactory(1);

  public static final IndexedFactory twoProvider =
      new IndexedFactory(2);

  public static final IndexedFactory threeProvider =
      new IndexedFactory(3);
}
