/*
 * Holds typed references to the views of the pronunciation screen and fills them in one pass from
 * an inflated view tree. Either inflate method creates the tree from
 * R.layout.activity_pronunciation and hands it to bind; bind can also be called on a tree the
 * caller already has. bind looks up each required child by id in a fixed order and either returns
 * a fully populated instance or throws. The toolbar subtree is wrapped through
 * AppToolbarBinding.bind, so callers reach its views through the nested binding rather than
 * through a raw View.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import weltarex.wordpress.com.englishstudy.R;

/**
 * Every field is final and set only by the private constructor, which bind calls after all lookups
 * succeed, so an instance never holds a partly bound layout.
 */
public final class ActivityPronunciationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageButton btnPronounce;

  @NonNull
  public final CardView cardWord;

  @NonNull
  public final EditText edtWord;

  /**
   * This is the same object as rootView: bind takes it from the root by a cast instead of
   * searching for it by id.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RadioButton radAmerican;

  @NonNull
  public final RadioButton radBritish;

  @NonNull
  public final RadioGroup radType;

  @NonNull
  public final RecyclerView rvWord;

  @NonNull
  public final AppToolbarBinding toolbar;

  private ActivityPronunciationBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull ImageButton btnPronounce, @NonNull CardView cardWord, @NonNull EditText edtWord,
      @NonNull RelativeLayout main, @NonNull RadioButton radAmerican,
      @NonNull RadioButton radBritish, @NonNull RadioGroup radType, @NonNull RecyclerView rvWord,
      @NonNull AppToolbarBinding toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnPronounce = btnPronounce;
    this.cardWord = cardWord;
    this.edtWord = edtWord;
    this.main = main;
    this.radAmerican = radAmerican;
    this.radBritish = radBritish;
    this.radType = radType;
    this.rvWord = rvWord;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPronunciationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPronunciationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and bind receives the right view. Passing parent still lets the inflater build
    // layout params that fit it. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_pronunciation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPronunciationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // id is reassigned before each lookup, so when several views are absent only the first in this
    // order is reported; for example, if adView and btnPronounce are found but cardWord is not, id
    // still holds R.id.cardWord at the break.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnPronounce;
      ImageButton btnPronounce = ViewBindings.findChildViewById(rootView, id);
      if (btnPronounce == null) {
        break missingId;
      }

      id = R.id.cardWord;
      CardView cardWord = ViewBindings.findChildViewById(rootView, id);
      if (cardWord == null) {
        break missingId;
      }

      id = R.id.edtWord;
      EditText edtWord = ViewBindings.findChildViewById(rootView, id);
      if (edtWord == null) {
        break missingId;
      }

      // No lookup is needed for the root itself; this cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.radAmerican;
      RadioButton radAmerican = ViewBindings.findChildViewById(rootView, id);
      if (radAmerican == null) {
        break missingId;
      }

      id = R.id.radBritish;
      RadioButton radBritish = ViewBindings.findChildViewById(rootView, id);
      if (radBritish == null) {
        break missingId;
      }

      id = R.id.radType;
      RadioGroup radType = ViewBindings.findChildViewById(rootView, id);
      if (radType == null) {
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
      // Any exception thrown inside AppToolbarBinding.bind leaves this method directly, without
      // going through the missing-id report below.
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      return new ActivityPronunciationBinding((RelativeLayout) rootView, adView, btnPronounce,
          cardWord, edtWord, main, radAmerican, radBritish, radType, rvWord, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
