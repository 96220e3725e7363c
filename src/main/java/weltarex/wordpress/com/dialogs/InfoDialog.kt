/*
 * Shows a title and an HTML message with a single button that closes it. newInstance stores both
 * strings as arguments; onViewCreated renders the message from HTML, then runs Linkify for phone
 * numbers, web and email addresses and map addresses, and restores the message's own links
 * afterward.
 */
package weltarex.wordpress.com.dialogs

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import weltarex.wordpress.com.englishstudy.databinding.DialogInfoBinding

class InfoDialog : BaseDialog() {

    private var binding: DialogInfoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogInfoBinding.inflate(layoutInflater, container, false)
        binding?.btnYes?.setOnClickListener {
            dismiss()
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            binding?.tvTitle?.text = arguments?.getString("title")
            // Html.fromHtml turns the message's markup into spans, giving the styled text that the
            // anchor lookup below reads.
            binding?.tvMessage?.text = Html.fromHtml(arguments?.getString("message"))

            // Runs after setting the HTML text, since it scans the current text for links; the !!
            // fails if the binding was not inflated. Linkify drops the message's own anchors, so
            // they are kept here and put back, clickable, after it.
            val anchors = (binding?.tvMessage?.text as Spanned).let { text ->
                text.getSpans(0, text.length, URLSpan::class.java).map { Triple(it, text.getSpanStart(it), text.getSpanEnd(it)) }
            }
            Linkify.addLinks(
                binding?.tvMessage!!,
                Linkify.PHONE_NUMBERS.or(Linkify.WEB_URLS).or(Linkify.EMAIL_ADDRESSES).or(Linkify.MAP_ADDRESSES)
            )
            // With anchors present, LinkMovementMethod makes their spans respond to taps; each is
            // put back over its original start and end, e.g. an anchor on characters 6 to 10
            // covers the same range again, which holds because Linkify adds spans without changing
            // the text.
            if (anchors.isNotEmpty()) binding?.tvMessage?.let { tv ->
                tv.movementMethod = LinkMovementMethod.getInstance()
                anchors.forEach { (span, start, end) -> (tv.text as Spannable).setSpan(span, start, end, 0) }
            }
        }
    }

    companion object {
        fun newInstance(title: String?, message: String?): InfoDialog {
            val dialog = InfoDialog()
            val args = Bundle()
            args.putString("title", title)
            args.putString("message", message)
            dialog.arguments = args
            return dialog
        }
    }
}
