// Stand-in for KProgressHUD (not served here): a plain Dialog with a spinning ProgressBar and a text label.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * Modal progress indicator: a dark box with an indeterminate spinner and a white label. The
 * setters return this for chaining; show() and dismiss() do nothing when already in that state.
 */
public final class KProgressHUD {
  /** Look of the indicator; only the spinner exists. */
  public enum Style {
    SPIN_INDETERMINATE
  }

  private final Dialog dialog;
  private final TextView label;

  private KProgressHUD(Context context) {
    dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    LinearLayout box = new LinearLayout(context);
    box.setOrientation(LinearLayout.VERTICAL);
    box.setGravity(Gravity.CENTER);
    int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
    box.setPadding(padding, padding, padding, padding);
    // Square corners; KProgressHUD's box has rounded ones.
    box.setBackgroundColor(Color.parseColor("#CC333333"));
    box.addView(new ProgressBar(context));
    label = new TextView(context);
    label.setTextColor(Color.WHITE);
    label.setGravity(Gravity.CENTER);
    box.addView(label);
    dialog.setContentView(box);
    Window window = dialog.getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
  }

  @NonNull
  public static KProgressHUD create(@NonNull Context context) {
    return new KProgressHUD(context);
  }

  /** Only SPIN_INDETERMINATE exists, which is the look already built. */
  @NonNull
  public KProgressHUD setStyle(@NonNull Style style) {
    return this;
  }

  @NonNull
  public KProgressHUD setLabel(String text) {
    // A null label keeps an empty TextView; KProgressHUD hides it.
    label.setText(text);
    return this;
  }

  @NonNull
  public KProgressHUD setCancellable(boolean cancellable) {
    dialog.setCancelable(cancellable);
    return this;
  }

  /** Accepted and ignored: the ProgressBar spins at its own speed. */
  @NonNull
  public KProgressHUD setAnimationSpeed(int scale) {
    return this;
  }

  /** Dims the screen behind the box by the given amount (0 to 1). */
  @NonNull
  public KProgressHUD setDimAmount(float dimAmount) {
    Window window = dialog.getWindow();
    if (window != null) {
      window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      window.setDimAmount(dimAmount);
    }
    return this;
  }

  @NonNull
  public KProgressHUD show() {
    if (!dialog.isShowing()) {
      dialog.show();
    }
    return this;
  }

  public void dismiss() {
    if (dialog.isShowing()) {
      dialog.dismiss();
    }
  }
}
