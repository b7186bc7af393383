/*
 * Inflates or binds the youzan_fragment layout, exposing its root ConstraintLayout and the single
 * YouzanBrowser view. inflate creates the view, attaches it only when asked, and hands the root to
 * bind. bind fails with a NullPointerException naming the id if the browser view is absent.
 */
package com.welmenia.media.youzan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.youzan.R;
import com.youzan.androidsdk.basic.YouzanBrowser;

public final class YouzanFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YouzanBrowser youZan;

  private YouzanFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull YouzanBrowser youZan) {
    this.rootView = rootView;
    this.youZan = youZan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouzanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouzanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding manually keeps the returned view the layout root, which bind
    // needs in order to cast it.
    View root = inflater.inflate(R.layout.youzan_fragment, parent, false);
    if (attachToParent) {
      // Here parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouzanFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing browser view breaks out with id set, so the message below can name the missing
    // view.
    missingId: {
      id = R.id.you_zan;
      YouzanBrowser youZan = rootView.findViewById(id);
      if (youZan == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new YouzanFragmentBinding((ConstraintLayout) rootView, youZan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
