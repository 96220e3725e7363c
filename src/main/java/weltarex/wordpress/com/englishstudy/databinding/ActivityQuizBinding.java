/*
 * Gives the quiz screen typed access to its result counters, rating view, question and result
 * lists and toolbar, built from R.layout.activity_quiz or from a tree passed to bind. The inflate
 * overloads only create the view tree and delegate to bind. bind runs every required lookup before
 * calling the private constructor, so a returned instance has all of its fields set. If any view
 * is absent, the method throws and no binding object is produced.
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

import weltarex.wordpress.com.englishstudy.R;
import weltarex.wordpress.com.views.RatingStar;

public final class ActivityQuizBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same object that was passed
   * to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatingStar imgRate;

  @NonNull
  public final RelativeLayout lResult;

  @NonNull
  public final RelativeLayout layoutB;

  @NonNull
  public final RelativeLayout layoutResult;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final AppToolbarBinding toolbar;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWrong;

  private ActivityQuizBinding(@NonNull RelativeLayout rootView, @NonNull RatingStar imgRate,
      @NonNull RelativeLayout lResult, @NonNull RelativeLayout layoutB,
      @NonNull RelativeLayout layoutResult, @NonNull RecyclerView rvQuestion,
      @NonNull RecyclerView rvResult, @NonNull AppToolbarBinding toolbar, @NonNull TextView tvRight,
      @NonNull TextView tvTotal, @NonNull TextView tvWrong) {
    this.rootView = rootView;
    this.imgRate = imgRate;
    this.lResult = lResult;
    this.layoutB = layoutB;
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
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false; the manual addView then
    // attaches it when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // The checks stop at the first absent view: if imgRate through rvResult and the toolbar are
    // found but tvTotal and tvWrong are both missing, id holds R.id.tvTotal at the break and only
    // that name appears in the message.
    missingId: {
      id = R.id.imgRate;
      RatingStar imgRate = ViewBindings.findChildViewById(rootView, id);
      if (imgRate == null) {
        break missingId;
      }

      id = R.id.lResult;
      // lResult and layoutResult are looked up under separate ids, and each one must be present
      // for bind to succeed.
      RelativeLayout lResult = ViewBindings.findChildViewById(rootView, id);
      if (lResult == null) {
        break missingId;
      }

      id = R.id.layoutB;
      RelativeLayout layoutB = ViewBindings.findChildViewById(rootView, id);
      if (layoutB == null) {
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
      // An exception from AppToolbarBinding.bind propagates directly and does not go through the
      // missing-id message below.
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

      // This cast throws ClassCastException if the layout's root view is not a RelativeLayout,
      // even after every lookup above has succeeded.
      return new ActivityQuizBinding((RelativeLayout) rootView, imgRate, lResult, layoutB,
          layoutResult, rvQuestion, rvResult, binding_toolbar, tvRight, tvTotal, tvWrong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
