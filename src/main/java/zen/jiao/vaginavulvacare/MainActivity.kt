package zen.jiao.vaginavulvacare

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/** Shows the three parts, each in a third of the screen. */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
