/*
 * Shows lessons as a list of names, each with an icon chosen by the lesson's rate, and reports the
 * clicked position to an optional listener. The five icons are decoded from resources once, when
 * the adapter is built, and all rows share them. Binding therefore only looks up a bitmap instead
 * of decoding one.
 */
package weltarex.wordpress.com.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.englishstudy.databinding.ItemLessonBinding
import weltarex.wordpress.com.models.Lesson

/**
 * context is only read while filling mDrawable and is not kept as a field.
 */
class QuizAdapter(context: Context, private val data: List<Lesson>, val listener: ((Int) -> Unit)?) : RecyclerView.Adapter<QuizAdapter.ViewHolder>() {
    class ViewHolder(binding: ItemLessonBinding) : RecyclerView.ViewHolder(binding.root) {
        var tvName = binding.tvLesson
        var img = binding.img
    }

    // Lesson icons keyed by the lesson's rate
    private val mDrawable = SparseArray<Bitmap>().apply {
        put(-1, BitmapFactory.decodeResource(context.resources, R.drawable.ic_lesson0))
        put(0, BitmapFactory.decodeResource(context.resources, R.drawable.ic_lesson))
        put(1, BitmapFactory.decodeResource(context.resources, R.drawable.ic_lesson1))
        put(2, BitmapFactory.decodeResource(context.resources, R.drawable.ic_lesson2))
        put(3, BitmapFactory.decodeResource(context.resources, R.drawable.ic_lesson3))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemLessonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        // Only the rates -1, 0, 1, 2 and 3 have an entry. For any other rate, get returns null and
        // the row shows no icon.
        holder.img.setImageBitmap(mDrawable[item.rate])
        holder.tvName.text = item.name
        // adapterPosition is read at click time, so the reported index follows the row's current
        // place even after items move.
        holder.itemView.setOnClickListener {
            listener?.invoke(holder.adapterPosition)
        }
    }
}
