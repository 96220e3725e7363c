/*
 * Gives typed access to the views of the item_quotation_sliding layout. Both inflate overloads end
 * in bind, which looks up each required child by ID and throws if any is absent, so a returned
 * binding never holds a null view field; lMain and the root are the same view.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weltarex.wordpress.com.englishstudy.R;

public final class ItemQuotationSlidingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imgIcon;

  @NonNull
  public final RelativeLayout lMain;

  @NonNull
  public final TextView tvMenu;

  private ItemQuotationSlidingBinding(@NonNull RelativeLayout rootView, @NonNull TextView imgIcon,
      @NonNull RelativeLayout lMain, @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.lMain = lMain;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuotationSlidingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuotationSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout parameters;
    // when attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_quotation_sliding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuotationSlidingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID of the latest lookup, so breaking out leaves it naming the first child that
    // was missing.
    missingId: {
      id = R.id.imgIcon;
      TextView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root, which stands for lMain,
      // is cast rather than looked up; a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout lMain = (RelativeLayout) rootView;

      id = R.id.tvMenu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      return new ItemQuotationSlidingBinding((RelativeLayout) rootView, imgIcon, lMain, tvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
