/*
 * Lists WordPerDay subjects with their name and word count, and gives each row a popup menu to
 * delete, update or start a floating word panel. Row clicks and the delete and update menu items
 * go to the optional SubjectListener as positions. The floating option is handled here instead: it
 * checks the overlay permission, shows an info dialog and restarts FloatingWordService with the
 * chosen subject's id.
 */
package weltarex.wordpress.com.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import weltarex.wordpress.com.dialogs.InfoDialog
import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.englishstudy.databinding.ListWordStudyItemBinding
import weltarex.wordpress.com.models.WordPerDay
import weltarex.wordpress.com.services.FloatingWordService

class WordPerDayAdapter(
    private val context: Context, private val data: List<WordPerDay>,
    private val listener: SubjectListener?
) : RecyclerView.Adapter<WordPerDayAdapter.ViewHolder>() {
    interface SubjectListener {
        fun onItemClicked(pos: Int)
        fun onSubjectUpdate(pos: Int)
        fun onSubjectDelete(pos: Int)
    }

    class ViewHolder(binding: ListWordStudyItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var tvDate: TextView = binding.tvDate
        var tvTotalWord: TextView = binding.tvTotalWord
        var btnMore: ImageButton = binding.btnMore
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListWordStudyItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val day = data[position]
        // Recycled rows may carry an old colour, so the date text colour is set on every bind.
        holder.tvDate.setTextColor(Color.WHITE)
        holder.tvDate.text = day.name
        holder.tvTotalWord.text = (day.total).toString()
        // The bound position is stored in the button's tag and read back in the click handler, so
        // the popup acts on the row bound here.
        holder.btnMore.tag = position
        holder.btnMore.setOnClickListener {
            val pos = it.tag.toString().toInt()
            val popup = PopupMenu(context, it)
            popup.inflate(R.menu.wordstudy)
            // The floating panel is only offered for subjects with at least 5 words
            if (data[pos].total < 5) {
                popup.menu.findItem(R.id.mnuShowFloating).isVisible = false
            }
            popup.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.mnuDelete -> listener?.onSubjectDelete(pos)
                    R.id.mnuUpdate -> listener?.onSubjectUpdate(pos)
                    R.id.mnuShowFloating -> {
                        // Without permission to draw over other apps, only a toast is shown and
                        // the service is not started.
                        if (!Settings.canDrawOverlays(context)) {
                            Toast.makeText(
                                context,
                                "Sorry, please permit drawing over other apps.",
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            InfoDialog.newInstance(
                                context.getString(R.string.app_name),
                                context.getString(R.string.floating_panel_guide)
                            ).show((context as FragmentActivity).supportFragmentManager, null)
                            val myIntent = Intent(context, FloatingWordService::class.java)
                            // The service is stopped before it is started again, so any running
                            // panel is replaced by one started with this subject's id under the
                            // "subjectid" extra.
                            context.stopService(myIntent)
                            myIntent.putExtra("subjectid", data[pos].id)
                            context.startService(myIntent)
                        }
                    }
                }; true
            }; popup.show()
        }
        holder.itemView.setOnClickListener {
            listener?.onItemClicked(holder.adapterPosition)
        }
    }
}
