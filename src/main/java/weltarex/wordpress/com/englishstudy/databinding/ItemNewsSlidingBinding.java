package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weltarex.wordpress.com.englishstudy.R;

/**
 * Holds the tvMenu of item_news_sliding; bind fails rather than producing a binding without it.
 */
public final class ItemNewsSlidingBinding implements ViewBinding {
  /**
   * Always the view handed to bind, cast to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMenu;

  /**
   * Private; bind is the only place that builds one, after tvMenu was found.
   */
  private ItemNewsSlidingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsSlidingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the parent-dependent addView below is never reached on
    // this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent only triggers the explicit addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_news_sliding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsSlidingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When tvMenu is not found, control leaves this block and the code after it reports the id.
    missingId: {
      id = R.id.tvMenu;
      // Only one required child, so a null here is the only way to reach the throw.
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemNewsSlidingBinding((LinearLayout) rootView, tvMenu);
    }
    // id can only be R.id.tvMenu at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
