/*
 * View binding for a LinearLayout root that holds a SlidingTabLayout, a separate FrameLayout found
 * as tabLayoutRoot, and a ViewPager. bind looks up the three ids in order and throws on the first
 * one missing.
 */
package com.welmenia.media.news.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.tablayout.SlidingTabLayout;

public final class NewsFragmentChildrenColumnViewstubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * A different view from tabLayout, with its own id lookup.
   */
  @NonNull
  public final FrameLayout tabLayoutRoot;

  @NonNull
  public final ViewPager viewPager;

  private NewsFragmentChildrenColumnViewstubBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout tabLayout, @NonNull FrameLayout tabLayoutRoot, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabLayoutRoot = tabLayoutRoot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentChildrenColumnViewstubBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming the missing view, so later views are not
    // looked up.
    missingId: {
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutRoot;
      FrameLayout tabLayoutRoot = rootView.findViewById(id);
      if (tabLayoutRoot == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new NewsFragmentChildrenColumnViewstubBinding((LinearLayout) rootView, tabLayout, tabLayoutRoot, viewPager);
    }
    // Reached only after a break; the full resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
