/*
 * Serves a ViewPager from a list of fragments held by reference, not copied, so outside changes to
 * that list show up here. Each mutator calls notifyDataSetChanged, and getItemPosition then makes
 * the pager rebuild every page.
 */
package chat.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;


    public FragmentListPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager, 0);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    /**
     * Removes by index; an index outside the list throws from List.remove.
     */
    public void removeFragment(int position) {
        fragments.remove(position);
        notifyDataSetChanged();
    }

    /**
     * POSITION_NONE marks every existing page as gone on each data change, so removed or replaced
     * fragments are not left on screen.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
