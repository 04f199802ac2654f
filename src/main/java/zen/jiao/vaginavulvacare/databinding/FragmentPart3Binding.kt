// Stands in for the view binding that the Android Gradle build generates from fragment_part3.xml.
package zen.jiao.vaginavulvacare.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import zen.jiao.vaginavulvacare.R

class FragmentPart3Binding(val root: View) {
    /**
     * Each lookup throws NullPointerException at construction if the inflated layout lacks that
     * id.
     */
    val part3Loader = root.findViewById<ProgressBar>(R.id.part3Loader)!!
    val recyclerViewPart3 = root.findViewById<RecyclerView>(R.id.recyclerViewPart3)!!

    companion object {
        /**
         * When attachToParent is true, LayoutInflater returns parent rather than the inflated
         * view, making root the parent and letting the lookups span its subtree.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentPart3Binding(inflater.inflate(R.layout.fragment_part3, parent, attachToParent))
    }
}
