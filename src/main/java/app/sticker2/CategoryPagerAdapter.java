/*
 * Fragment pager that gives one FontsFragment page per title and passes the matching category name
 * as the "categoryName" argument. titles and categoryNames are parallel lists: the page count
 * comes from titles, so categoryNames needs at least as many entries.
 */
package app.sticker2;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import gallery.FontsFragment;

public class CategoryPagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList<String> titles;
    public ArrayList<String> categoryNames;

    public CategoryPagerAdapter(Context context, FragmentManager fragmentManager, ArrayList<String> titlesList, ArrayList<String> categoryList) {
        super(fragmentManager);
        this.titles = titlesList;
        categoryNames = categoryList;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
        // edited lists take effect.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        FontsFragment fontsFragment = new FontsFragment();
        Bundle args = new Bundle();
        // Index i of categoryNames belongs to the tab titled by index i of titles.
        args.putString("categoryName", categoryNames.get(position));
        fontsFragment.setArguments(args);
        return fontsFragment;

    }

}
