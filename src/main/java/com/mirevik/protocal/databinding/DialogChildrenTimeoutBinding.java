/*
 * Inflates the dialog_children_timeout layout and keeps references to seven views under its
 * ConstraintLayout root: five TextViews, an EditText and a LinearLayout. Both inflate overloads
 * end in bind, which looks the views up one by one. It builds the binding only when all of them
 * exist, and otherwise throws with the missing id's name.
 */
package com.mirevik.protocal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirevik.protocal.R;

/**
 * 儿童模式 时间弹窗
 */
public final class DialogChildrenTimeoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three btn* fields are TextViews, not Button subclasses, so click handling goes through
   * View methods.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnDelayed;

  @NonNull
  public final TextView btnQuit;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout passwordView;

  @NonNull
  public final TextView tvPasswordTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match the call at the end of bind. Several parameters share the TextView
   * type, so swapping two of them would still compile.
   */
  private DialogChildrenTimeoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClose, @NonNull TextView btnDelayed, @NonNull TextView btnQuit,
      @NonNull EditText etPassword, @NonNull LinearLayout passwordView,
      @NonNull TextView tvPasswordTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDelayed = btnDelayed;
    this.btnQuit = btnQuit;
    this.etPassword = etPassword;
    this.passwordView = passwordView;
    this.tvPasswordTip = tvPasswordTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChildrenTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildrenTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the explicit addView below attaches, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_children_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildrenTimeoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. A break leaves it set to the first missing id, for
    // example btn_quit if btn_close and btn_delayed were found but btn_quit was not.
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_delayed;
      TextView btnDelayed = rootView.findViewById(id);
      if (btnDelayed == null) {
        break missingId;
      }

      id = R.id.btn_quit;
      TextView btnQuit = rootView.findViewById(id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.password_view;
      LinearLayout passwordView = rootView.findViewById(id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.tv_password_tip;
      TextView tvPasswordTip = rootView.findViewById(id);
      if (tvPasswordTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A ClassCastException here means the layout's top view is not a ConstraintLayout.
      return new DialogChildrenTimeoutBinding((ConstraintLayout) rootView, btnClose, btnDelayed,
          btnQuit, etPassword, passwordView, tvPasswordTip, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
