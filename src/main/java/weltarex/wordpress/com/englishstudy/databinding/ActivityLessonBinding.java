/*
 * Turns an inflated activity_lesson tree into a binding with the banner, the lesson list and the
 * toolbar's binding. inflate creates the tree and delegates to bind. bind searches the ids in a
 * fixed order and stops at the first one that is absent, throwing NullPointerException with its
 * resource name, so no partial binding is returned.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import weltarex.wordpress.com.englishstudy.R;

/**
 * Binds activity_lesson: the toolbar above the list of lessons, with the banner below.
 */
public final class ActivityLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final RecyclerView rvLesson;

  @NonNull
  public final AppToolbarBinding toolbar;

  private ActivityLessonBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull RecyclerView rvLesson, @NonNull AppToolbarBinding toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.rvLesson = rvLesson;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The check below attaches only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonBinding bind(@NonNull View rootView) {
    int id;
    // The order adView, rvLesson, toolbar decides which id is reported when several are missing.
    // With rvLesson and toolbar both gone, the message names rvLesson.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.rvLesson;
      RecyclerView rvLesson = ViewBindings.findChildViewById(rootView, id);
      if (rvLesson == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      // The root is cast to LinearLayout only here, after all lookups succeed. A root of another
      // type fails at this point with ClassCastException.
      return new ActivityLessonBinding((LinearLayout) rootView, adView, rvLesson, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
