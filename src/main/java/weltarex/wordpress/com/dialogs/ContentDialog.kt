/*
 * Shows HTML text in a WebView inside an AlertDialog with a single OK button; newInstance puts the
 * HTML under the content argument and onCreateDialog reads it back when building the dialog.
 */
package weltarex.wordpress.com.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import weltarex.wordpress.com.englishstudy.R

class ContentDialog : BaseDialog() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater: LayoutInflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.dialog_result_content, null)

        val webView = view.findViewById<WebView>(R.id.webContent)
        // A missing argument loads an empty page rather than failing.
        val content = arguments?.getString("content") ?: ""
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)

        val builder = AlertDialog.Builder(requireContext())
        builder.setView(view)
        // A null click listener means the OK button only closes the dialog.
        builder.setPositiveButton(getString(R.string.ok), null)
        return builder.create()
    }

    companion object {
        fun newInstance(content: String?): ContentDialog {
            val dialog = ContentDialog()
            val args = Bundle()
            args.putString("content", content)
            dialog.arguments = args
            return dialog
        }
    }
}
