/*
 * Inflates or binds the youzan_activity layout and holds its root LinearLayout plus the progress
 * bar, title bar and YouzanBrowser views as fields. Both inflate overloads inflate without
 * attaching, add the view to the parent only on request, then pass the new root to bind. bind
 * looks up each required view by id in turn and throws on the first one it cannot find.
 */
package com.welmenia.media.youzan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.widget.WebProgress;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.welmenia.media.youzan.R;
import com.youzan.androidsdk.basic.YouzanBrowser;

public final class YouzanActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebProgress progressBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final YouzanBrowser youZan;

  private YouzanActivityBinding(@NonNull LinearLayout rootView, @NonNull WebProgress progressBar,
      @NonNull TitleBar titleBar, @NonNull YouzanBrowser youZan) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.youZan = youZan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouzanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouzanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand means bind gets the inflated root itself,
    // whereas attaching during inflation would return the parent instead.
    View root = inflater.inflate(R.layout.youzan_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouzanActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block with id still holding that view's id, so the code
    // below can name it; the block returns only when all three views are found.
    missingId: {
      id = R.id.progressBar;
      WebProgress progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.you_zan;
      YouzanBrowser youZan = rootView.findViewById(id);
      if (youZan == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new YouzanActivityBinding((LinearLayout) rootView, progressBar, titleBar, youZan);
    }
    // For example, if the title bar is absent, id is R.id.titleBar and the message carries its
    // full resource name rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
