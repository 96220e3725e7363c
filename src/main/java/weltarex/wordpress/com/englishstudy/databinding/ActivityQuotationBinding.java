/*
 * Binds the quotation screen, whose root is a DrawerLayout holding a content area with a main
 * list, a menu list, an AdView and a toolbar. The view tree comes either from inflating
 * R.layout.activity_quotation or from a root passed to bind, which resolves every view by id
 * before it builds the object. If any id is absent, bind throws with that id's resource name.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import weltarex.wordpress.com.englishstudy.R;

public final class ActivityQuotationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  /**
   * The same object as rootView and the value returned by getRoot; it is taken from the root
   * itself and not looked up by id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RecyclerView lstMain;

  @NonNull
  public final RecyclerView lstMenu;

  @NonNull
  public final AppToolbarBinding toolbar;

  private ActivityQuotationBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull DrawerLayout drawerLayout, @NonNull RelativeLayout layoutContent,
      @NonNull RecyclerView lstMain, @NonNull RecyclerView lstMenu,
      @NonNull AppToolbarBinding toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.drawerLayout = drawerLayout;
    this.layoutContent = layoutContent;
    this.lstMain = lstMain;
    this.lstMenu = lstMenu;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the inflater returns the DrawerLayout root; a non-null parent
    // is needed only when attachToParent is true, for the addView call.
    View root = inflater.inflate(R.layout.activity_quotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuotationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the layout's root is not a
      // DrawerLayout; the second cast in the constructor call below repeats this one.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.layoutContent;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any failure inside AppToolbarBinding.bind leaves this method directly instead of going
      // through the missing-id message below.
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      return new ActivityQuotationBinding((DrawerLayout) rootView, adView, drawerLayout,
          layoutContent, lstMain, lstMenu, binding_toolbar);
    }
    // Only a break reaches this point, so id is the lookup that returned null, and its resource
    // name is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
