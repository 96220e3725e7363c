/*
 * Binds activity_word_everyday, resolving two buttons, a RecyclerView and the included toolbar
 * from an inflated tree. inflate only builds the views; bind does all the lookups. bind either
 * returns every reference non-null or throws, naming the first absent id. The checks run in the
 * order btnFlashcard, btnMatching, rvWord, toolbar.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weltarex.wordpress.com.englishstudy.R;

/**
 * Binds activity_word_everyday: the words of a lesson and the buttons that open its flashcards
 * and matching quiz.
 */
public final class ActivityWordEverydayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFlashcard;

  @NonNull
  public final Button btnMatching;

  @NonNull
  public final RecyclerView rvWord;

  @NonNull
  public final AppToolbarBinding toolbar;

  private ActivityWordEverydayBinding(@NonNull LinearLayout rootView, @NonNull Button btnFlashcard,
      @NonNull Button btnMatching, @NonNull RecyclerView rvWord,
      @NonNull AppToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnFlashcard = btnFlashcard;
    this.btnMatching = btnMatching;
    this.rvWord = rvWord;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordEverydayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and is left for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordEverydayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because false is passed; the optional addView afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_word_everyday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordEverydayBinding bind(@NonNull View rootView) {
    int id;
    // When all four views are present, the block returns. If rvWord is missing while both buttons
    // exist, control falls out of the block with id equal to R.id.rvWord.
    missingId: {
      id = R.id.btnFlashcard;
      Button btnFlashcard = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashcard == null) {
        break missingId;
      }

      id = R.id.btnMatching;
      Button btnMatching = ViewBindings.findChildViewById(rootView, id);
      if (btnMatching == null) {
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
      // A failure inside this nested bind raises an exception naming toolbar_view, not toolbar.
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ActivityWordEverydayBinding((LinearLayout) rootView, btnFlashcard, btnMatching,
          rvWord, binding_toolbar);
    }
    // getResourceName turns the stored id into a "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
