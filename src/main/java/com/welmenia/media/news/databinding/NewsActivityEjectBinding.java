/*
 * View binding for a LinearLayout root that holds a FrameLayout container and a TitleBar. bind is
 * its only factory; it looks up both views by id and throws when either is missing.
 */
package com.welmenia.media.news.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class NewsActivityEjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TitleBar titleBar;

  private NewsActivityEjectBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.container = container;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityEjectBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to the missing view, so container is checked before
    // titleBar and the error names the first one absent.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new NewsActivityEjectBinding((LinearLayout) rootView, container, titleBar);
    }
    // Reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
