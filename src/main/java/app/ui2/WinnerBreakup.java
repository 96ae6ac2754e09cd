/*
 * Holds nullable sizing and state values, and derives pixel sizes by scaling base dimensions.
 */
package app.ui2;

import app.ui.TaggedHolder;

public final class WinnerBreakup {
  public Float widthScale;
  public Float heightScale;
  public Integer baseWidth;
  public Integer baseHeight;
  public Integer stepCount;
  public Integer minCount;
  public Integer options;
  public Integer maxCount;
  public Boolean visible;
  public Boolean selected;
  public Boolean enabled;

  /**
   * Multiplies the scale by the base and truncates; 1.5 and 101 give 151. Unboxing throws
   * NullPointerException if either value is null.
   */
  public int computeWidth() {
    return (int) (widthScale * baseWidth.intValue());
  }

  public int computeHeight() {
    return (int) (heightScale * baseHeight.intValue());
  }

  public static TaggedHolder newDefault() {
    return new TaggedHolder(21);
  }
}
