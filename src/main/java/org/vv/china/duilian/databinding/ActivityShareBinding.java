/*
 * Typed handle on the activity_share layout, rooted at a ConstraintLayout: six buttons, an image
 * view, two linear layouts and an included ad layout. inflate inflates without attaching, adds to
 * the parent on request and calls bind. bind resolves each required id in a fixed order, stops at
 * the first missing one and throws NullPointerException with that resource name. The ad layout,
 * looked up last, is wrapped in AdBinding.
 */
package org.vv.china.duilian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.vv.china.duilian.R;

public final class ActivityShareBinding implements ViewBinding {
  /**
   * Returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSelBg;

  @NonNull
  public final Button btnSelDl;

  @NonNull
  public final Button btnSelWordColor;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnWallpaper;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Binding of the included ad layout rather than a view.
   */
  @NonNull
  public final AdBinding llAd;

  private ActivityShareBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull Button btnSelBg, @NonNull Button btnSelDl, @NonNull Button btnSelWordColor,
      @NonNull Button btnShare, @NonNull Button btnWallpaper, @NonNull ImageView iv,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull AdBinding llAd) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSelBg = btnSelBg;
    this.btnSelDl = btnSelDl;
    this.btnSelWordColor = btnSelWordColor;
    this.btnShare = btnShare;
    this.btnWallpaper = btnWallpaper;
    this.iv = iv;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.llAd = llAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the layout params on the layout file's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below, so inflate always returns the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves this block with id set to the view that was not found.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_sel_bg;
      Button btnSelBg = rootView.findViewById(R.id.btn_sel_bg);
      if (btnSelBg == null) {
        break missingId;
      }

      id = R.id.btn_sel_dl;
      Button btnSelDl = rootView.findViewById(R.id.btn_sel_dl);
      if (btnSelDl == null) {
        break missingId;
      }

      id = R.id.btn_sel_word_color;
      Button btnSelWordColor = rootView.findViewById(R.id.btn_sel_word_color);
      if (btnSelWordColor == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = rootView.findViewById(R.id.btn_share);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_wallpaper;
      Button btnWallpaper = rootView.findViewById(R.id.btn_wallpaper);
      if (btnWallpaper == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(R.id.linearLayout2);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      // Found as a plain View since it is the root of an included layout.
      View llAd = rootView.findViewById(R.id.ll_ad);
      if (llAd == null) {
        break missingId;
      }
      AdBinding binding_llAd = AdBinding.bind(llAd);

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityShareBinding((ConstraintLayout) rootView, btnSave, btnSelBg, btnSelDl,
          btnSelWordColor, btnShare, btnWallpaper, iv, linearLayout, linearLayout2, binding_llAd);
    }
    // Reached only through a break; the error names the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
