/*
 * Shows one image inside a WebView. newInstance stores the image reference in the arguments bundle
 * under KEY, onViewCreated reads it back, and loadDetailContent wraps it in a small HTML page. The
 * view binding exists only between onCreateView and onDestroyView, so every use of it goes through
 * safe calls.
 */
package weltarex.wordpress.com.kotlin.listening

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import weltarex.wordpress.com.englishstudy.databinding.FragmentListeningBinding

class ListeningFragment : Fragment() {
    private var binding: FragmentListeningBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentListeningBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set before loadDetailContent runs so that it applies to the page that is then
        // loaded.
        binding?.webContent?.settings?.allowFileAccess = true
        val content = arguments?.getString(KEY)
        loadDetailContent(binding?.webContent, content)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment instance
        // itself stays alive.
        binding = null
    }

    private fun loadDetailContent(webView: WebView?, content: String?) {
        // The style rule keeps the image no wider than the WebView, and the auto height keeps its
        // aspect ratio.
        val encodedHtml =
            "<style>img{display: inline;height: auto;max-width: 100%;}</style>" +
                    "<html><body><img src=' $content'/></body></html>"
        // The HTML is passed in as a string with no base or history URL, so nothing is fetched for
        // the page itself.
        webView?.loadDataWithBaseURL(null, encodedHtml, "text/html", "utf-8", null)
    }

    companion object {
        const val KEY = "keyid"

        fun newInstance(content: String?): ListeningFragment {
            val fragment = ListeningFragment()
            val bundle = Bundle()
            bundle.putString(KEY, content)
            fragment.arguments = bundle
            return fragment
        }
    }
}
