package app.adapters;

/**
 * The screen that shows a banner carousel; BannerPagerAdapter hands banner taps back to it.
 */
public interface BannerHost {
}
