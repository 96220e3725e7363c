/*
 * Maps an inflated activity_main tree onto a binding with one final field per required view.
 * inflate builds the tree and calls bind, which checks all twelve ids one after another. bind
 * builds the binding only when every one is found; otherwise it throws NullPointerException naming
 * the first absent id. The root must be a LinearLayout, since bind casts it to one.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import me.relex.circleindicator.CircleIndicator2;

import weltarex.wordpress.com.englishstudy.R;

/**
 * Binds activity_main: the header with the notification bell and settings, the word of the
 * day, the news strip with its page indicator, the menu grid and the banner.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout bellPanel;

  @NonNull
  public final ImageView imvSettings;

  /**
   * A plain ImageView, distinct from the CircleIndicator2 in newsIndicator; the two are found by
   * separate ids.
   */
  @NonNull
  public final ImageView indicator;

  /**
   * The view found at newsIndicator is assigned to a CircleIndicator2 variable. A different view
   * class at that id therefore fails with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final CircleIndicator2 newsIndicator;

  @NonNull
  public final TextView newsTitle;

  /**
   * rvMenu and rvNews are both RecyclerViews, so swapping their ids in the layout would still bind
   * without error; only the ids keep them apart.
   */
  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvNews;

  /**
   * The four TextViews tvExample, tvIPA, tvMeaning and tvWord are looked up in that alphabetical
   * order, which is also their order in the constructor.
   */
  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvIPA;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvWord;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull FrameLayout bellPanel, @NonNull ImageView imvSettings, @NonNull ImageView indicator,
      @NonNull CircleIndicator2 newsIndicator, @NonNull TextView newsTitle,
      @NonNull RecyclerView rvMenu, @NonNull RecyclerView rvNews, @NonNull TextView tvExample,
      @NonNull TextView tvIPA, @NonNull TextView tvMeaning, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.adView = adView;
    this.bellPanel = bellPanel;
    this.imvSettings = imvSettings;
    this.indicator = indicator;
    this.newsIndicator = newsIndicator;
    this.newsTitle = newsTitle;
    this.rvMenu = rvMenu;
    this.rvNews = rvNews;
    this.tvExample = tvExample;
    this.tvIPA = tvIPA;
    this.tvMeaning = tvMeaning;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Only reached when attachToParent is true. parent must be non-null then, and above it was
    // used only for layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so a break leaves it on the view that was not found. The twelve
    // lookups run in order from adView to tvWord, so a tree missing both newsTitle and tvWord
    // reports newsTitle.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bellPanel;
      FrameLayout bellPanel = ViewBindings.findChildViewById(rootView, id);
      if (bellPanel == null) {
        break missingId;
      }

      id = R.id.imvSettings;
      ImageView imvSettings = ViewBindings.findChildViewById(rootView, id);
      if (imvSettings == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.newsIndicator;
      CircleIndicator2 newsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (newsIndicator == null) {
        break missingId;
      }

      id = R.id.newsTitle;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rvNews;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.tvExample;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tvIPA;
      TextView tvIPA = ViewBindings.findChildViewById(rootView, id);
      if (tvIPA == null) {
        break missingId;
      }

      id = R.id.tvMeaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null. The cast to LinearLayout is the
      // last check and throws ClassCastException for any other root type.
      return new ActivityMainBinding((LinearLayout) rootView, adView, bellPanel, imvSettings,
          indicator, newsIndicator, newsTitle, rvMenu, rvNews, tvExample, tvIPA, tvMeaning, tvWord);
    }
    // Builds the error text from the id's package:type/entry name, so the absent view can be
    // located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
