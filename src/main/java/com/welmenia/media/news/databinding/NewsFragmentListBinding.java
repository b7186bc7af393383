/*
 * View binding whose StateLayout root is also exposed as stateLayout and holds a RecyclerView and
 * a SwipeRefreshLayout. bind looks up both children by id, recyclerView first, and throws when
 * either is missing.
 */
package com.welmenia.media.news.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.StateLayout;

public final class NewsFragmentListBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The same object as rootView; it has no id lookup of its own.
   */
  @NonNull
  public final StateLayout stateLayout;

  private NewsFragmentListBinding(@NonNull StateLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to the missing view, so the message names the first
    // absent one.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView is passed as both the root and stateLayout; the cast throws ClassCastException if
      // it is not a StateLayout.
      return new NewsFragmentListBinding((StateLayout) rootView, recyclerView, refreshLayout, (StateLayout) rootView);
    }
    // Reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
