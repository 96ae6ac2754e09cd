package app.breakup;

import android.text.InputFilter;
import android.text.Spanned;

// Accepts input only when the resulting number lies between 1 and the given bound.
public final class RangeInputFilter implements InputFilter {

  public final int minValue;
  public final int maxValue;

  public RangeInputFilter(String max) {
    this.maxValue = Integer.parseInt(max);
    this.minValue = Integer.parseInt("1");
  }

  public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int destStart, int destEnd) {
    try {
      // The candidate number is the existing text with the inserted text in place of the replaced range.
      String str = spanned.subSequence(0, destStart).toString() + charSequence.subSequence(start, end).toString()
          + spanned.subSequence(destEnd, spanned.length()).toString();
      int number = Integer.parseInt(str);
      int max = maxValue;
      int min = this.minValue;
      // The bounds may come in either order; both ends are inclusive.
      boolean matchesRange = (max > min) ? number >= min && number <= max : number >= max && number <= min;
      if (matchesRange) {
        return null;
      }
      // An empty result rejects the edit, while null keeps it; text that is not a number or
      // overflows int is rejected as well.
      return "";
    } catch (NumberFormatException ignored) {
      return "";
    }
  }
}
