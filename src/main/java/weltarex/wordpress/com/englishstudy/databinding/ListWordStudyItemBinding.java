/*
 * Gives typed access to the list_word_study_item layout, a CardView root containing a more button,
 * a title block and two text views, tvDate and tvTotalWord. Inflation and binding of an existing
 * view both go through bind, which looks up each of the four children by ID. bind throws naming
 * the first absent one, so a returned binding always has all fields set.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weltarex.wordpress.com.englishstudy.R;

public final class ListWordStudyItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final RelativeLayout lTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotalWord;

  private ListWordStudyItemBinding(@NonNull CardView rootView, @NonNull ImageButton btnMore,
      @NonNull RelativeLayout lTitle, @NonNull TextView tvDate, @NonNull TextView tvTotalWord) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.lTitle = lTitle;
    this.tvDate = tvDate;
    this.tvTotalWord = tvTotalWord;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWordStudyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWordStudyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below rather than the inflater, so parent is used here
    // only for layout parameters and must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_word_study_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWordStudyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup; when a check breaks out, the code after the block reads
    // it to name the missing child, for example R.id.tvDate if only btnMore and lTitle were found.
    missingId: {
      id = R.id.btnMore;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.lTitle;
      RelativeLayout lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTotalWord;
      TextView tvTotalWord = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWord == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException.
      return new ListWordStudyItemBinding((CardView) rootView, btnMore, lTitle, tvDate, tvTotalWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
