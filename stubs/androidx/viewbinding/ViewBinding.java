// Stand-in for androidx.viewbinding (not served here): the interface the hand-written bindings implement.
package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

/** A binding of a layout's views; the root is the inflated layout's top view. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
