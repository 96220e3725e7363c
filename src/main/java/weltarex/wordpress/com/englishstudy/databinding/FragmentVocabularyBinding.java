/*
 * Binds the fragment_vocabulary layout: a RelativeLayout root with a flashcard TextView and the
 * vocabulary RecyclerView. inflate builds the tree and delegates to bind. bind requires both
 * children and throws on the first one it cannot find.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weltarex.wordpress.com.englishstudy.R;

public final class FragmentVocabularyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnFlashCard;

  @NonNull
  public final RecyclerView rvVocabulary;

  private FragmentVocabularyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnFlashCard, @NonNull RecyclerView rvVocabulary) {
    this.rootView = rootView;
    this.btnFlashCard = btnFlashCard;
    this.rvVocabulary = rvVocabulary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVocabularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at inflation. The explicit addView attaches the view
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vocabulary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVocabularyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order, btnFlashCard then rvVocabulary, and id is set before each, so a break
    // leaves id on the missing one. If btnFlashCard is missing, rvVocabulary is never searched.
    missingId: {
      id = R.id.btnFlashCard;
      TextView btnFlashCard = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashCard == null) {
        break missingId;
      }

      id = R.id.rvVocabulary;
      RecyclerView rvVocabulary = ViewBindings.findChildViewById(rootView, id);
      if (rvVocabulary == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new FragmentVocabularyBinding((RelativeLayout) rootView, btnFlashCard, rvVocabulary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
