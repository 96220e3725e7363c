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
 * Holds typed references to the views of the item_pronunciation_word layout; rlParent and rootView
 * are the same object.
 */
public final class ItemPronunciationWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  /**
   * Same object as the root, so changes made through rlParent and through getRoot affect one view.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvWord;

  /**
   * Private; bind passes the root twice, as rootView and as rlParent.
   */
  private ItemPronunciationWordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull RelativeLayout rlParent, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.rlParent = rlParent;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPronunciationWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPronunciationWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done below so bind gets the inflated root.
    View root = inflater.inflate(R.layout.item_pronunciation_word, parent, false);
    // The one-argument inflate passes a null parent together with false, so this addView is never
    // reached with null on that path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPronunciationWordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break leaves it naming the first missing child.
    missingId: {
      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // rlParent is the root itself, taken by cast instead of lookup; a non-RelativeLayout root
      // throws ClassCastException here, after btnDelete was already found.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // This second cast cannot fail, because the same cast already succeeded above.
      return new ItemPronunciationWordBinding((RelativeLayout) rootView, btnDelete, rlParent,
          tvWord);
    }
    // Only btnDelete or tvWord can be named here; rlParent never causes a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
