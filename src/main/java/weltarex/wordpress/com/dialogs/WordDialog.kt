/*
 * Shows a dialog for entering a word and its meaning under a subject, either to add a new entry or
 * to change the meaning of an existing one. newInstance packs the starting values into the
 * arguments, onViewCreated copies them into fields and text boxes, and the Yes button checks the
 * input and passes it to the listener set through setListener. Subjects are read from the voca
 * database on the IO dispatcher and applied on the main thread. Adding a subject through
 * LessonDialog inserts a row and reloads the list. subjectId is shared by the arguments, the
 * picker and loadSubject, and 0 means no subject is chosen.
 */
package weltarex.wordpress.com.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.englishstudy.databinding.DialogWordBinding
import weltarex.wordpress.com.libs.Connection
import weltarex.wordpress.com.models.Subject

class WordDialog: BaseDialog(){
    internal var binding: DialogWordBinding? = null

    companion object{
        /**
         * The keys written here are the ones onViewCreated reads back. A subjectId above 0 hides
         * the subject row, and isUpdate true locks the word box so only the meaning can change.
         */
        fun newInstance(word: String?, definition: String, isUpdate: Boolean, subjectId: Int): WordDialog{
            val dialog = WordDialog()
            val bundle = Bundle()
            bundle.putString("khmer", word)
            bundle.putString("viet", definition)
            bundle.putBoolean("isupdate", isUpdate)
            bundle.putInt("subjectid", subjectId)
            dialog.arguments = bundle
            return dialog
        }
    }

    interface WordDialogListener{
        /**
         * Called for a new entry, with the subject chosen at that moment.
         */
        fun onAddWord(subjectid: Int, word: String?, meaning: String?)
        /**
         * Called when editing, with only the meaning, because the word box is disabled in that
         * mode.
         */
        fun onUpdateWord(meaning: String?)
    }

    private var listener: WordDialogListener? = null
    private var isUpdate: Boolean = false
    private var lessonDialogListner: LessonDialog.LessonDialogListener?=null
    internal var subjectId = 0
    internal var dtSubject: ArrayList<Subject>? = null
    private var word:String? = ""
    private var meaning:String? = ""

    /**
     * A failed query or insert is only printed, so the dialog shows no message and the subject
     * list stays as it was.
     */
    private val exceptionHandler = CoroutineExceptionHandler {context, exception ->
        exception.printStackTrace()
    }

    fun setListener(listener: WordDialogListener){
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogWordBinding.inflate(layoutInflater, container, false)
        loadSubject()

        // Only onAddLesson acts: it saves the new name, and the reload that follows selects it.
        lessonDialogListner = object : LessonDialog.LessonDialogListener{
            override fun onAddLesson(name: String?) {
                saveSubject(name!!)
            }

            override fun onUpdateLesson(pos: Int, name: String?) {
            }
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            word = it.getString("khmer")
            meaning = it.getString("viet")
            isUpdate = it.getBoolean("isupdate")
            subjectId = it.getInt("subjectid")
            // A subject given by the caller needs no choice, so its row is hidden.
            if(subjectId > 0){
                binding?.let { b ->
                    b.lSubject.visibility = View.GONE
                }
            }

            binding?.let { b ->
                b.txtKhmer.setText(word)
                b.txtViet.setText(meaning)
                if(isUpdate){
                    b.txtKhmer.isEnabled = false
                    b.lSubject.visibility = View.GONE
                    b.txtViet.requestFocus()
                }else{
                    b.txtKhmer.requestFocus()
                }
            }

        }

        binding?.let { b ->
            b.btnAddSubject.setOnClickListener {
                onAddSubjectClick()
            }

            b.btnYes.setOnClickListener {
                onYesClick()
            }

            b.tvSubject.setOnClickListener {
                onSubjectClick()
            }
        }

    }

    private fun onAddSubjectClick(){
        val dialog = LessonDialog()
        dialog.listener = lessonDialogListner
        dialog.show(childFragmentManager, null)
    }

