/*
 * Inflates the dialog_agreement layout and keeps typed references to 31 of its descendant views:
 * two MaterialButtons, a CheckBox, a Guideline, six ImageViews, six nested ConstraintLayouts and
 * fifteen TextViews. Either inflate overload funnels into bind, which checks every id in a fixed
 * order and calls the private constructor only when all 31 are found, so a finished binding never
 * holds a null field. getRoot returns the root ConstraintLayout, which is a separate view from the
 * six nested ones.
 */
package com.mirevik.protocal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.mirevik.protocal.R;

public final class DialogAgreementBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot; every public field below is a view
   * somewhere inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class only holds the button references and sets no listeners; click handling belongs to
   * whatever code holds the binding.
   */
  @NonNull
  public final MaterialButton btnAgree;

  @NonNull
  public final MaterialButton btnRefuse;

  @NonNull
  public final CheckBox cbAgree;

  /**
   * A Guideline is a ConstraintLayout helper for positioning siblings, but it is looked up like
   * any other view, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivInstall;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivStorage;

  /**
   * The permission* and step*Layout fields share the root's ConstraintLayout type but are distinct
   * nested views, not the root.
   */
  @NonNull
  public final ConstraintLayout permissionCamera;

  @NonNull
  public final ConstraintLayout permissionInstall;

  @NonNull
  public final ConstraintLayout permissionRecord;

  @NonNull
  public final ConstraintLayout permissionStorage;

  @NonNull
  public final ConstraintLayout step1Layout;

  @NonNull
  public final ConstraintLayout step2Layout;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCameraDesc;

  @NonNull
  public final TextView tvChildSafe;

  @NonNull
  public final TextView tvInstallDesc;

  /**
   * Only tv_p_t0, tv_p_t2, tv_p_t4 and tv_p_t5 are bound, so the numbering of these fields is not
   * contiguous.
   */
  @NonNull
  public final TextView tvPT0;

  @NonNull
  public final TextView tvPT2;

  @NonNull
  public final TextView tvPT4;

  @NonNull
  public final TextView tvPT5;

  @NonNull
  public final TextView tvPermissionIntro;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRecordDesc;

  @NonNull
  public final TextView tvSafe;

  @NonNull
  public final TextView tvStorageDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order follows field-name order and must match the argument list at the end of bind
   * exactly. With 32 parameters, many of them TextViews, swapping two of the same type would still
   * compile.
   */
  private DialogAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAgree, @NonNull MaterialButton btnRefuse,
      @NonNull CheckBox cbAgree, @NonNull Guideline guideline, @NonNull ImageView iv,
      @NonNull ImageView ivCamera, @NonNull ImageView ivInstall, @NonNull ImageView ivLogo,
      @NonNull ImageView ivRecord, @NonNull ImageView ivStorage,
      @NonNull ConstraintLayout permissionCamera, @NonNull ConstraintLayout permissionInstall,
      @NonNull ConstraintLayout permissionRecord, @NonNull ConstraintLayout permissionStorage,
      @NonNull ConstraintLayout step1Layout, @NonNull ConstraintLayout step2Layout,
      @NonNull TextView tvAgree, @NonNull TextView tvAgreement, @NonNull TextView tvCameraDesc,
      @NonNull TextView tvChildSafe, @NonNull TextView tvInstallDesc, @NonNull TextView tvPT0,
      @NonNull TextView tvPT2, @NonNull TextView tvPT4, @NonNull TextView tvPT5,
      @NonNull TextView tvPermissionIntro, @NonNull TextView tvPolicy,
      @NonNull TextView tvRecordDesc, @NonNull TextView tvSafe, @NonNull TextView tvStorageDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnRefuse = btnRefuse;
    this.cbAgree = cbAgree;
    this.guideline = guideline;
    this.iv = iv;
    this.ivCamera = ivCamera;
    this.ivInstall = ivInstall;
    this.ivLogo = ivLogo;
    this.ivRecord = ivRecord;
    this.ivStorage = ivStorage;
    this.permissionCamera = permissionCamera;
    this.permissionInstall = permissionInstall;
    this.permissionRecord = permissionRecord;
    this.permissionStorage = permissionStorage;
    this.step1Layout = step1Layout;
    this.step2Layout = step2Layout;
    this.tvAgree = tvAgree;
    this.tvAgreement = tvAgreement;
    this.tvCameraDesc = tvCameraDesc;
    this.tvChildSafe = tvChildSafe;
    this.tvInstallDesc = tvInstallDesc;
    this.tvPT0 = tvPT0;
    this.tvPT2 = tvPT2;
    this.tvPT4 = tvPT4;
    this.tvPT5 = tvPT5;
    this.tvPermissionIntro = tvPermissionIntro;
    this.tvPolicy = tvPolicy;
    this.tvRecordDesc = tvRecordDesc;
    this.tvSafe = tvSafe;
    this.tvStorageDesc = tvStorageDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only informs layout params. The explicit addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so on failure it still holds the id whose lookup
    // returned null.
    int id;
    // Any break skips the constructor call and goes to the error path after the block. The block
    // ends in a return, so control reaches that path only through a break.
    missingId: {
      // Lookups go in field-name order. For example, if both tv_policy and tv_title are absent,
      // the break comes at tv_policy and only that name appears in the message.
      id = R.id.btn_agree;
      // findViewById checks rootView itself and then its descendants, so each view may sit at any
      // depth. If an id repeats, the first match in the traversal is returned.
      MaterialButton btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      MaterialButton btnRefuse = rootView.findViewById(id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_install;
      ImageView ivInstall = rootView.findViewById(id);
      if (ivInstall == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_storage;
      ImageView ivStorage = rootView.findViewById(id);
      if (ivStorage == null) {
        break missingId;
      }

      // The four permission containers are required like every other view. Only their presence is
      // checked, not their visibility.
      id = R.id.permission_camera;
      ConstraintLayout permissionCamera = rootView.findViewById(id);
      if (permissionCamera == null) {
        break missingId;
      }

      id = R.id.permission_install;
      ConstraintLayout permissionInstall = rootView.findViewById(id);
      if (permissionInstall == null) {
        break missingId;
      }

      id = R.id.permission_record;
      ConstraintLayout permissionRecord = rootView.findViewById(id);
      if (permissionRecord == null) {
        break missingId;
      }

      id = R.id.permission_storage;
      ConstraintLayout permissionStorage = rootView.findViewById(id);
      if (permissionStorage == null) {
        break missingId;
      }

      id = R.id.step1_layout;
      ConstraintLayout step1Layout = rootView.findViewById(id);
      if (step1Layout == null) {
        break missingId;
      }

      id = R.id.step2_layout;
      ConstraintLayout step2Layout = rootView.findViewById(id);
      if (step2Layout == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_camera_desc;
      TextView tvCameraDesc = rootView.findViewById(id);
      if (tvCameraDesc == null) {
        break missingId;
      }

      id = R.id.tv_child_safe;
      TextView tvChildSafe = rootView.findViewById(id);
      if (tvChildSafe == null) {
        break missingId;
      }

      id = R.id.tv_install_desc;
      TextView tvInstallDesc = rootView.findViewById(id);
      if (tvInstallDesc == null) {
        break missingId;
      }

      id = R.id.tv_p_t0;
      TextView tvPT0 = rootView.findViewById(id);
      if (tvPT0 == null) {
        break missingId;
      }

      id = R.id.tv_p_t2;
      TextView tvPT2 = rootView.findViewById(id);
      if (tvPT2 == null) {
        break missingId;
      }

      id = R.id.tv_p_t4;
      TextView tvPT4 = rootView.findViewById(id);
      if (tvPT4 == null) {
        break missingId;
      }

      id = R.id.tv_p_t5;
      TextView tvPT5 = rootView.findViewById(id);
      if (tvPT5 == null) {
        break missingId;
      }

      id = R.id.tv_permission_intro;
      TextView tvPermissionIntro = rootView.findViewById(id);
      if (tvPermissionIntro == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_record_desc;
      TextView tvRecordDesc = rootView.findViewById(id);
      if (tvRecordDesc == null) {
        break missingId;
      }

      id = R.id.tv_safe;
      TextView tvSafe = rootView.findViewById(id);
      if (tvSafe == null) {
        break missingId;
      }

      id = R.id.tv_storage_desc;
      TextView tvStorageDesc = rootView.findViewById(id);
      if (tvStorageDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout. A different root type
      // throws ClassCastException here instead of the missing-view error.
      return new DialogAgreementBinding((ConstraintLayout) rootView, btnAgree, btnRefuse, cbAgree,
          guideline, iv, ivCamera, ivInstall, ivLogo, ivRecord, ivStorage, permissionCamera,
          permissionInstall, permissionRecord, permissionStorage, step1Layout, step2Layout, tvAgree,
          tvAgreement, tvCameraDesc, tvChildSafe, tvInstallDesc, tvPT0, tvPT2, tvPT4, tvPT5,
          tvPermissionIntro, tvPolicy, tvRecordDesc, tvSafe, tvStorageDesc, tvTitle);
    }
    // getResourceName gives the full package:type/name string, so the message identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException at binding time, instead of as
    // a null field discovered later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
