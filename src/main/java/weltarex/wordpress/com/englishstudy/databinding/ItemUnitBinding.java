/*
 * Gives typed access to the item_unit layout: a RelativeLayout root, also exposed as lMain,
 * holding a download button, an order label and a unit title. The inflate overloads create the
 * view and pass it to bind. bind finds the three children by ID in order and, before any binding
 * is built, throws naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weltarex.wordpress.com.englishstudy.R;

public final class ItemUnitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnDownload;

  @NonNull
  public final RelativeLayout lMain;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvUnitTitle;

  private ItemUnitBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnDownload,
      @NonNull RelativeLayout lMain, @NonNull TextView tvOrder, @NonNull TextView tvUnitTitle) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.lMain = lMain;
    this.tvOrder = tvOrder;
    this.tvUnitTitle = tvUnitTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, and parent only shapes layout parameters; the addView below is
    // skipped unless attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return, leaving id set to the child just
    // searched for.
    missingId: {
      id = R.id.btnDownload;
      ImageButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // findChildViewById searches only children and never the root, so the root is cast to give
      // lMain instead.
      RelativeLayout lMain = (RelativeLayout) rootView;

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvUnitTitle;
      TextView tvUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTitle == null) {
        break missingId;
      }

      return new ItemUnitBinding((RelativeLayout) rootView, btnDownload, lMain, tvOrder, tvUnitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
