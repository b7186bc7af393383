/*
 * View binding whose StateLayout root is also exposed as stateLayout, next to a FrameLayout
 * container and a ViewStub. bind checks the ids in order and throws, naming the first missing one.
 */
package com.welmenia.media.news.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.StateLayout;

public final class NewsFragmentChildrenColumnBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * The same object as rootView; it has no id lookup of its own.
   */
  @NonNull
  public final StateLayout stateLayout;

  /**
   * Refers to the stub itself; after inflation the stub is no longer in the hierarchy.
   */
  @NonNull
  public final ViewStub viewStub;

  private NewsFragmentChildrenColumnBinding(@NonNull StateLayout rootView, @NonNull FrameLayout container, @NonNull StateLayout stateLayout, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.container = container;
    this.stateLayout = stateLayout;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentChildrenColumnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null lookup breaks out with id set to the missing view.
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // A stub can be found by this id only until it is inflated.
      id = R.id.viewStub;
      ViewStub viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as stateLayout, and the cast throws if it is not
      // a StateLayout.
      return new NewsFragmentChildrenColumnBinding((StateLayout) rootView, container, (StateLayout) rootView, viewStub);
    }
    // Reached only after a break; the message names the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
