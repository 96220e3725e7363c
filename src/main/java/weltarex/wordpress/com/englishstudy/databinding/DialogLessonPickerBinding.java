package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weltarex.wordpress.com.englishstudy.R;

/**
 * Holds the lsSubject list of dialog_lesson_picker; bind fails rather than producing a binding
 * without it.
 */
public final class DialogLessonPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lsSubject;

  private DialogLessonPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lsSubject) {
    this.rootView = rootView;
    this.lsSubject = lsSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLessonPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the dialog's root in XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLessonPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; if attachToParent is true the root is added afterwards and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_lesson_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLessonPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When lsSubject is not found, control leaves this block and the code after it reports the id.
    missingId: {
      id = R.id.lsSubject;
      // Assigning to RecyclerView throws ClassCastException if the view with this id is of another
      // type. The search also skips the root itself.
      RecyclerView lsSubject = ViewBindings.findChildViewById(rootView, id);
      if (lsSubject == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new DialogLessonPickerBinding((LinearLayout) rootView, lsSubject);
    }
    // Only lsSubject can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
