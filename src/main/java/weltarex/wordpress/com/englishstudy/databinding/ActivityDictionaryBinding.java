/*
 * Binds the dictionary screen layout, whose root is a DrawerLayout, to typed fields for the ad
 * banner, the drawer, a FrameLayout named main and a nested toolbar. inflate creates the views
 * from R.layout.activity_dictionary, and bind resolves the children, throwing a
 * NullPointerException that names the first id it could not find.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import weltarex.wordpress.com.englishstudy.R;

public final class ActivityDictionaryBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  /**
   * Refers to the same object as rootView, so getRoot and drawerLayout are interchangeable.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final AppToolbarBinding toolbar;

  private ActivityDictionaryBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout main,
      @NonNull AppToolbarBinding toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.drawerLayout = drawerLayout;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the DrawerLayout itself; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_dictionary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictionaryBinding bind(@NonNull View rootView) {
    int id;
    // Only adView, main and toolbar are searched; the drawer comes from the root without a lookup,
    // so it can never be the id reported as missing.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The root view itself is the drawer layout
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main;
      FrameLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      return new ActivityDictionaryBinding((DrawerLayout) rootView, adView, drawerLayout, main,
          binding_toolbar);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
