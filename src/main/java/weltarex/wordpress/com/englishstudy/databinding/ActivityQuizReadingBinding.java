/*
 * Collects the reading quiz screen's views into final fields: an AdView, a show button, a rating
 * view, question and result lists, three counters, several layout containers and a nested toolbar
 * binding. The inflate overloads build the tree from R.layout.activity_quiz_reading and pass its
 * root to bind, which is the single place where views are resolved. bind checks each id in a fixed
 * order and, on the first absence, throws with that id's resource name; otherwise it returns an
 * instance with every field non-null.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import weltarex.wordpress.com.englishstudy.R;
import weltarex.wordpress.com.views.RatingStar;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and it calls the
 * constructor only after every lookup has passed.
 */
public final class ActivityQuizReadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FloatingActionButton btnShow;

  @NonNull
  public final RatingStar imgRate;

  @NonNull
  public final RelativeLayout info;

  @NonNull
  public final RelativeLayout layoutA;

  @NonNull
  public final RelativeLayout layoutResult;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final RecyclerView rvResult;

  /**
   * Holds the toolbar as its own binding object, so the toolbar's child views are reached through
   * this nested field.
   */
  @NonNull
  public final AppToolbarBinding toolbar;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWrong;

  private ActivityQuizReadingBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull FloatingActionButton btnShow, @NonNull RatingStar imgRate,
      @NonNull RelativeLayout info, @NonNull RelativeLayout layoutA,
      @NonNull RelativeLayout layoutResult, @NonNull RecyclerView rvQuestion,
      @NonNull RecyclerView rvResult, @NonNull AppToolbarBinding toolbar, @NonNull TextView tvRight,
      @NonNull TextView tvTotal, @NonNull TextView tvWrong) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnShow = btnShow;
    this.imgRate = imgRate;
    this.info = info;
    this.layoutA = layoutA;
    this.layoutResult = layoutResult;
    this.rvQuestion = rvQuestion;
    this.rvResult = rvResult;
    this.toolbar = toolbar;
    this.tvRight = tvRight;
    this.tvTotal = tvTotal;
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root stays detached until the caller places
    // it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind gets the layout root and not the parent; the
    // parent, when given, only supplies layout params. Asking to attach with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_quiz_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizReadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // id always holds the lookup in progress; for example, if adView, btnShow and imgRate are
    // found but info is not, the break leaves id at R.id.info and the message names that view.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnShow;
      // findChildViewById is generic, so the declared local type decides the cast; a view with
      // this id that is not a FloatingActionButton throws ClassCastException here instead of
      // taking the break.
      FloatingActionButton btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.imgRate;
      RatingStar imgRate = ViewBindings.findChildViewById(rootView, id);
      if (imgRate == null) {
        break missingId;
      }

      id = R.id.info;
      RelativeLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.layoutA;
      RelativeLayout layoutA = ViewBindings.findChildViewById(rootView, id);
      if (layoutA == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      RelativeLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.rvQuestion;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.rvResult;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvWrong;
      TextView tvWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, so a root of another type fails
      // after all child lookups have passed.
      return new ActivityQuizReadingBinding((RelativeLayout) rootView, adView, btnShow, imgRate,
          info, layoutA, layoutResult, rvQuestion, rvResult, binding_toolbar, tvRight, tvTotal,
          tvWrong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
