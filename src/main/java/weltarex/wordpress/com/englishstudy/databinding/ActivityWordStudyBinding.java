/*
 * Binds activity_word_study. bind resolves the AdView, the RecyclerView, the included toolbar and
 * the intro TextView among the given root's descendants. It returns them only if all are present;
 * otherwise it throws a NullPointerException whose message names the first missing id. Both
 * inflate overloads build the tree from the layout and hand its root to bind, so they share the
 * same checks.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import weltarex.wordpress.com.englishstudy.R;

/**
 * Binds activity_word_study: the lesson grid, the intro text shown when there is no lesson,
 * and the banner.
 */
public final class ActivityWordStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final RecyclerView rvWord;

  @NonNull
  public final AppToolbarBinding toolbar;

  @NonNull
  public final TextView tvIntro;

  private ActivityWordStudyBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull RecyclerView rvWord, @NonNull AppToolbarBinding toolbar, @NonNull TextView tvIntro) {
    this.rootView = rootView;
    this.adView = adView;
    this.rvWord = rvWord;
    this.toolbar = toolbar;
    this.tvIntro = tvIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_word_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordStudyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order adView, rvWord, toolbar, tvIntro, with id overwritten before each.
    // If only tvIntro is absent, the nested toolbar bind has already run and the message names
    // tvIntro.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.rvWord;
      RecyclerView rvWord = ViewBindings.findChildViewById(rootView, id);
      if (rvWord == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ActivityWordStudyBinding((LinearLayout) rootView, adView, rvWord, binding_toolbar,
          tvIntro);
    }
    // Reached only after a break, with id holding the missing view's identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
