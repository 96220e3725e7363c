/*
 * Gives typed access to the item_result layout: a LinearLayout root with a feedback button, an
 * info block, a divider view, a text view, a RadioGroup and four RadioButtons. Both inflate
 * overloads hand the new view to bind, which resolves the nine children one after another. It
 * either returns a binding with every field set or throws naming the first absent ID. The radio
 * buttons and their group are found separately from the root, so each field is reachable directly
 * without walking the group.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weltarex.wordpress.com.englishstudy.R;

public final class ItemResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnFeedback;

  @NonNull
  public final RelativeLayout lInfo;

  @NonNull
  public final View line;

  @NonNull
  public final RadioButton radA;

  @NonNull
  public final RadioButton radB;

  @NonNull
  public final RadioButton radC;

  @NonNull
  public final RadioButton radD;

  @NonNull
  public final RadioGroup radGroup;

  @NonNull
  public final TextView tvContent;

  private ItemResultBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnFeedback,
      @NonNull RelativeLayout lInfo, @NonNull View line, @NonNull RadioButton radA,
      @NonNull RadioButton radB, @NonNull RadioButton radC, @NonNull RadioButton radD,
      @NonNull RadioGroup radGroup, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.lInfo = lInfo;
    this.line = line;
    this.radA = radA;
    this.radB = radB;
    this.radC = radC;
    this.radD = radD;
    this.radGroup = radGroup;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater uses parent, which may be null, only for layout
    // parameters; the view is added to parent afterwards only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.item_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its ID into id before searching, so when a check breaks out of this
    // block, id names the child that was missing; for example, a layout without radC leaves id
    // equal to R.id.radC even though radA and radB were found.
    missingId: {
      id = R.id.btnFeedback;
      ImageButton btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.lInfo;
      RelativeLayout lInfo = ViewBindings.findChildViewById(rootView, id);
      if (lInfo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.radA;
      RadioButton radA = ViewBindings.findChildViewById(rootView, id);
      if (radA == null) {
        break missingId;
      }

      id = R.id.radB;
      RadioButton radB = ViewBindings.findChildViewById(rootView, id);
      if (radB == null) {
        break missingId;
      }

      id = R.id.radC;
      RadioButton radC = ViewBindings.findChildViewById(rootView, id);
      if (radC == null) {
        break missingId;
      }

      id = R.id.radD;
      RadioButton radD = ViewBindings.findChildViewById(rootView, id);
      if (radD == null) {
        break missingId;
      }

      // The group is looked up from the root after its buttons, so the buttons are matched by
      // their own IDs rather than through radGroup.
      id = R.id.radGroup;
      RadioGroup radGroup = ViewBindings.findChildViewById(rootView, id);
      if (radGroup == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new ItemResultBinding((LinearLayout) rootView, btnFeedback, lInfo, line, radA, radB,
          radC, radD, radGroup, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
