/*
 * Text-entry dialog for adding or renaming a lesson. newInstance packs the position, current name
 * and mode into the arguments; onViewCreated reads them, and in mode 1 retitles the dialog and
 * fills in the name. The Yes button checks the entry and reports it to listener, through
 * onAddLesson in mode 0 and onUpdateLesson with the position otherwise.
 */
package weltarex.wordpress.com.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import weltarex.wordpress.com.englishstudy.databinding.DialogLessonBinding

class LessonDialog : BaseDialog() {
    private var binding: DialogLessonBinding? = null

    /**
     * Defaults used when no arguments are set: position 0, no name and mode 0, so the dialog adds.
     */
    private var pos = 0
    private var name: String? = null
    private var mode = 0

    var listener: LessonDialogListener? = null

    interface LessonDialogListener {
        fun onAddLesson(name: String?)
        fun onUpdateLesson(pos: Int, name: String?)
    }

    companion object {
        fun newInstance(pos: Int, name: String?, mode: Int): LessonDialog {
            val dialog = LessonDialog()
            val args = Bundle()
            args.putInt("pos", pos)
            args.putString("name", name)
            args.putInt("mode", mode)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogLessonBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.txtWord?.requestFocus()

        if (arguments != null) {
            pos = arguments?.getInt("pos", 0)!!
            name = arguments?.getString("name")
            mode = arguments?.getInt("mode", 0)!!

            if (mode == 1) {
                binding?.tvTitle?.text = "Update Lesson"
                binding?.txtWord?.setText(name)
            }
        }

        binding?.btnYes?.setOnClickListener {
            onYesClick()
        }
    }

    private fun onYesClick() {
        // Trimming drops spaces and any control characters at the ends, since each char up to ' '
        // counts; input of only spaces shows an error and keeps the dialog open.
        if (binding?.txtWord?.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding?.txtWord?.setError("Please enter lesson name.")
            return
        }

        dismiss()

        if (mode == 0) {
            listener?.onAddLesson(binding?.txtWord?.text.toString().trim { it <= ' ' })
        } else {
            listener?.onUpdateLesson(pos, binding?.txtWord?.text.toString().trim { it <= ' ' })
        }
    }
}
