/*
 * Gives typed access to an atlas page's photo: bind casts the given view once, and both photoView
 * and getRoot return that same object.
 */
package com.welmenia.media.news.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout news_item_atlas_photo: the root is the photo view. */
public final class NewsItemAtlasPhotoBinding implements ViewBinding {
  @NonNull
  public final ImageView photoView;

  private NewsItemAtlasPhotoBinding(@NonNull ImageView photoView) {
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return photoView;
  }

  @NonNull
  public static NewsItemAtlasPhotoBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when rootView is not an ImageView, so only views of this
    // layout may be bound.
    return new NewsItemAtlasPhotoBinding((ImageView) rootView);
  }
}
