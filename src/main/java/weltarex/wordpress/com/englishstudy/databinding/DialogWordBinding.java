/*
 * Holds typed references to the views of the dialog_word layout, so callers can reach its buttons,
 * labels and two text inputs without repeated lookups. A caller either inflates the layout through
 * inflate, which ends in bind, or hands an already inflated root straight to bind. bind resolves
 * each required child by id and stops at the first one it cannot find. As a result, every instance
 * it returns has all fields non-null. The instance holds only references to views that belong to
 * the view hierarchy.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weltarex.wordpress.com.englishstudy.R;

public final class DialogWordBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. bind casts the passed view to
   * RelativeLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnAddSubject;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout lContent;

  @NonNull
  public final RelativeLayout lFunctions;

  @NonNull
  public final LinearLayout lKhmer;

  @NonNull
  public final RelativeLayout lSubject;

  @NonNull
  public final LinearLayout lViet;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText txtKhmer;

  @NonNull
  public final EditText txtViet;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * every field is final and set once here.
   */
  private DialogWordBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnAddSubject,
      @NonNull TextView btnYes, @NonNull View divider, @NonNull LinearLayout lContent,
      @NonNull RelativeLayout lFunctions, @NonNull LinearLayout lKhmer,
      @NonNull RelativeLayout lSubject, @NonNull LinearLayout lViet, @NonNull TextView tvMessage,
      @NonNull TextView tvSubject, @NonNull TextView tvTitle, @NonNull EditText txtKhmer,
      @NonNull EditText txtViet) {
    this.rootView = rootView;
    this.btnAddSubject = btnAddSubject;
    this.btnYes = btnYes;
    this.divider = divider;
    this.lContent = lContent;
    this.lFunctions = lFunctions;
    this.lKhmer = lKhmer;
    this.lSubject = lSubject;
    this.lViet = lViet;
    this.tvMessage = tvMessage;
    this.tvSubject = tvSubject;
    this.tvTitle = tvTitle;
    this.txtKhmer = txtKhmer;
    this.txtViet = txtViet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout params. Attaching is done
    // by the addView below, which needs a non-null parent when attachToParent is true, or a
    // NullPointerException follows.
    View root = inflater.inflate(R.layout.dialog_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, and a null result breaks out of this block, so afterwards id
    // names the first missing view. Views are checked in the fixed order below, and any after the
    // missing one are never searched.
    missingId: {
      id = R.id.btnAddSubject;
      ImageButton btnAddSubject = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSubject == null) {
        break missingId;
      }

      id = R.id.btnYes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lContent;
      LinearLayout lContent = ViewBindings.findChildViewById(rootView, id);
      if (lContent == null) {
        break missingId;
      }

      id = R.id.lFunctions;
      RelativeLayout lFunctions = ViewBindings.findChildViewById(rootView, id);
      if (lFunctions == null) {
        break missingId;
      }

      id = R.id.lKhmer;
      LinearLayout lKhmer = ViewBindings.findChildViewById(rootView, id);
      if (lKhmer == null) {
        break missingId;
      }

      id = R.id.lSubject;
      RelativeLayout lSubject = ViewBindings.findChildViewById(rootView, id);
      if (lSubject == null) {
        break missingId;
      }

      id = R.id.lViet;
      LinearLayout lViet = ViewBindings.findChildViewById(rootView, id);
      if (lViet == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtKhmer;
      EditText txtKhmer = ViewBindings.findChildViewById(rootView, id);
      if (txtKhmer == null) {
        break missingId;
      }

      id = R.id.txtViet;
      EditText txtViet = ViewBindings.findChildViewById(rootView, id);
      if (txtViet == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new DialogWordBinding((RelativeLayout) rootView, btnAddSubject, btnYes, divider,
          lContent, lFunctions, lKhmer, lSubject, lViet, tvMessage, tvSubject, tvTitle, txtKhmer,
          txtViet);
    }
    // Example: if btnAddSubject is found but btnYes is not, id still holds R.id.btnYes, so the
    // message ends with btnYes's full resource name in the package:id/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
