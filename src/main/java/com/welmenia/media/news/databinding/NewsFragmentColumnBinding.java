/*
 * View binding whose StateLayout root is also exposed as stateLayout and holds a divider, a
 * DslTabLayout, a HorizontalScrollView found as tabLayoutRoot, and a ViewPager. bind looks up the
 * four child ids in order and throws on the first missing one. The field types are fixed here, so
 * a layout that uses a different view type for an id fails at bind time.
 */
package com.welmenia.media.news.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.tornerex.dsltablayout.DslTabLayout;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.StateLayout;

public final class NewsFragmentColumnBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final DslTabLayout dslTabLayout;

  /**
   * The same object as rootView; it has no id lookup of its own.
   */
  @NonNull
  public final StateLayout stateLayout;

  /**
   * Typed as HorizontalScrollView, so a view of another type with this id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final HorizontalScrollView tabLayoutRoot;

  @NonNull
  public final ViewPager viewPager;

  private NewsFragmentColumnBinding(@NonNull StateLayout rootView, @NonNull View divider, @NonNull DslTabLayout dslTabLayout, @NonNull StateLayout stateLayout, @NonNull HorizontalScrollView tabLayoutRoot, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.dslTabLayout = dslTabLayout;
    this.stateLayout = stateLayout;
    this.tabLayoutRoot = tabLayoutRoot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentColumnBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to the missing view; divider is checked first and
    // viewPager last.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dslTabLayout;
      DslTabLayout dslTabLayout = rootView.findViewById(id);
      if (dslTabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutRoot;
      HorizontalScrollView tabLayoutRoot = rootView.findViewById(id);
      if (tabLayoutRoot == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView fills both the root and stateLayout, and the cast throws if it is not a
      // StateLayout.
      return new NewsFragmentColumnBinding((StateLayout) rootView, divider, dslTabLayout, (StateLayout) rootView, tabLayoutRoot, viewPager);
    }
    // Reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
