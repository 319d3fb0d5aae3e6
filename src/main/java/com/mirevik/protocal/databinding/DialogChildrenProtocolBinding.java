/*
 * Inflates the dialog_children_protocol layout and exposes eleven of its views, among them an
 * EditText, a NestedScrollView, an AppCompatImageView and a plain View; getRoot returns the root
 * ConstraintLayout. Creation goes through inflate or bind. bind resolves the ids one after another
 * and calls the private constructor only when all eleven exist, so a finished binding holds no
 * null field. The first absent id ends the lookup with a NullPointerException naming it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.mirevik.protocal.R;

/**
 * 儿童模式协议
 */
public final class DialogChildrenProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final EditText etPassword;

  /**
   * Typed as AppCompatImageView, so at runtime the view with this id must be that class or a
   * subclass. A plain ImageView would throw ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout passwordView;

  /**
   * Kept as a NestedScrollView, so scrolling calls such as scrollTo or fullScroll can be made on
   * it without a cast.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any widget with the id view satisfies bind, but only View methods are
   * available without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this private constructor, once every lookup has succeeded.
   */
  private DialogChildrenProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClose, @NonNull TextView btnOpen, @NonNull EditText etPassword,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout passwordView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tv, @NonNull TextView tvPassword,
      @NonNull TextView tvPasswordTip, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOpen = btnOpen;
    this.etPassword = etPassword;
    this.ivLogo = ivLogo;
    this.passwordView = passwordView;
    this.scrollView = scrollView;
    this.tv = tv;
    this.tvPassword = tvPassword;
    this.tvPasswordTip = tvPasswordTip;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChildrenProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildrenProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching happens through addView below, which throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_children_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildrenProtocolBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the message after the block names the view whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_open;
      TextView btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.password_view;
      LinearLayout passwordView = rootView.findViewById(id);
      if (passwordView == null) {
        break missingId;
      }

      // This id is camel case, unlike the snake-case ids around it; the field name matches it as
      // written.
      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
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

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; otherwise ClassCastException
      // is thrown here.
      return new DialogChildrenProtocolBinding((ConstraintLayout) rootView, btnClose, btnOpen,
          etPassword, ivLogo, passwordView, scrollView, tv, tvPassword, tvPasswordTip, tvTitle,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
