/*
 * Gives typed access to the dictionary screen's views from fragment_dictionary: the word input,
 * its action buttons, the result list, the not-found label and a web view for content. inflate
 * creates the layout and passes it to bind, and bind also accepts a hierarchy inflated elsewhere.
 * bind looks up each required view by id and throws on the first one missing, so a returned
 * instance has all fields non-null. Unlike the other fields, layoutContent is the root itself
 * rather than a child.
 */
package weltarex.wordpress.com.englishstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weltarex.wordpress.com.englishstudy.R;

public final class FragmentDictionaryBinding implements ViewBinding {
  /**
   * Same object as layoutContent; both come from casting the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final ImageButton btnSpeak;

  @NonNull
  public final ImageButton btnWordStudy;

  @NonNull
  public final ImageView imvSearch;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutWord;

  @NonNull
  public final RecyclerView rvDictionary;

  @NonNull
  public final TextView tvNotfound;

  @NonNull
  public final EditText txtWord;

  @NonNull
  public final WebView webContent;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private FragmentDictionaryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull ImageButton btnPrevious,
      @NonNull ImageButton btnSpeak, @NonNull ImageButton btnWordStudy,
      @NonNull ImageView imvSearch, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutWord, @NonNull RecyclerView rvDictionary,
      @NonNull TextView tvNotfound, @NonNull EditText txtWord, @NonNull WebView webContent) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnPrevious = btnPrevious;
    this.btnSpeak = btnSpeak;
    this.btnWordStudy = btnWordStudy;
    this.imvSearch = imvSearch;
    this.layoutContent = layoutContent;
    this.layoutWord = layoutWord;
    this.rvDictionary = rvDictionary;
    this.tvNotfound = tvNotfound;
    this.txtWord = txtWord;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only lends layout params. The
    // addView below attaches when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_dictionary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictionaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup. When a lookup returns null and breaks out, id still names
    // that view for the error message below. Lookups run in the listed order and stop at the first
    // miss.
    missingId: {
      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnSpeak;
      ImageButton btnSpeak = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeak == null) {
        break missingId;
      }

      id = R.id.btnWordStudy;
      ImageButton btnWordStudy = ViewBindings.findChildViewById(rootView, id);
      if (btnWordStudy == null) {
        break missingId;
      }

      id = R.id.imvSearch;
      ImageView imvSearch = ViewBindings.findChildViewById(rootView, id);
      if (imvSearch == null) {
        break missingId;
      }

      // No lookup here: layoutContent is the root view, so it needs no null check, but a root that
      // is not a LinearLayout throws ClassCastException.
      LinearLayout layoutContent = (LinearLayout) rootView;

      id = R.id.layoutWord;
      LinearLayout layoutWord = ViewBindings.findChildViewById(rootView, id);
      if (layoutWord == null) {
        break missingId;
      }

      id = R.id.rvDictionary;
      RecyclerView rvDictionary = ViewBindings.findChildViewById(rootView, id);
      if (rvDictionary == null) {
        break missingId;
      }

      id = R.id.tvNotfound;
      TextView tvNotfound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotfound == null) {
        break missingId;
      }

      id = R.id.txtWord;
      EditText txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      id = R.id.webContent;
      WebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      return new FragmentDictionaryBinding((LinearLayout) rootView, btnDelete, btnPrevious, btnSpeak,
          btnWordStudy, imvSearch, layoutContent, layoutWord, rvDictionary, tvNotfound, txtWord,
          webContent);
    }
    // Example: if txtWord is absent, the break leaves id as R.id.txtWord, and the exception
    // message gives txtWord's full resource name. Views after it, such as webContent, are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
