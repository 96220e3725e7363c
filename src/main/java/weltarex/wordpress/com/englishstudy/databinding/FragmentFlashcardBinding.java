/*
 * Binds the fragment_flashcard layout: two CardView panels, a speak icon, the word and meaning
 * labels, and an inner RelativeLayout. inflate builds the view tree and hands it to bind. bind
 * resolves each of the six required children by id, throws on the first one that is absent, and
 * wraps the views together with the root.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weltarex.wordpress.com.englishstudy.R;

public final class FragmentFlashcardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView backPanel;

  @NonNull
  public final ImageView btnSpeak;

  @NonNull
  public final CardView frontPanel;

  /**
   * Found by an id lookup in bind, unlike the root, which bind casts directly.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvWord;

  /**
   * Private; reached only from bind once all six lookups are non-null.
   */
  private FragmentFlashcardBinding(@NonNull RelativeLayout rootView, @NonNull CardView backPanel,
      @NonNull ImageView btnSpeak, @NonNull CardView frontPanel,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvMeaning, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.backPanel = backPanel;
    this.btnSpeak = btnSpeak;
    this.frontPanel = frontPanel;
    this.rootLayout = rootLayout;
    this.tvMeaning = tvMeaning;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it supplies layout params only. Attaching happens through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_flashcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashcardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the id before searching, so a break leaves id on the missing view. For
    // example, if backPanel and btnSpeak are found but frontPanel is absent, id is
    // R.id.frontPanel, and rootLayout and later views are not searched.
    missingId: {
      id = R.id.backPanel;
      CardView backPanel = ViewBindings.findChildViewById(rootView, id);
      if (backPanel == null) {
        break missingId;
      }

      id = R.id.btnSpeak;
      ImageView btnSpeak = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeak == null) {
        break missingId;
      }

      id = R.id.frontPanel;
      CardView frontPanel = ViewBindings.findChildViewById(rootView, id);
      if (frontPanel == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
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

      // The cast throws ClassCastException if the view handed to bind is not a RelativeLayout.
      return new FragmentFlashcardBinding((RelativeLayout) rootView, backPanel, btnSpeak,
          frontPanel, rootLayout, tvMeaning, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
