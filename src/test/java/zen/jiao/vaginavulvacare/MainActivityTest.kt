/*
 * Runs MainActivity under Robolectric against a local HTTP server that serves part JSON from an
 * in-memory map, then inspects each part's list and loader. One test checks that each part lists
 * its own articles, fades its loader to alpha 0 and leaves no new Volley threads after destroy.
 * The other checks that an incomplete entry or a 404 leaves the part without an adapter and with
 * an opaque loader.
 */
package zen.jiao.vaginavulvacare

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val served = mutableMapOf<String, String>()
    /**
     * Port 0 lets the system pick a free port, and any path missing from served gets 404.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = served[exchange.requestURI.path]?.toByteArray()
            exchange.sendResponseHeaders(if (body == null) 404 else 200, 0)
            exchange.responseBody.use { body?.let(it::write) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}/"

    /**
     * Runs after the server has started and before any activity does, so contentUrl, which is read
     * on each access, names this server.
     */
    init { System.setProperty("content.url", base) }

    @After
    fun stop() = server.stop(0)

    private fun article(title: String, free: String) =
        """{"articleDescription":"About $title","articleImage":"$base$title.png","articleTitle":"$title","free":"$free"}"""

    private fun serve(n: Int, vararg articles: String) {
        served["/part$n.json"] = """{"part$n":[${articles.joinToString(",")}]}"""
    }

    private fun row(title: String, free: String) = "$title | About $title | $base$title.png | Free $free"

    private fun volleyThreads() = Thread.getAllStackTraces().keys.filter { it.javaClass.name.startsWith("com.android.volley") }

    @Test
    fun eachPartListsItsOwnArticlesFadesItsLoaderAndStopsItsQueueOnDestroy() {
        for (n in 2..4) serve(n, article("A$n", "true"), article("B$n", "false"))
        // Taken as a baseline so that Volley threads left by other tests are ignored.
        val before = volleyThreads()
        val activity = Robolectric.buildActivity(MainActivity::class.java)
        val parts = startParts(activity)
        waitFor(10) { parts.all { it.list.adapter != null } }
        // Advances the clock by a second so the loader fades can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        parts.forEachIndexed { i, part ->
            assertEquals(listOf(row("A${i + 2}", "shown"), row("B${i + 2}", "hidden")), rows(part.list))
            assertEquals(0f, part.loader.alpha)
        }
        activity.destroy()
        waitFor(5) { (volleyThreads() - before).isEmpty() }
        assertEquals(emptyList<Thread>(), volleyThreads() - before)
    }

    @Test
    fun anIncompleteEntryOrAFailedRequestLeavesThePartUnlistedAndItsLoaderOpaque() {
        // B2 lacks a description and an image, and part 3 is never served, so its request gets
        // 404.
        serve(2, article("A2", "true"), """{"articleTitle":"B2","free":"true"}""")
        serve(4, article("A4", "false"))
        val (part2, part3, part4) = startParts()
        waitFor(10) { part4.list.adapter != null }
        // The condition never holds, so this just pumps the looper for a second while parts 2 and
        // 3 respond.
        waitFor(1) { false }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        for (part in listOf(part2, part3)) {
            assertNull(part.list.adapter)
            assertEquals(1f, part.loader.alpha)
        }
        assertEquals(listOf(row("A4", "hidden")), rows(part4.list))
    }
}
