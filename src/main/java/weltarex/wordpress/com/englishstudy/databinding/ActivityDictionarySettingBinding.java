/*
 * Binds the dictionary settings layout, a RelativeLayout root containing a RecyclerView and a
 * nested toolbar, to typed fields. inflate builds the views from
 * R.layout.activity_dictionary_setting, and bind checks rvDictionary then toolbar, wrapping the
 * toolbar in AppToolbarBinding; if either is absent it throws a NullPointerException naming that
 * id.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weltarex.wordpress.com.englishstudy.R;

public final class ActivityDictionarySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvDictionary;

  @NonNull
  public final AppToolbarBinding toolbar;

  private ActivityDictionarySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvDictionary, @NonNull AppToolbarBinding toolbar) {
    this.rootView = rootView;
    this.rvDictionary = rvDictionary;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictionarySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictionarySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than parent; parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_dictionary_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictionarySettingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it identifies the missing view,
    // rvDictionary first if both are absent.
    missingId: {
      id = R.id.rvDictionary;
      RecyclerView rvDictionary = ViewBindings.findChildViewById(rootView, id);
      if (rvDictionary == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityDictionarySettingBinding((RelativeLayout) rootView, rvDictionary,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
