/*
 * Gives typed access to the item_radio_station layout, a CardView root holding an avatar ImageView
 * and a name TextView. Callers inflate it, optionally attaching it to a parent, or bind an
 * existing view; either way, bind resolves both children by ID before any binding is built.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weltarex.wordpress.com.englishstudy.R;

public final class ItemRadioStationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imvAvatar;

  @NonNull
  public final TextView tvName;

  private ItemRadioStationBinding(@NonNull CardView rootView, @NonNull ImageView imvAvatar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imvAvatar = imvAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters; the explicit
    // addView that follows is the only attach step.
    View root = inflater.inflate(R.layout.item_radio_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioStationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked in order, avatar then name; the first null breaks out with id still set
    // to that child's ID.
    missingId: {
      id = R.id.imvAvatar;
      ImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CardView.
      return new ItemRadioStationBinding((CardView) rootView, imvAvatar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
