/*
 * Yes/no confirmation dialog: newInstance stores the title and message in the arguments,
 * onCreateView inflates the layout and wires both buttons, and onViewCreated copies the arguments
 * into the text views. The caller sets listener before showing to learn which button was pressed.
 */
package weltarex.wordpress.com.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import weltarex.wordpress.com.englishstudy.databinding.DialogConfirmBinding

class ConfirmDialog : BaseDialog() {

    private var binding:DialogConfirmBinding? = null

    /**
     * When null, the buttons only dismiss; it is not stored in the arguments, so a recreated
     * fragment starts without it.
     */
    var listener:ConfirmDialogListener? = null

    interface ConfirmDialogListener{

        fun onConfirmAction()

        fun onDismissAction()

    }

    companion object {
        fun newInstance(title: String?, message: String?): ConfirmDialog {
            val dialog = ConfirmDialog()
            val args = Bundle()
            args.putString("title", title)
            args.putString("message", message)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogConfirmBinding.inflate(layoutInflater,container,false)
        // Dismisses before calling the listener, so the callback runs with the dialog already
        // closing.
        binding?.btnYes?.setOnClickListener{
            dismiss()
            listener?.onConfirmAction()
        }

        binding?.btnNo?.setOnClickListener{
            dismiss()
            listener?.onDismissAction()
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(arguments != null){
            binding?.tvTitle?.text = arguments?.getString("title")
            binding?.tvMessage?.text = arguments?.getString("message")
        }
    }
}
