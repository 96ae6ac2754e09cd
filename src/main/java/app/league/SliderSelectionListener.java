/*
 * Single-method callback; onSliderSelected takes no arguments, so it passes no selected value.
 */
package app.league;

public interface SliderSelectionListener {
    public void onSliderSelected();
}