    private fun onYesClick(){
        // The trim predicate drops every leading and trailing char at or below a space, control
        // characters included; for example "  cat\n" becomes "cat".
        word = binding?.txtKhmer?.text.toString().trim { it <= ' ' }
        meaning = binding?.txtViet?.text.toString().trim { it <= ' ' }

        // Checks run in order: subject, then word, then meaning. Only the first failure is shown
        // and the dialog stays open. For example, subjectId 3, word "cat" and meaning "" put an
        // error on the meaning box.
        if(subjectId == 0)
            Toast.makeText(context, getString(R.string.choose_lesson), Toast.LENGTH_SHORT).show()
        else if (word?.isEmpty()!!){
            binding?.txtKhmer?.let {
                it.error = getString(R.string.input_value)
                it.requestFocus()
            }
        }else if(meaning?.isEmpty()!!){
            binding?.txtViet?.let {
                it.error = getString(R.string.input_value)
                it.requestFocus()
            }
        }else{
            // The dialog closes after the listener call. With no listener set, the input is
            // dropped but the dialog still closes.
            if(isUpdate){
                listener?.onUpdateWord(meaning!!)
            }else {
                listener?.onAddWord(subjectId, word!!, meaning!!)
            }
            dismiss()
        }
    }

    private fun onSubjectClick(){
        // With no subjects to offer, the user is sent to create one instead of seeing an empty
        // picker. dtSubject is null before the first read finishes, or the list is empty when the
        // table has no rows.
        if(dtSubject == null || dtSubject != null && dtSubject!!.size == 0){
            val dialog = LessonDialog()
            dialog.listener = lessonDialogListner
            dialog.show(childFragmentManager, null)
        } else {
            val dialog = LessonPickerDialog()
            dialog.data = dtSubject
            dialog.listener = (object : LessonPickerDialog.SubjectAdapterListener{
                override fun onCheckSubject(id: Int, name: String) {
                    // A pick replaces any earlier choice. Later loadSubject runs keep it because
                    // subjectId is then not 0.
                    subjectId = id
                    binding?.tvSubject?.text = name
                }
            })
            dialog.show(childFragmentManager, null)
        }

    }

    private fun saveSubject(name: String){
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val database = "voca"
            // The database sits in an englishstudy folder under the parent of the app's files
            // directory, the same path loadSubject opens.
            val connection = Connection(context, database, context?.filesDir?.parent + "/englishstudy/")
            val db = connection.readableDatabase
            db.execSQL("insert into subject(name) values(?)", arrayOf(name))
            db.close()
            connection.close()

            withContext(Dispatchers.Main){
                // Reloading after the insert makes the new subject the first row, so, with the
                // choice cleared, it becomes the selected subject on screen.
                subjectId = 0
                loadSubject()
            }
        }
    }

    internal fun loadSubject(){
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler){
            val subjects = ArrayList<Subject>()
            var id: Int
            var name: String

            val database = "voca"
            val connection = Connection(context, database, context?.filesDir?.parent + "/englishstudy/")
            val db = connection.readableDatabase
            // Rows come with the highest id first, so index 0 of the built list holds the highest
            // id.
            var cursor = db.rawQuery("select id, name from subject order by id desc", null)
            while (cursor.moveToNext()) {
                id = cursor.getInt(0)
                name = cursor.getString(1)
                subjects.add(Subject(id, name))
            }
            cursor.close()
            db.close()
            connection.close()

            withContext(Dispatchers.Main){
                // The list is replaced with a new ArrayList rather than cleared, on the main
                // thread where taps read it, so a picker that already received the previous list
                // keeps its own copy of the old rows.
                dtSubject = ArrayList()
                dtSubject?.addAll(subjects)

                // When no subject is chosen yet, the newest subject (highest id, first row) is
                // selected; one passed in through the arguments or picked in the picker stays.
                if(dtSubject!!.size > 0 && subjectId == 0){
                    // For example, rows with ids 7, 5 and 2 and subjectId 0 give subjectId 7 and
                    // show that row's name.
                    subjectId = dtSubject!![0].id
                    binding?.let { b ->
                        b.tvSubject.let {
                            it.text = dtSubject!![0].name
                        }
                    }
                }
            }
        }
    }

}
