package zen.jiao.vaginavulvacare

import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.toolbox.NetworkImageView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The app's start: Robolectric is its host here, so this runs MainActivity from JUnit against the
 * content server that content.url names, and prints what each part shows. It asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val parts = startParts()
        waitFor(10) { parts.all { it.list.adapter != null } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        parts.forEachIndexed { i, part ->
            println("Part ${i + 2}, loader alpha ${part.loader.alpha}")
            rows(part.list).forEach { println("  $it") }
        }
    }
}

class Part(val list: RecyclerView, val loader: ProgressBar)

/** Starts MainActivity and returns its parts 2 to 4. */
fun startParts(controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java)): List<Part> {
    val activity = controller.setup().get()
    return listOf(
        Part(activity.findViewById(R.id.recyclerViewPart2)!!, activity.findViewById(R.id.part2Loader)!!),
        Part(activity.findViewById(R.id.recyclerViewPart3)!!, activity.findViewById(R.id.part3Loader)!!),
        Part(activity.findViewById(R.id.recyclerViewPart4)!!, activity.findViewById(R.id.part4Loader)!!))
}

/** Runs the main looper until done() holds or the seconds have passed. */
fun waitFor(seconds: Long, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Each row of a list as "title | description | image URL | Free shown or hidden". */
fun rows(list: RecyclerView): List<String> {
    val adapter = list.adapter as ArticleAdapter? ?: return emptyList()
    val url = NetworkImageView::class.java.getDeclaredField("mUrl").apply { isAccessible = true }
    return (0 until adapter.itemCount).map { i ->
        val row = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, i) }
        val free = if (row.articleFree.visibility == View.VISIBLE) "shown" else "hidden"
        "${row.articleTitle.text} | ${row.articleDescription.text} | ${url.get(row.articleImage)} | Free $free"
    }
}
