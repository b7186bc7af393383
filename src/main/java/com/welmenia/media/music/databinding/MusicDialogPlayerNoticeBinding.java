/*
 * View binding for the music_dialog_player_notice layout: a LinearLayout root with a tip text and
 * a positive and a negative button. Both inflate overloads end in bind, which looks up each child
 * by id and builds the binding or throws, naming the first missing view.
 */
package com.welmenia.media.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.music.R;

public final class MusicDialogPlayerNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSelectNegative;

  @NonNull
  public final TextView btnSelectPositive;

  @NonNull
  public final TextView txtDialogTip;

  private MusicDialogPlayerNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSelectNegative, @NonNull TextView btnSelectPositive,
      @NonNull TextView txtDialogTip) {
    this.rootView = rootView;
    this.btnSelectNegative = btnSelectNegative;
    this.btnSelectPositive = btnSelectPositive;
    this.txtDialogTip = txtDialogTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicDialogPlayerNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the root element in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicDialogPlayerNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the parent's layout params are used; attaching is done by
    // hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.music_dialog_player_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicDialogPlayerNoticeBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: a missing view breaks out with id still set to it, so one throw site
    // reports the first absent view.
    missingId: {
      id = R.id.btn_select_negative;
      TextView btnSelectNegative = rootView.findViewById(id);
      if (btnSelectNegative == null) {
        break missingId;
      }

      id = R.id.btn_select_positive;
      TextView btnSelectPositive = rootView.findViewById(id);
      if (btnSelectPositive == null) {
        break missingId;
      }

      id = R.id.txt_dialog_tip;
      TextView txtDialogTip = rootView.findViewById(id);
      if (txtDialogTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new MusicDialogPlayerNoticeBinding((LinearLayout) rootView, btnSelectNegative,
          btnSelectPositive, txtDialogTip);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
