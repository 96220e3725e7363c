/*
 * Binds the activity_unit layout to typed fields. inflate only builds the tree and leaves every
 * check to bind. bind checks the nine required children one after another and records each id
 * before its search, so a failure reports the first absent child. The finished object keeps the
 * root private behind getRoot and exposes each child as a final public field. Each field is
 * non-null once construction succeeds.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import weltarex.wordpress.com.englishstudy.R;

/**
 * Binds activity_unit: tabs over the pager of unit pages and the audio player bar below.
 */
public final class ActivityUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final RelativeLayout layoutPlayer;

  @NonNull
  public final ProgressBar pLoading;

  @NonNull
  public final SeekBar sbTimer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppToolbarBinding toolbar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final ViewPager viewPager;

  private ActivityUnitBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnPlay,
      @NonNull RelativeLayout layoutPlayer, @NonNull ProgressBar pLoading, @NonNull SeekBar sbTimer,
      @NonNull TabLayout tabLayout, @NonNull AppToolbarBinding toolbar,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvTotalTime,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.layoutPlayer = layoutPlayer;
    this.pLoading = pLoading;
    this.sbTimer = sbTimer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is built without container layout params and is not added to
    // any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed here, the returned view is the layout's own root even when
    // attachToParent is true. Passing attachToParent as true with a null parent fails at addView
    // with NullPointerException.
    View root = inflater.inflate(R.layout.activity_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the view that was
    // missing. For example, if btnPlay through tabLayout resolve but toolbar does not, id holds
    // R.id.toolbar and the message ends in ":id/toolbar".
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

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View and handed to AppToolbarBinding.bind. If the included
      // layout lacks toolbar_view, that call throws its own exception before the TextView and
      // ViewPager lookups run.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new ActivityUnitBinding((LinearLayout) rootView, btnPlay, layoutPlayer, pLoading,
          sbTimer, tabLayout, binding_toolbar, tvCurrentTime, tvTotalTime, viewPager);
    }
    // Reached only after a break; getResourceName turns the int id into a "package:id/name" string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
