/*
 * Collects the views behind sixteen required ids of an inflated activity_matching tree into final
 * fields, with the toolbar's id wrapped in its own binding. inflate builds the tree and calls
 * bind, which looks up each id one after another. bind stops at the first absent id and throws
 * NullPointerException naming it, so no binding is built after a failed lookup. The A to D views
 * form four parallel groups of row layout, status image and content text, told apart only by their
 * letter.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weltarex.wordpress.com.englishstudy.R;

/**
 * Binds activity_matching: the word, four answer rows (lA to lD) each with its text and a
 * status icon, the progress text and the mute check box.
 */
public final class ActivityMatchingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkMute;

  /**
   * imgStatusA to imgStatusD pair with lA to lD and tvContentA to tvContentD by letter. Nothing in
   * the binding links them beyond their names, so code using one group must pick the same letter
   * in all three.
   */
  @NonNull
  public final ImageView imgStatusA;

  @NonNull
  public final ImageView imgStatusB;

  @NonNull
  public final ImageView imgStatusC;

  @NonNull
  public final ImageView imgStatusD;

  /**
   * The rows are typed LinearLayout. The view at each of these ids must be a LinearLayout, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout lA;

  @NonNull
  public final LinearLayout lB;

  @NonNull
  public final LinearLayout lC;

  @NonNull
  public final LinearLayout lD;

  /**
   * Holds the result of AppToolbarBinding.bind on the included toolbar view, not that view itself.
   */
  @NonNull
  public final AppToolbarBinding toolbar;

  @NonNull
  public final TextView tvContentA;

  @NonNull
  public final TextView tvContentB;

  @NonNull
  public final TextView tvContentC;

  @NonNull
  public final TextView tvContentD;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvWord;

  /**
   * Private, so bind is the only way to create an instance. It stores each argument as given, in
   * the same order in which bind looks the views up.
   */
  private ActivityMatchingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chkMute,
      @NonNull ImageView imgStatusA, @NonNull ImageView imgStatusB, @NonNull ImageView imgStatusC,
      @NonNull ImageView imgStatusD, @NonNull LinearLayout lA, @NonNull LinearLayout lB,
      @NonNull LinearLayout lC, @NonNull LinearLayout lD, @NonNull AppToolbarBinding toolbar,
      @NonNull TextView tvContentA, @NonNull TextView tvContentB, @NonNull TextView tvContentC,
      @NonNull TextView tvContentD, @NonNull TextView tvProgress, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.chkMute = chkMute;
    this.imgStatusA = imgStatusA;
    this.imgStatusB = imgStatusB;
    this.imgStatusC = imgStatusC;
    this.imgStatusD = imgStatusD;
    this.lA = lA;
    this.lB = lB;
    this.lC = lC;
    this.lD = lD;
    this.toolbar = toolbar;
    this.tvContentA = tvContentA;
    this.tvContentB = tvContentB;
    this.tvContentC = tvContentC;
    this.tvContentD = tvContentD;
    this.tvProgress = tvProgress;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_matching, parent, false);
    // attachToParent is only honored here, after inflating with false, and it needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchingBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup, so when a check breaks out it still names that view.
    // The sixteen lookups run from chkMute to tvWord, so a tree lacking both lC and tvProgress is
    // reported as lacking lC.
    missingId: {
      id = R.id.chkMute;
      CheckBox chkMute = ViewBindings.findChildViewById(rootView, id);
      if (chkMute == null) {
        break missingId;
      }

      id = R.id.imgStatusA;
      ImageView imgStatusA = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusA == null) {
        break missingId;
      }

      id = R.id.imgStatusB;
      ImageView imgStatusB = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusB == null) {
        break missingId;
      }

      id = R.id.imgStatusC;
      ImageView imgStatusC = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusC == null) {
        break missingId;
      }

      id = R.id.imgStatusD;
      ImageView imgStatusD = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusD == null) {
        break missingId;
      }

      id = R.id.lA;
      LinearLayout lA = ViewBindings.findChildViewById(rootView, id);
      if (lA == null) {
        break missingId;
      }

      id = R.id.lB;
      LinearLayout lB = ViewBindings.findChildViewById(rootView, id);
      if (lB == null) {
        break missingId;
      }

      id = R.id.lC;
      LinearLayout lC = ViewBindings.findChildViewById(rootView, id);
      if (lC == null) {
        break missingId;
      }

      id = R.id.lD;
      LinearLayout lD = ViewBindings.findChildViewById(rootView, id);
      if (lD == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped as soon as it is found, before the tvContent lookups. If one of
      // those is absent, the toolbar binding made here is discarded with the rest.
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      id = R.id.tvContentA;
      TextView tvContentA = ViewBindings.findChildViewById(rootView, id);
      if (tvContentA == null) {
        break missingId;
      }

      id = R.id.tvContentB;
      TextView tvContentB = ViewBindings.findChildViewById(rootView, id);
      if (tvContentB == null) {
        break missingId;
      }

      id = R.id.tvContentC;
      TextView tvContentC = ViewBindings.findChildViewById(rootView, id);
      if (tvContentC == null) {
        break missingId;
      }

      id = R.id.tvContentD;
      TextView tvContentD = ViewBindings.findChildViewById(rootView, id);
      if (tvContentD == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Only reached after every lookup succeeded. The LinearLayout cast of the root can still
      // throw ClassCastException if the layout's root is another type.
      return new ActivityMatchingBinding((LinearLayout) rootView, chkMute, imgStatusA, imgStatusB,
          imgStatusC, imgStatusD, lA, lB, lC, lD, binding_toolbar, tvContentA, tvContentB,
          tvContentC, tvContentD, tvProgress, tvWord);
    }
    // The numeric id is turned into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
