/*
 * A single page-change listener whose behaviour is chosen by kind. Kind 0 drives the promo-code
 * pager of AddCashActivity, and any kind outside 0 to 5 drives the banner pager of
 * UpcomingMatchFragment. For both, the scrolled position is recorded, and when scrolling settles
 * the pager wraps from last page to first or from first to last. Kinds 1 to 5 act only on page
 * selection, setting static tab state on ContestViewActivity, NewLeagueActivity or ApiConfig. The
 * type of target must match kind, or the casts throw ClassCastException.
 */
package app.listeners;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.pelrorex.vijayibhawa.activity.AddCashActivity;
import com.pelrorex.vijayibhawa.activity.ContestViewActivity;
import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;
import wallet.UpcomingMatchFragment;
import app.network2.ApiConfig;

public final class PageChangeDispatcher implements ViewPager.OnPageChangeListener {
    /**
     * Fixed at construction and checked in every callback: 0 is the add-cash pager, 1 the contest
     * tabs, 2, 3 and 5 set the sport name, 4 sets the innings type, and anything else is the
     * banner pager.
     */
    public final int kind;
    public final Object target;

    public PageChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        // Records the latest position for the state handling in onPageScrollStateChanged: kind 0
        // in currentPage, kinds outside 0-5 in bannerIndex. Both fields hold a page index.
        switch (kind) {
            case 0:
                ((AddCashActivity) target).currentPage = position;
                return;
            // Kinds 1 to 5 do not track scrolling.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return;
        }

        ((UpcomingMatchFragment) target).bannerIndex = position;
    }

    /**
     * Acts only when state is 0 (ViewPager.SCROLL_STATE_IDLE), that is, once the pager has
     * settled.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {

        switch (kind) {
            case 0:
                if (state == 0) {
                    AddCashActivity activity = (AddCashActivity) target;
                    int position = activity.currentPage;
                    // Equal means the pager settled on the same page as at the previous idle, as
                    // when a swipe at either end cannot move further; otherwise the new page is
                    // only recorded.
                    if (position == activity.tabIndex) {
                        int lastIndex = activity.promocodes.size() - 1;
                        int current = activity.currentPage;
                        // With 3 promo codes lastIndex is 2: settling again on page 2 jumps to 0,
                        // settling again on 0 jumps to 2, and settling again on page 1 does
                        // nothing.
                        if (current != lastIndex) {
                            if (current == 0) {
                                activity.viewPager.setCurrentItem(lastIndex);
                            }
                        } else {
                            activity.viewPager.setCurrentItem(0);
                            try {
                                // Always fails; the exception is only logged.
                                ((AddCashActivity) target).getClass();
                                throw null;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        activity.tabIndex = position;
                    }
                    Log.d("ScrollState", "currentPosition: " + activity.currentPage);
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // Same wrap logic as kind 0, with bannerIndex as the scrolled page and bannerCount
                // as the page at the previous idle.
                if (state == 0) {
                    UpcomingMatchFragment fragment = (UpcomingMatchFragment) target;
                    int position = fragment.bannerIndex;
                    if (position == fragment.bannerCount) {
                        // With 4 banners lastIndex is 3: settling again on 3 moves to 0, and
                        // settling again on 0 moves to 3.
                        int lastIndex = fragment.banners.size() - 1;
                        int current = fragment.bannerIndex;
                        if (current == lastIndex) {
                            fragment.bannerPager.setCurrentItem(0);
                        } else if (current == 0) {
                            fragment.bannerPager.setCurrentItem(lastIndex);
                        }
                    } else {
                        fragment.bannerCount = position;
                    }
                    Log.d("ScrollState", "currentPosition: " + fragment.bannerIndex);
                }
                break;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // Kind 1 sets itemCount to "7" for tab 0 or "10" for tab 1, then reloads contest history
        // for the static matchId; other tabs change nothing.
        switch (kind) {
            case 1:
                if (position == 0) {
                    ContestViewActivity.itemCount = "7";
                    ContestViewActivity activity = (ContestViewActivity) target;
                    activity.getMyLeaguesList(ContestViewActivity.matchId);
                }
                if (position == 1) {
                    ContestViewActivity.itemCount = "10";
                    ContestViewActivity activity2 = (ContestViewActivity) target;
                    activity2.getMyLeaguesList(ContestViewActivity.matchId);
                    return;
                }
                break;
            // Kinds 2, 3 and 5 only store the selected sport in the static
            // ApiConfig.statusMessage, which kind 4 reads; any tab not listed leaves it unchanged.
            case 2:
                if (position == 0) {
                    ApiConfig.statusMessage = "Cricket";
                }
                if (position == 1) {
                    ApiConfig.statusMessage = "Football";
                    return;
                }
                break;
            case 3:
                if (position == 0) {
                    ApiConfig.statusMessage = "Cricket";
                } else if (position == 1) {
                    ApiConfig.statusMessage = "Kabaddi";
                } else if (position == 2) {
                    ApiConfig.statusMessage = "Basketball";
                } else if (position == 3) {
                    ApiConfig.statusMessage = "Football";
                } else if (position == 4) {
                    ApiConfig.statusMessage = "Hockey";
                    return;
                }
                break;
            case 4:
                String sport = ApiConfig.statusMessage;
                // Compared with ==, so only the same String instance matches; the literals stored
                // by kinds 2, 3 and 5 are interned constants and do match.
                if (sport == "Cricket") {
                    // Tab 0 sets "7" and rebuilds the tabs, then returns at the else below; tab 1
                    // sets "10" and is rebuilt after the chain; other tabs change nothing.
                    if (position == 0) {
                        NewLeagueActivity.inningsType = "7";
                        NewLeagueActivity newLeagueActivity = (NewLeagueActivity) target;
                        newLeagueActivity.setupTabs(newLeagueActivity.mainViewPager);
                    }
                    if (position == 1) {
                        NewLeagueActivity.inningsType = "10";
                    } else {
                        return;
                    }
                } else if (sport != "Kabaddi") {
                    return;
                }
                NewLeagueActivity newLeagueActivity = (NewLeagueActivity) target;
                newLeagueActivity.setupTabs(newLeagueActivity.mainViewPager);
                return;
            case 5:
                if (position == 0) {
                    ApiConfig.statusMessage = "Cricket";
                } else if (position == 1) {
                    ApiConfig.statusMessage = "Kabaddi";
                } else if (position == 2) {
                    ApiConfig.statusMessage = "Basketball";
                } else if (position == 3) {
                    ApiConfig.statusMessage = "Football";
                } else if (position == 4) {
                    ApiConfig.statusMessage = "Hockey";
                    return;
                }
                break;
            default:
                return;
        }
    }
}
