/*
 * Gives typed access to the item_vocabulary_news layout, a CardView root holding btnSpeak and the
 * text views tvWord, tvIpa, tvMeaning and tvExample. Both inflate overloads funnel into bind,
 * which resolves the five children in a fixed order. If one is absent, bind throws a
 * NullPointerException whose message carries that child's resource name, so no partial binding is
 * ever returned.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weltarex.wordpress.com.englishstudy.R;

public final class ItemVocabularyNewsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnSpeak;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvIpa;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvWord;

  private ItemVocabularyNewsBinding(@NonNull CardView rootView, @NonNull ImageButton btnSpeak,
      @NonNull TextView tvExample, @NonNull TextView tvIpa, @NonNull TextView tvMeaning,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.btnSpeak = btnSpeak;
    this.tvExample = tvExample;
    this.tvIpa = tvIpa;
    this.tvMeaning = tvMeaning;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVocabularyNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVocabularyNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the view is added to parent separately, so a
    // null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_vocabulary_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVocabularyNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run btnSpeak, tvExample, tvIpa, tvMeaning, then tvWord; the first null breaks out
    // with id set to that child, so a layout missing both tvIpa and tvWord reports only tvIpa.
    missingId: {
      id = R.id.btnSpeak;
      ImageButton btnSpeak = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeak == null) {
        break missingId;
      }

      id = R.id.tvExample;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tvIpa;
      TextView tvIpa = ViewBindings.findChildViewById(rootView, id);
      if (tvIpa == null) {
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

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemVocabularyNewsBinding((CardView) rootView, btnSpeak, tvExample, tvIpa,
          tvMeaning, tvWord);
    }
    // getResourceName maps id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
