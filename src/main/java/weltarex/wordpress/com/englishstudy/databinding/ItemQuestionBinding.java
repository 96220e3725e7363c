/*
 * Wraps an inflated item_question row and finds its six required children by id, so callers reach
 * the question views through typed fields instead of repeated lookups. Both inflate overloads end
 * in bind, which checks each id in turn and either builds the binding or throws, naming the first
 * view it could not find. getRoot returns the root LinearLayout for attaching the row to a list or
 * parent.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weltarex.wordpress.com.englishstudy.R;

/**
 * Holds the question text and the four answer radio buttons of item_question with their group;
 * bind fails unless every one is present.
 */
public final class ItemQuestionBinding implements ViewBinding {
  /**
   * The same object given to bind, kept after the cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radA;

  @NonNull
  public final RadioButton radB;

  @NonNull
  public final RadioButton radC;

  @NonNull
  public final RadioButton radD;

  /**
   * Found by its own id under the root; bind does not check that radA to radD are children of this
   * group.
   */
  @NonNull
  public final RadioGroup radGroup;

  @NonNull
  public final TextView tvQuestion;

  private ItemQuestionBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radA,
      @NonNull RadioButton radB, @NonNull RadioButton radC, @NonNull RadioButton radD,
      @NonNull RadioGroup radGroup, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.radA = radA;
    this.radB = radB;
    this.radC = radC;
    this.radD = radD;
    this.radGroup = radGroup;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the layout's own root; a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order from radA to tvQuestion, and the first null leaves the block with
    // id still naming that view; with radC and tvQuestion both absent, the message names radC.
    missingId: {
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

      id = R.id.radGroup;
      RadioGroup radGroup = ViewBindings.findChildViewById(rootView, id);
      if (radGroup == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even after all six
      // lookups succeeded.
      return new ItemQuestionBinding((LinearLayout) rootView, radA, radB, radC, radD, radGroup,
          tvQuestion);
    }
    // Turns the numeric id into its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
