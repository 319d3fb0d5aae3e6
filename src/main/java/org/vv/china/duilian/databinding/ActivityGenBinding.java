/*
 * Typed handle on the views of the activity_gen layout, rooted at a LinearLayout. inflate inflates
 * without attaching, adds the view to the parent only when asked and passes it to bind. bind looks
 * up each required id in a fixed order, breaking out of the labelled block at the first missing
 * one so the NullPointerException names it. The ll_ad view is an included layout wrapped in its
 * own AdBinding, whose bind runs before the remaining lookups here.
 */
package org.vv.china.duilian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.vv.china.duilian.R;

public final class ActivityGenBinding implements ViewBinding {
  /**
   * Exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnHengpi;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShow2;

  @NonNull
  public final Button btnXialian;

  @NonNull
  public final EditText etShanglian;

  /**
   * Nested binding of the included ad layout, not a plain view.
   */
  @NonNull
  public final AdBinding llAd;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Editable field, typed EditText like etShanglian and tvXialian.
   */
  @NonNull
  public final EditText tvHengpi;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText tvXialian;

  private ActivityGenBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button btnHengpi, @NonNull Button btnHistory, @NonNull Button btnSave,
      @NonNull Button btnShow2, @NonNull Button btnXialian, @NonNull EditText etShanglian,
      @NonNull AdBinding llAd, @NonNull Toolbar toolbar, @NonNull EditText tvHengpi,
      @NonNull TextView tvStep1, @NonNull TextView tvTitle, @NonNull EditText tvXialian) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnHengpi = btnHengpi;
    this.btnHistory = btnHistory;
    this.btnSave = btnSave;
    this.btnShow2 = btnShow2;
    this.btnXialian = btnXialian;
    this.etShanglian = etShanglian;
    this.llAd = llAd;
    this.toolbar = toolbar;
    this.tvHengpi = tvHengpi;
    this.tvStep1 = tvStep1;
    this.tvTitle = tvTitle;
    this.tvXialian = tvXialian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind always receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_gen, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that was not
    // found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_hengpi;
      Button btnHengpi = rootView.findViewById(R.id.btn_hengpi);
      if (btnHengpi == null) {
        break missingId;
      }

      id = R.id.btn_history;
      Button btnHistory = rootView.findViewById(R.id.btn_history);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_show2;
      Button btnShow2 = rootView.findViewById(R.id.btn_show2);
      if (btnShow2 == null) {
        break missingId;
      }

      id = R.id.btn_xialian;
      Button btnXialian = rootView.findViewById(R.id.btn_xialian);
      if (btnXialian == null) {
        break missingId;
      }

      id = R.id.et_shanglian;
      EditText etShanglian = rootView.findViewById(R.id.et_shanglian);
      if (etShanglian == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      // Looked up as a plain View because it is the root of an included layout.
      View llAd = rootView.findViewById(R.id.ll_ad);
      if (llAd == null) {
        break missingId;
      }
      // Any check AdBinding.bind makes on the included layout runs here, before toolbar and the
      // later views are looked up.
      AdBinding binding_llAd = AdBinding.bind(llAd);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_hengpi;
      EditText tvHengpi = rootView.findViewById(R.id.tv_hengpi);
      if (tvHengpi == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = rootView.findViewById(R.id.tv_step1);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xialian;
      EditText tvXialian = rootView.findViewById(R.id.tv_xialian);
      if (tvXialian == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new ActivityGenBinding((LinearLayout) rootView, appBar, btnHengpi, btnHistory, btnSave,
          btnShow2, btnXialian, etShanglian, binding_llAd, toolbar, tvHengpi, tvStep1, tvTitle,
          tvXialian);
    }
    // Only reached through a break; builds the error text from the resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
