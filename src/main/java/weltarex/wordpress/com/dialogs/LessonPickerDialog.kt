/*
 * Lists subjects for the user to pick one. The caller sets data and listener before the view is
 * created; onViewCreated builds the adapter over data and attaches it to a vertical RecyclerView.
 */
package weltarex.wordpress.com.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import weltarex.wordpress.com.adapters.LessonWordStudyAdapter
import weltarex.wordpress.com.englishstudy.databinding.DialogLessonPickerBinding
import weltarex.wordpress.com.models.Subject

class LessonPickerDialog : BaseDialog() {

    private var subjectAdapter: LessonWordStudyAdapter? = null
    private var binding: DialogLessonPickerBinding? = null

    var data: List<Subject>? = null

    var listener: SubjectAdapterListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogLessonPickerBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter callback receives a list index, used to look up the chosen subject's id and
        // name for the listener before the dialog closes; null data shows an empty list.
        subjectAdapter = LessonWordStudyAdapter(data ?: emptyList()) {
            listener?.onCheckSubject(data!![it].id, data!![it].name)
            dismiss()
        }

        binding?.lsSubject?.setHasFixedSize(true)
        // Turning off split motion events keeps touches from reaching two rows at once.
        binding?.lsSubject?.setMotionEventSplittingEnabled(false)
        binding?.lsSubject?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding?.lsSubject?.adapter = subjectAdapter
    }

    interface SubjectAdapterListener {
        fun onCheckSubject(id: Int, name: String)
    }
}
