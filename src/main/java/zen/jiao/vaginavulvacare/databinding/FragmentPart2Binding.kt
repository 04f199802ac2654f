// Stands in for the view binding that the Android Gradle build generates from fragment_part2.xml.
package zen.jiao.vaginavulvacare.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import zen.jiao.vaginavulvacare.R

/**
 * Both lookups use !!, so a layout lacking either id throws NullPointerException as soon as the
 * binding is built.
 */
class FragmentPart2Binding(val root: View) {
    val part2Loader = root.findViewById<ProgressBar>(R.id.part2Loader)!!
    val recyclerViewPart2 = root.findViewById<RecyclerView>(R.id.recyclerViewPart2)!!

    companion object {
        /**
         * With attachToParent true, inflate returns the parent, so root is the parent and the
         * lookups search its whole subtree.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentPart2Binding(inflater.inflate(R.layout.fragment_part2, parent, attachToParent))
    }
}
