package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weltarex.wordpress.com.englishstudy.R;

/**
 * Holds typed references to the views of the word_study_item layout, three image buttons among
 * them; bind fails unless every one is present.
 */
public final class WordStudyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three buttons are bound in the order btnCambridge, btnDelete, btnEdit, which is also the
   * order they are checked in.
   */
  @NonNull
  public final ImageButton btnCambridge;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvWord;

  /**
   * Private; only bind calls it, after all five children were found.
   */
  private WordStudyItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnCambridge,
      @NonNull ImageButton btnDelete, @NonNull ImageButton btnEdit, @NonNull TextView tvMeaning,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.btnCambridge = btnCambridge;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.tvMeaning = tvMeaning;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordStudyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root: nothing is attached, and addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordStudyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.word_study_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordStudyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first missing view; id then names that view.
    missingId: {
      id = R.id.btnCambridge;
      // A null result breaks out at once, so later views are not searched.
      ImageButton btnCambridge = ViewBindings.findChildViewById(rootView, id);
      if (btnCambridge == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.tvMeaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tvWord;
      // Last lookup; a break here means the other four were all found.
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new WordStudyItemBinding((RelativeLayout) rootView, btnCambridge, btnDelete, btnEdit,
          tvMeaning, tvWord);
    }
    // Names the first missing view in the order btnCambridge, btnDelete, btnEdit, tvMeaning,
    // tvWord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
