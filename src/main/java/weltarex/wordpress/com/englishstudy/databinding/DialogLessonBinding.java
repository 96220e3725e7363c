package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weltarex.wordpress.com.englishstudy.R;

/**
 * Holds the title, lesson name field and confirm button of dialog_lesson; bind throws rather than
 * building a binding with a missing view.
 */
public final class DialogLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is the only editable view in the dialog. The others are TextViews.
   */
  @NonNull
  public final EditText txtWord;

  private DialogLessonBinding(@NonNull LinearLayout rootView, @NonNull TextView btnYes,
      @NonNull TextView tvTitle, @NonNull EditText txtWord) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.tvTitle = tvTitle;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the dialog's root in XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; if attachToParent is true the root is added afterwards and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLessonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block with id set to the missing identifier.
    missingId: {
      // Lookups go btnYes, tvTitle, txtWord. With several views missing, only the first in this
      // order is reported.
      id = R.id.btnYes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtWord;
      // Assigning to EditText throws ClassCastException if the view with this id is a plain
      // TextView or another type.
      EditText txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new DialogLessonBinding((LinearLayout) rootView, btnYes, tvTitle, txtWord);
    }
    // The message carries the resource name of the missing id, for example one ending in
    // id/txtWord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
