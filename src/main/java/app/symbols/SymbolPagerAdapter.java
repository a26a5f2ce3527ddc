/*
 * Maps each pager position from 0 to 9 to a tab title and a new symbol fragment. getPageTitle and
 * getItem follow the same position order, so each tab's label matches its grid.
 */
package app.symbols;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class SymbolPagerAdapter extends FragmentPagerAdapter {

    public SymbolPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // This count must equal the number of cases in both switches below. A larger count would
        // reach their null returns.
        return 10;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0: return "Specials";
            case 1: return "Pictures";
            case 2: return "Numbers";
            case 3: return "Arrows";
            case 4: return "Math";
            case 5: return "Alphabets";
            case 6: return "Currency";
            case 7: return "Inverse";
            case 8: return "Box";
            case 9: return "Jamo";
        }
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the manager holds no fragment for the
        // position, so each page's fragment is built once and then reused.
        switch (position){
            case 0: return new SpecialsFragment();
            case 1: return new PicturesFragment();
            case 2: return new NumbersFragment();
            case 3: return new ArrowsFragment();
            case 4: return new MathFragment();
            case 5: return new AlphabetsFragment();
            case 6: return new CurrencyFragment();
            case 7: return new InverseFragment();
            case 8: return new BoxFragment();
            case 9: return new JamoFragment();
        }
        return null;
    }

}
