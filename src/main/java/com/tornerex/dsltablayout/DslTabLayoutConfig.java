package com.tornerex.dsltablayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * How a {@link DslTabLayout} styles its tabs and what it does on selection. By default a
 * selection moves the installed pager and a tab's text takes the select or deselect colour.
 */
public class DslTabLayoutConfig {

    private int tabSelectColor = 0xFF333333;
    private int tabDeselectColor = 0xFF999999;

    private Function4<Integer, List<Integer>, Boolean, Boolean, Unit> onSelectIndexChange;
    private Function3<View, Integer, Boolean, Unit> onStyleItemView;
    private Function2<View, Integer, View> onGetIcoStyleView =
            (itemView, index) -> itemView instanceof ImageView ? itemView : null;
    private Function2<View, Integer, TextView> onGetTextStyleView =
            (itemView, index) -> itemView instanceof TextView ? (TextView) itemView : null;

    DslTabLayoutConfig(DslTabLayout tabLayout) {
        onSelectIndexChange = (fromIndex, selectIndexList, reselect, fromUser) -> {
            ViewPager1Delegate delegate = tabLayout.getViewPagerDelegate();
            if (delegate != null) {
                delegate.onSetCurrentItem(fromIndex, selectIndexList.get(selectIndexList.size() - 1), reselect, fromUser);
            }
            return Unit.INSTANCE;
        };
        onStyleItemView = (itemView, index, select) -> {
            onUpdateItemStyle(itemView, index, select);
            return Unit.INSTANCE;
        };
    }

    public void setTabSelectColor(int color) {
        tabSelectColor = color;
    }

    public void setTabDeselectColor(int color) {
        tabDeselectColor = color;
    }

    public Function4<Integer, List<Integer>, Boolean, Boolean, Unit> getOnSelectIndexChange() {
        return onSelectIndexChange;
    }

    public void setOnSelectIndexChange(Function4<Integer, List<Integer>, Boolean, Boolean, Unit> listener) {
        onSelectIndexChange = listener;
    }

    public Function3<View, Integer, Boolean, Unit> getOnStyleItemView() {
        return onStyleItemView;
    }

    public void setOnStyleItemView(Function3<View, Integer, Boolean, Unit> styler) {
        onStyleItemView = styler;
    }

    public Function2<View, Integer, View> getOnGetIcoStyleView() {
        return onGetIcoStyleView;
    }

    public void setOnGetIcoStyleView(Function2<View, Integer, View> finder) {
        onGetIcoStyleView = finder;
    }

    public void setOnGetTextStyleView(Function2<View, Integer, TextView> finder) {
        onGetTextStyleView = finder;
    }

    /** Colours the tab's text view for its selection state. */
    public void onUpdateItemStyle(View itemView, int index, boolean select) {
        TextView textView = onGetTextStyleView.invoke(itemView, index);
        if (textView != null) {
            textView.setTextColor(select ? tabSelectColor : tabDeselectColor);
        }
    }
}
