/*
 * Wraps an inflated activity_irregularverb tree, whose root must be a LinearLayout, in a binding
 * that holds the verb list and the toolbar's own binding. Both inflate overloads end in bind. bind
 * creates the binding only once both ids are found, and otherwise throws NullPointerException
 * naming the absent one.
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

import weltarex.wordpress.com.englishstudy.R;

/**
 * Binds activity_irregularverb: the toolbar above the list of verbs.
 */
public final class ActivityIrregularverbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVerb;

  /**
   * Holds what AppToolbarBinding.bind returned for the included toolbar view, not the raw view.
   */
  @NonNull
  public final AppToolbarBinding toolbar;

  private ActivityIrregularverbBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvVerb,
      @NonNull AppToolbarBinding toolbar) {
    this.rootView = rootView;
    this.rvVerb = rvVerb;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIrregularverbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIrregularverbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the inflater uses parent only for layout
    // parameters. When the caller asks to attach, parent must not be null.
    View root = inflater.inflate(R.layout.activity_irregularverb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIrregularverbBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the failed one. rvVerb is
    // checked before toolbar.
    missingId: {
      id = R.id.rvVerb;
      RecyclerView rvVerb = ViewBindings.findChildViewById(rootView, id);
      if (rvVerb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      return new ActivityIrregularverbBinding((LinearLayout) rootView, rvVerb, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
