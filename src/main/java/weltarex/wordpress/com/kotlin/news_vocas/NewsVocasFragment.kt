/*
 * Displays one NewsVoca as an HTML page in a WebView. newInstance stores the item in the arguments
 * Bundle under KEY, and onViewCreated reads it back and builds the page from its title, content,
 * link and source.
 */
package weltarex.wordpress.com.kotlin.news_vocas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import weltarex.wordpress.com.englishstudy.BaseFragment
import weltarex.wordpress.com.englishstudy.databinding.FragmentNewsVocasBinding

 class NewsVocasFragment : BaseFragment() {
    private var binding: FragmentNewsVocasBinding? = null

    private var news: NewsVoca? = null

    companion object {
        const val KEY = "news"

        fun newInstance(
            news: NewsVoca?
        ) =
            NewsVocasFragment()
                .apply {
                    arguments = Bundle().apply {
                        putParcelable(KEY, news)
                    }
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNewsVocasBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The item is read from the arguments, which Android restores when it recreates the
        // fragment, so the page can be rebuilt after recreation.
        news = arguments?.getParcelable(KEY)
        val title = news?.title
        val content = news?.content
        val link = news?.link
        val source = "<p><b>$title</b></p>" +
                "$content<p><a href='$link'>From ${news?.source}</a></p>"
        // With a null base URL, the built string is rendered as a standalone page of type
        // text/html in utf-8.
        binding?.webView?.loadDataWithBaseURL(null, source, "text/html", "utf-8", null)
    }

}
