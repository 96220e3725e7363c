/*
 * Binds an inflated activity_news tree, whose root must be a DrawerLayout, to typed fields for the
 * two lists, the progress bar and the toolbar's binding. bind starts with the root cast, then
 * looks up lstMain, lstMenu, pBar and toolbar in that order. It throws NullPointerException naming
 * the first absent one.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weltarex.wordpress.com.englishstudy.R;

/**
 * Binds activity_news: a DrawerLayout root (also exposed as drawerLayout) with the toolbar, the
 * article list and its loading bar as content and the news groups as the drawer.
 */
public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The root itself, stored again under this name; it needs no lookup and is never reported
   * missing.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * lstMain and lstMenu share the RecyclerView type, so only their ids keep them apart; swapping
   * the ids in the layout would not be caught.
   */
  @NonNull
  public final RecyclerView lstMain;

  @NonNull
  public final RecyclerView lstMenu;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final AppToolbarBinding toolbar;

  private ActivityNewsBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull RecyclerView lstMain, @NonNull RecyclerView lstMenu, @NonNull ProgressBar pBar,
      @NonNull AppToolbarBinding toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.lstMain = lstMain;
    this.lstMenu = lstMenu;
    this.pBar = pBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a DrawerLayout throws
      // ClassCastException even when every required id is present.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // From here each lookup sets id first, leaving it on the failed view after a break. A tree
      // lacking both pBar and toolbar reports pBar.
      id = R.id.lstMain;
      RecyclerView lstMain = ViewBindings.findChildViewById(rootView, id);
      if (lstMain == null) {
        break missingId;
      }

      id = R.id.lstMenu;
      RecyclerView lstMenu = ViewBindings.findChildViewById(rootView, id);
      if (lstMenu == null) {
        break missingId;
      }

      id = R.id.pBar;
      ProgressBar pBar = ViewBindings.findChildViewById(rootView, id);
      if (pBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      return new ActivityNewsBinding((DrawerLayout) rootView, drawerLayout, lstMain, lstMenu, pBar,
          binding_toolbar);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
