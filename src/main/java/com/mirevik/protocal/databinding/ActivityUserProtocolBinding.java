/*
 * Inflates the activity_user_protocol layout and keeps typed references to four of its views: two
 * MaterialButtons, a NestedScrollView and a TextView. Both inflate overloads end in bind, which
 * finds each view by id and only then calls the private constructor, so a binding either holds
 * every view or is never made. getRoot returns the ConstraintLayout at the top of the layout.
 */
package com.mirevik.protocal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.mirevik.protocal.R;

public final class ActivityUserProtocolBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnProBack;

  @NonNull
  public final MaterialButton proButton;

  @NonNull
  public final NestedScrollView proNestedScrollView;

  @NonNull
  public final TextView tvProAbout;

  private ActivityUserProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnProBack, @NonNull MaterialButton proButton,
      @NonNull NestedScrollView proNestedScrollView, @NonNull TextView tvProAbout) {
    this.rootView = rootView;
    this.btnProBack = btnProBack;
    this.proButton = proButton;
    this.proNestedScrollView = proNestedScrollView;
    this.tvProAbout = tvProAbout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; it only uses parent for layout params. The
    // addView below does the attaching, and it throws NullPointerException if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.activity_user_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProtocolBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.btn_pro_back;
      MaterialButton btnProBack = rootView.findViewById(id);
      if (btnProBack == null) {
        break missingId;
      }

      id = R.id.pro_button;
      MaterialButton proButton = rootView.findViewById(id);
      if (proButton == null) {
        break missingId;
      }

      id = R.id.pro_nestedScrollView;
      NestedScrollView proNestedScrollView = rootView.findViewById(id);
      if (proNestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_pro_about;
      TextView tvProAbout = rootView.findViewById(id);
      if (tvProAbout == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ActivityUserProtocolBinding((ConstraintLayout) rootView, btnProBack, proButton,
          proNestedScrollView, tvProAbout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
