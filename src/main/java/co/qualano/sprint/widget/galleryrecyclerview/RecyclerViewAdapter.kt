/*
 * Binds every adapter position to imgs[position % size], so the layout manager sees a practically
 * endless row while the data holds a few entries. Each holder is a 120 dp square ImageView built
 * in code, and Glide loads its image. Edits made directly to imgs show only after a notify call,
 * which setImgs makes. The click callback receives the wrapped index, never the raw position.
 */
package co.qualano.sprint.widget.galleryrecyclerview

import android.content.Context
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * The endless gallery of images: [imgs] holds its entries (an id and the image's address, as
 * [setImgs] gives them) and repeats them without end, so the gallery can be attached at a large
 * position and scrolled both ways; the click listener gets the entry's index in [imgs].
 */
class RecyclerViewAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerViewAdapter.ImageHolder>() {

    val imgs: MutableList<Pair<Int, String>> = mutableListOf()

    private var onItemClickListener: ((View, Int) -> Unit)? = null

    fun setmOnItemClickListener(listener: (View, Int) -> Unit) {
        onItemClickListener = listener
    }

    /** Shows these entries in place of the ones before. */
    fun setImgs(entries: List<Pair<Int, String>>) {
        imgs.clear()
        imgs.addAll(entries)
        notifyDataSetChanged()
    }

    /**
     * Int.MAX_VALUE positions make the list effectively endless. An empty list reports 0, so the
     * modulo in onBindViewHolder never divides by zero.
     */
    override fun getItemCount(): Int = if (imgs.isEmpty()) 0 else Int.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val size = (parent.resources.displayMetrics.density * 120).toInt()
        val image = ImageView(context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return ImageHolder(image)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        // For example, with 5 images, position 12 shows imgs[2], and a click reports 2.
        val index = position % imgs.size
        Glide.with(context).load(imgs[index].second).into(holder.image)
        // The listener is set again on every bind, because a recycled holder moves between
        // positions with different indexes.
        holder.image.setOnClickListener { onItemClickListener?.invoke(it, index) }
    }

    class ImageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
