// Stands in for the view binding that the Android Gradle build generates from fragment_part4.xml.
package zen.jiao.vaginavulvacare.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import zen.jiao.vaginavulvacare.R

class FragmentPart4Binding(val root: View) {
    /**
     * The !! on each lookup makes a layout without that id fail with NullPointerException at
     * construction.
     */
    val part4Loader = root.findViewById<ProgressBar>(R.id.part4Loader)!!
    val recyclerViewPart4 = root.findViewById<RecyclerView>(R.id.recyclerViewPart4)!!

    companion object {
        /**
         * If attachToParent is true, inflate hands back the parent, so root becomes the parent and
         * both ids are looked up across its subtree.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentPart4Binding(inflater.inflate(R.layout.fragment_part4, parent, attachToParent))
    }
}
