/*
 * Supplies a view pager with fragments and tab titles held in two parallel lists that addFragment
 * fills together. Each branch of the mode switches does the same thing, so mode does not change
 * behavior here. getCount reads the list size directly, so pages added after the pager is attached
 * only appear once the pager is told its data changed.
 */
package app.listeners;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class FragmentTabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Index i here pairs with index i in titles, and addFragment appends to both so the lists stay
     * the same length.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final int mode;
    public final ArrayList<String> titles = new ArrayList<>();

    public FragmentTabPagerAdapter(FragmentManager fm, int mode) {
        super(fm);
        this.mode = mode;
    }

    @Override
    public int getCount() {

        switch (mode) {

            case 0:
                // The page count follows the fragment list alone, so titles are never consulted
                // here.
                return fragments.size();

            case 1:

                return fragments.size();

            default:
                return fragments.size();
        }
    }

    @Override
    public Fragment getItem(int position) {

        switch (mode) {

            case 0:
                // A position outside the list throws from the ArrayList because no bounds check is
                // made here.
                return fragments.get(position);

            case 1:

                return fragments.get(position);

            default:
                return fragments.get(position);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {

        switch (mode) {

            case 0:
                return titles.get(position);

            case 1:

                return titles.get(position);

            default:
                return titles.get(position);
        }
    }

    /**
     * Call order sets tab order: adding fragment A and then fragment B puts A at position 0 with
     * its title at titles index 0.
     */
    public void addFragment(Fragment fragment, String title) {

        switch (mode) {

            case 0:
                fragments.add(fragment);
                titles.add(title);
                break;

            case 1:
                fragments.add(fragment);
                titles.add(title);

                break;

            default:
                fragments.add(fragment);
                titles.add(title);

                break;
        }
    }
}
