/*
 * Binds the news detail screen layout to typed fields: a RelativeLayout root holding a play
 * button, seek bar, time labels, two progress bars, a web view and a nested toolbar. inflate
 * builds the view tree from R.layout.activity_detail_news and passes its root to bind. bind looks
 * up each required child by id, wraps the toolbar view in AppToolbarBinding and hands all views to
 * the private constructor. A missing child stops binding with an exception naming its resource id.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weltarex.wordpress.com.englishstudy.R;

public final class ActivityDetailNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final RelativeLayout layoutPlayer;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final ProgressBar pLoading;

  @NonNull
  public final SeekBar sbTimer;

  /**
   * Held as its own binding, so the toolbar's children are reached through this object rather than
   * as direct fields.
   */
  @NonNull
  public final AppToolbarBinding toolbar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final WebView webContent;

  private ActivityDetailNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnPlay, @NonNull RelativeLayout layoutPlayer, @NonNull ProgressBar pBar,
      @NonNull ProgressBar pLoading, @NonNull SeekBar sbTimer, @NonNull AppToolbarBinding toolbar,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvTotalTime, @NonNull WebView webContent) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.layoutPlayer = layoutPlayer;
    this.pBar = pBar;
    this.pLoading = pLoading;
    this.sbTimer = sbTimer;
    this.toolbar = toolbar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a view not attached to any parent; the caller adds getRoot to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // requires; attaching afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detail_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this labeled block, id still
    // holds the first view not found and the code below turns it into a resource name for the
    // error.
    missingId: {
      id = R.id.btnPlay;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.layoutPlayer;
      RelativeLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.pBar;
      ProgressBar pBar = ViewBindings.findChildViewById(rootView, id);
      if (pBar == null) {
        break missingId;
      }

      id = R.id.pLoading;
      ProgressBar pLoading = ViewBindings.findChildViewById(rootView, id);
      if (pLoading == null) {
        break missingId;
      }

      id = R.id.sbTimer;
      SeekBar sbTimer = ViewBindings.findChildViewById(rootView, id);
      if (sbTimer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar's root is checked here; the views inside it are left to
      // AppToolbarBinding.bind.
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.webContent;
      WebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDetailNewsBinding((RelativeLayout) rootView, btnPlay, layoutPlayer, pBar,
          pLoading, sbTimer, binding_toolbar, tvCurrentTime, tvTotalTime, webContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
