/*
 * On every scroll of JoinedTeamsFragment's list, asks the fragment for more teams once the last
 * item is on screen. The fragment's isRefreshing and isLoading flags keep requests from
 * overlapping.
 */
package app.league;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView.OnScrollListener;

public final class PaginationScrollListener extends OnScrollListener {
    public final JoinedTeamsFragment fragment;
    public final LinearLayoutManager layoutManager;

    public PaginationScrollListener(JoinedTeamsFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // load the next page once the end of the list is visible
        if (!fragment.isRefreshing && !fragment.isLoading) {
            // With 8 children visible from position 12 of 20 items, 8 + 12 = 20 triggers a load;
            // an empty list reports position -1 and is skipped.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= 0 ) {
                // Set before loadTeams so further scroll events do nothing until the flag is
                // reset.
                fragment.isRefreshing = true;
                fragment.loadTeams(fragment.pageSize + "");
            }
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }
}
