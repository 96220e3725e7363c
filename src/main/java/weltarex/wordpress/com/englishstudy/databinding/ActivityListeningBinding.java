/*
 * Binds an inflated activity_listening tree to typed fields, with a DrawerLayout root that also
 * serves as the drawerLayout field. inflate produces the tree and calls bind. bind casts the root
 * and looks up the banner, both lists and the toolbar. It builds the binding only when each is
 * found, and otherwise throws NullPointerException with the absent id's name.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import weltarex.wordpress.com.englishstudy.R;

/**
 * Binds activity_listening: a DrawerLayout root (also exposed as drawerLayout) with the toolbar,
 * the unit list and the banner as content and the course list (rvMenu) as the drawer.
 */
public final class ActivityListeningBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  /**
   * Same instance as the root, so getRoot() and drawerLayout refer to one view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * rvMenu and rvUnit share the RecyclerView type; only their ids tell them apart during bind.
   */
  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final AppToolbarBinding toolbar;

  private ActivityListeningBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView rvMenu,
      @NonNull RecyclerView rvUnit, @NonNull AppToolbarBinding toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.drawerLayout = drawerLayout;
    this.rvMenu = rvMenu;
    this.rvUnit = rvUnit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_listening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListeningBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id holding the most recent lookup, which is the one that failed. Lookups
    // run adView, rvMenu, rvUnit, toolbar, so a tree lacking both rvUnit and toolbar is reported
    // as lacking rvUnit.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The cast comes after the adView check. A missing adView is therefore reported before a
      // root of the wrong type would fail with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rvUnit;
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      return new ActivityListeningBinding((DrawerLayout) rootView, adView, drawerLayout, rvMenu,
          rvUnit, binding_toolbar);
    }
    // getResourceName yields the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
