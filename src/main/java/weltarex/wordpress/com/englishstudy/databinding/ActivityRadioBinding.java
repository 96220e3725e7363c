/*
 * Collects the views behind eight required ids of an inflated activity_radio tree into final
 * fields, with the toolbar's id wrapped in its own binding. inflate builds the tree and calls
 * bind, which looks each id up in turn. bind either returns a complete binding or throws
 * NullPointerException naming the first absent id. The root must be a LinearLayout.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import weltarex.wordpress.com.englishstudy.R;

/**
 * Binds activity_radio: the station name with back, play and next controls, the station list
 * and the banner.
 */
public final class ActivityRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  /**
   * btnBack and btnNext are Button while btnPlay is ImageButton. The layout must use these classes
   * at those ids, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ProgressBar pLoading;

  @NonNull
  public final RecyclerView rvStation;

  @NonNull
  public final AppToolbarBinding toolbar;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is its only caller and passes the views in the same order in which it looks them
   * up.
   */
  private ActivityRadioBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnBack, @NonNull Button btnNext, @NonNull ImageButton btnPlay,
      @NonNull ProgressBar pLoading, @NonNull RecyclerView rvStation,
      @NonNull AppToolbarBinding toolbar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.pLoading = pLoading;
    this.rvStation = rvStation;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters only. Attaching is left to the check below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadioBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each search, a break leaves it on the view that was not found.
    // Lookups run alphabetically from adView through tvName, so a tree missing both btnPlay and
    // tvName reports btnPlay.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.pLoading;
      ProgressBar pLoading = ViewBindings.findChildViewById(rootView, id);
      if (pLoading == null) {
        break missingId;
      }

      id = R.id.rvStation;
      RecyclerView rvStation = ViewBindings.findChildViewById(rootView, id);
      if (rvStation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens as soon as the toolbar is found, before tvName is checked. If tvName is
      // then absent, this toolbar binding is dropped along with the other views.
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityRadioBinding((LinearLayout) rootView, adView, btnBack, btnNext, btnPlay,
          pLoading, rvStation, binding_toolbar, tvName);
    }
    // getResourceName gives the package:type/entry name of the failed id, which the message
    // appends to its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
