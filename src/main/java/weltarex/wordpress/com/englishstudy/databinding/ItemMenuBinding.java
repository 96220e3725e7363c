package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weltarex.wordpress.com.englishstudy.R;

/**
 * Holds the icon and label of an item_menu cell; bind fails unless both are present.
 */
public final class ItemMenuBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; getRoot narrows the ViewBinding
   * return type to match.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvIcon;

  @NonNull
  public final TextView tvMenuText;

  /**
   * Private so a binding exists only once both child views have been found.
   */
  private ItemMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvIcon,
      @NonNull TextView tvMenuText) {
    this.rootView = rootView;
    this.imvIcon = imvIcon;
    this.tvMenuText = tvMenuText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here; the caller adds the returned root wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent only triggers the explicit addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // imvIcon is looked up before tvMenuText, so with both absent the error names imvIcon.
    missingId: {
      id = R.id.imvIcon;
      // A null result here, not an exception, is what sends control to the error report below.
      ImageView imvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.tvMenuText;
      TextView tvMenuText = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemMenuBinding((LinearLayout) rootView, imvIcon, tvMenuText);
    }
    // Resolves the failed ID to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
