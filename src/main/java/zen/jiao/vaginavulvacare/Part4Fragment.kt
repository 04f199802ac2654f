/*
 * Pulls the part4.json articles with Volley into a vertical RecyclerView and fades out a loader
 * when they are in. onViewCreated prepares an empty list and an adapter around it, then starts
 * getData. The list is filled in the response listener, and the adapter is attached after that.
 * Both Volley queues are stopped in onDestroyView.
 */
package zen.jiao.vaginavulvacare

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley

import org.json.JSONException

import zen.jiao.vaginavulvacare.databinding.FragmentPart4Binding

class Part4Fragment : Fragment() {

    private var requestQueue: RequestQueue? = null
    /**
     * The adapter shares this list object, so additions made in the listener become its rows.
     */
    private var list: MutableList<Article>? = null
    private var articleAdapter: ArticleAdapter? = null
    private lateinit var binding: FragmentPart4Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPart4Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.part4Loader.visibility = View.VISIBLE
        binding.recyclerViewPart4.setHasFixedSize(true)
        binding.recyclerViewPart4.layoutManager = LinearLayoutManager(context)
        list = ArrayList()
        // If context is null this stays null, and no adapter reaches the RecyclerView.
        articleAdapter = context?.let { list?.let { articles -> ArticleAdapter(articles, it) } }
        getData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requestQueue?.stop()
        // The adapter has a queue of its own, which is stopped here too.
        articleAdapter?.queue?.stop()
    }

    private fun getData() {
        requestQueue = Volley.newRequestQueue(context)
        val getRequest =
            JsonObjectRequest(
                Request.Method.GET, "${contentUrl}part4.json", null,
                Response.Listener { response -> try {
                    // Reads the "part4" array; each element must hold articleDescription,
                    // articleImage, articleTitle and free, or JSONException cuts the loop short.
                    val categoryArray = response.getJSONArray("part4")
                    for (i in 0 until categoryArray.length()){
                        val categoryObject = categoryArray.getJSONObject(i)
                        val articleDescription = categoryObject.getString("articleDescription")
                        val articleImage = categoryObject.getString("articleImage")
                        val articleTitle = categoryObject.getString("articleTitle")
                        val free = categoryObject.getString("free")
                        val article = Article(articleDescription, articleImage, articleTitle, free)
                        list!!.add(article)
                    }
                    // Attached after every item is added, so the adapter starts with the full
                    // list.
                    binding.recyclerViewPart4.adapter = articleAdapter
                    // Alpha goes to 0 over 500 ms after a 500 ms delay, leaving the loader VISIBLE
                    // but transparent.
                    ObjectAnimator.ofFloat(binding.part4Loader, "alpha", 0f).apply {
                        duration = 500
                        startDelay = 500
                    }.start()
                } catch (e: JSONException) {
                    // The loader stays on screen and the adapter is not attached.
                    e.printStackTrace()
                } },
                Response.ErrorListener { error -> error.printStackTrace() })
        requestQueue?.add(getRequest)
    }
}
