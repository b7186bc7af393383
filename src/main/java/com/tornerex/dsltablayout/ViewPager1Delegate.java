package com.tornerex.dsltablayout;

import androidx.viewpager.widget.ViewPager;

/** Keeps a {@link ViewPager} and a {@link DslTabLayout} on the same index. */
public class ViewPager1Delegate extends ViewPager.SimpleOnPageChangeListener {

    private final ViewPager viewPager;
    private final DslTabLayout dslTabLayout;

    public ViewPager1Delegate(ViewPager viewPager, DslTabLayout dslTabLayout) {
        this.viewPager = viewPager;
        this.dslTabLayout = dslTabLayout;
        viewPager.addOnPageChangeListener(this);
        dslTabLayout.setupViewPager(this);
    }

    public static ViewPager1Delegate install(ViewPager viewPager, DslTabLayout dslTabLayout) {
        return new ViewPager1Delegate(viewPager, dslTabLayout);
    }

    /** A tab chosen by the user moves the pager, smoothly only to a neighbour page. */
    public void onSetCurrentItem(int fromIndex, int toIndex, boolean reselect, boolean fromUser) {
        if (fromUser) {
            viewPager.setCurrentItem(toIndex, Math.abs(toIndex - fromIndex) <= 1);
        }
    }

    @Override
    public void onPageSelected(int position) {
        dslTabLayout.setCurrentItem(position, true, false);
    }
}
