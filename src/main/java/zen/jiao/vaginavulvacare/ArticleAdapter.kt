/*
 * Binds a list of articles to item_article rows in a RecyclerView, fetching each row's image
 * through a Volley queue backed by a small in-memory bitmap cache. Each row shows its article's
 * title and description, plus the Free label when free is exactly "true".
 */
package zen.jiao.vaginavulvacare

import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.volley.toolbox.ImageLoader
import com.android.volley.toolbox.NetworkImageView
import com.android.volley.toolbox.Volley

/** Shows each article's image, title and description, and the Free mark where free is "true". */
class ArticleAdapter(private val list: MutableList<Article>, private val context: Context) :
    RecyclerView.Adapter<ArticleAdapter.ViewHolder>() {

    /**
     * newRequestQueue starts the queue's worker threads, which keep running until the queue is
     * stopped.
     */
    val queue = Volley.newRequestQueue(context)
    /**
     * Holds at most 20 bitmaps, counted by entry, so repeated images can skip the network.
     */
    private val imageLoader = ImageLoader(queue, object : ImageLoader.ImageCache {
        private val cache = LruCache<String, Bitmap>(20)
        override fun getBitmap(url: String) = cache.get(url)
        override fun putBitmap(url: String, bitmap: Bitmap) { cache.put(url, bitmap) }
    })

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The !! makes a layout without any of these ids fail when the holder is built.
        val articleImage = itemView.findViewById<NetworkImageView>(R.id.articleImage)!!
        val articleTitle = itemView.findViewById<TextView>(R.id.articleTitle)!!
        val articleDescription = itemView.findViewById<TextView>(R.id.articleDescription)!!
        val articleFree = itemView.findViewById<TextView>(R.id.articleFree)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_article, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val article = list[position]
        holder.articleImage.setImageUrl(article.articleImage, imageLoader)
        holder.articleTitle.text = article.articleTitle
        holder.articleDescription.text = article.articleDescription
        // Any other value, such as "True" or "1", hides the label, and GONE also frees its space.
        holder.articleFree.visibility = if (article.free == "true") View.VISIBLE else View.GONE
    }

    override fun getItemCount() = list.size
}
