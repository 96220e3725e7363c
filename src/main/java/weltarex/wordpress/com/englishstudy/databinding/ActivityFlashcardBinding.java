/*
 * inflate builds activity_flashcard, optionally attaches it to a parent by hand, and passes the
 * root to bind. bind looks up the seven required children one after another, writing each id into
 * id before its lookup. The first child that is not found breaks out of the labelled block, and
 * the code after it throws NullPointerException with that view's resource name. The root is not
 * looked up; it is cast to LinearLayout when the binding is built.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import weltarex.wordpress.com.englishstudy.R;

/**
 * Binds activity_flashcard: a row of buttons, a progress bar, the card pager and the banner.
 */
public final class ActivityFlashcardBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; the buttons, bar and pager are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnFirstPage;

  @NonNull
  public final Button btnRandom;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityFlashcardBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnBack, @NonNull Button btnFirstPage, @NonNull Button btnRandom,
      @NonNull Button btnRefresh, @NonNull ProgressBar progressBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnBack = btnBack;
    this.btnFirstPage = btnFirstPage;
    this.btnRandom = btnRandom;
    this.btnRefresh = btnRefresh;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashcardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is only inflated and bound; the caller attaches it, for example
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_flashcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashcardBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first missing view, so the error names only that one even if later
    // views are missing too.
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

      id = R.id.btnFirstPage;
      Button btnFirstPage = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstPage == null) {
        break missingId;
      }

      id = R.id.btnRandom;
      Button btnRandom = ViewBindings.findChildViewById(rootView, id);
      if (btnRandom == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found; a root that is not a LinearLayout
      // throws ClassCastException.
      return new ActivityFlashcardBinding((LinearLayout) rootView, adView, btnBack, btnFirstPage,
          btnRandom, btnRefresh, progressBar, viewPager);
    }
    // Runs only after a break, when id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
