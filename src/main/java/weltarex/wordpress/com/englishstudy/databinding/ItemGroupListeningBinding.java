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
 * Holds the icon and title of an item_group_listening header row; bind fails unless both are
 * present.
 */
public final class ItemGroupListeningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tv;

  private ItemGroupListeningBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.img = img;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupListeningBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes in XML are ignored. The three-argument form,
    // given the parent with false, keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent only triggers the explicit addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_group_listening, parent, false);
    if (attachToParent) {
      // For RecyclerView rows pass false: the RecyclerView adds the row itself, and adding it here
      // as well fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupListeningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // img is looked up before tv, so with both absent the error names img.
    missingId: {
      id = R.id.img;
      // Assigning to ImageView throws ClassCastException if the view with this id is of another
      // type.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      // The search covers all descendants of the root but not the root itself.
      if (img == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemGroupListeningBinding((LinearLayout) rootView, img, tv);
    }
    // Here id is img or tv, whichever lookup failed first. The message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
