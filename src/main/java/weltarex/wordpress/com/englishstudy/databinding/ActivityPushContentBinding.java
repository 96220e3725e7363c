/*
 * Binds the push content screen's views, including a WebView and a ProgressBar, into final fields,
 * either by inflating R.layout.activity_push_content or by wrapping an existing tree passed to
 * bind. bind resolves the views by id in a fixed order and either returns a complete instance or
 * throws with the resource name of the first id it could not find.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import weltarex.wordpress.com.englishstudy.R;

public final class ActivityPushContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ProgressBar pLoading;

  @NonNull
  public final AppToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  private ActivityPushContentBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull ProgressBar pLoading, @NonNull AppToolbarBinding toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.adView = adView;
    this.pLoading = pLoading;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach, so the returned root is detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_push_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.adView;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches; each null leads to the break.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.pLoading;
      ProgressBar pLoading = ViewBindings.findChildViewById(rootView, id);
      if (pLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before webView is looked up, so a failure inside
      // AppToolbarBinding.bind surfaces even when webView is also missing.
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityPushContentBinding((RelativeLayout) rootView, adView, pLoading,
          binding_toolbar, webView);
    }
    // Reached only through a break, so id holds the lookup that failed; getResourceName turns that
    // number into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
