/*
 * Fills a ViewPager with three fragment pages, each of which only inflates the layout resource id
 * passed in its arguments bundle. The order of PAGES fixes each page's position, and getCount
 * follows its length.
 */
package net.raltalio.steamstatus.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.raltalio.steamstatus.R;

/**
 * Supplies the ViewPager's three pages in tab order: Steam, Dota 2 and CSGO.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {

    private static final int[] PAGES = { R.layout.page_steam, R.layout.page_dota2, R.layout.page_csgo };

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        Fragment page = new PageFragment();
        Bundle args = new Bundle();
        // FragmentPagerAdapter asks only for positions below getCount, so index stays within
        // PAGES.
        args.putInt(PageFragment.LAYOUT, PAGES[index]);
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    /**
     * One page: inflates the layout it is given.
     */
    public static class PageFragment extends Fragment {
        static final String LAYOUT = "layout";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The layout id travels in the arguments rather than a field, so a fragment the system
            // recreates still inflates its page; attachToRoot is false because the pager adds the
            // view itself.
            return inflater.inflate(getArguments().getInt(LAYOUT), container, false);
        }
    }
}
