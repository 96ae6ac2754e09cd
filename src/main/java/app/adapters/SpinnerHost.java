package app.adapters;

/**
 * The screen whose list adapter binds the rows of a SpinnerAdapter (the state and city drawer).
 */
public interface SpinnerHost {
}
