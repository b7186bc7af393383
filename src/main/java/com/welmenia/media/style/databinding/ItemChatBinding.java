/*
 * Java view binding for a chat row. The private constructor casts the root and finds the head
 * image, the background container, the name and the content once, and bind is the only way to get
 * an instance.
 */
package com.welmenia.media.style.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;

/** View binding of layout item_chat. */
public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivHead;
  @NonNull
  public final LinearLayout liBg;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvContent;

  private ItemChatBinding(@NonNull View root) {
    // Throws a ClassCastException if the layout's root is not a LinearLayout.
    rootView = (LinearLayout) root;
    ivHead = root.findViewById(R.id.iv_head);
    liBg = root.findViewById(R.id.li_bg);
    tvName = root.findViewById(R.id.tv_name);
    tvContent = root.findViewById(R.id.tv_content);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    return new ItemChatBinding(rootView);
  }
}
