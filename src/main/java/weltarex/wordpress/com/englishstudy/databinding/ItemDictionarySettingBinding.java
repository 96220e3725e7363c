package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weltarex.wordpress.com.englishstudy.R;

/**
 * Holds typed references to the views of the item_dictionary_setting layout: the select check box,
 * the download/delete button and three text fields.
 */
public final class ItemDictionarySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnDownload;

  @NonNull
  public final CheckBox chkSelectItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvWordCount;

  private ItemDictionarySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnDownload, @NonNull CheckBox chkSelectItem, @NonNull TextView tvName,
      @NonNull TextView tvSize, @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.chkSelectItem = chkSelectItem;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictionarySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes in XML are ignored. The three-argument form,
    // given the list as parent with false, keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictionarySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's own root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_dictionary_setting, parent, false);
    // For RecyclerView rows pass false: the RecyclerView adds the row itself, and adding it here
    // as well fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictionarySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id naming the first missing view.
    missingId: {
      // Lookups go btnDownload, chkSelectItem, tvName, tvSize, tvWordCount. With several views
      // missing, only the first is reported.
      id = R.id.btnDownload;
      // Assigning to ImageButton throws ClassCastException if the view with this id is of another
      // type.
      ImageButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.chkSelectItem;
      // A CheckBox is required. A plain view with this id throws ClassCastException here.
      CheckBox chkSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (chkSelectItem == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemDictionarySettingBinding((RelativeLayout) rootView, btnDownload, chkSelectItem,
          tvName, tvSize, tvWordCount);
    }
    // The message carries the resource name of the missing id, for example one ending in
    // id/tvSize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
