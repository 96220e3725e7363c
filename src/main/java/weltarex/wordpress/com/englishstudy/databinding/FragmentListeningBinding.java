/*
 * Binds the fragment_listening layout, whose root is itself a WebView, so getRoot and the single
 * webContent field return the same object.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weltarex.wordpress.com.englishstudy.R;

public final class FragmentListeningBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webContent;

  private FragmentListeningBinding(@NonNull WebView rootView, @NonNull WebView webContent) {
    this.rootView = rootView;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. addView attaches when asked and needs a non-null parent
    // in that case.
    View root = inflater.inflate(R.layout.fragment_listening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListeningBinding bind(@NonNull View rootView) {
    // This explicit check exists because no id lookup runs on rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup: webContent is the root, cast once, and a root of another type throws
    // ClassCastException.
    WebView webContent = (WebView) rootView;

    return new FragmentListeningBinding((WebView) rootView, webContent);
  }
}
