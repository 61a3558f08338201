package slaughter.guideforbindingofisaacrebirth.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.hendraanggrian.pikasso.palette.internal._PaletteTargetBuilder
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import slaughter.guideforbindingofisaacrebirth.R
import slaughter.guideforbindingofisaacrebirth.util.ColorActivityCallback

class ViewImageFragment : Fragment() {
    // Dominant color of the image, once it has been extracted
    private var colorInt: Int? = null
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_view_image, container, false)
        
        // Both "url" and "name" must be in the arguments; a missing bundle throws here rather than
        // showing an empty view.
        val url = arguments!!.getString("url")
        (requireActivity() as AppCompatActivity).supportActionBar!!.title = arguments!!.getString("name")

        // The enlarged view must implement Picasso's Target, otherwise this cast throws.
        Picasso.get()
                .load(url)
                .into(view.findViewById<View>(R.id.enlargedView) as Target)

        // colorInt survives view recreation while the fragment instance lives, so the image is
        // only loaded a second time for its palette on the first creation. Picasso holds targets
        // weakly, so the view keeps the palette target in its tag until the image arrives.
        if(colorInt == null) {
            Picasso.get()
                    .load(url)
                    .into(_PaletteTargetBuilder(true).apply {
                        onLoaded { _, _ ->
                            useDominant {
                                // The palette callback runs after loading finishes; a fragment
                                // detached by then has no toolbar to colour.
                                colorInt = it
                                (activity as? ColorActivityCallback)?.changeToolbarColorTo(colorInt)
                            }
                        }
                    }.also { view.tag = it })
        }
        else {
            (requireActivity() as ColorActivityCallback).changeToolbarColorTo(colorInt)
        }

        return view
    }
    
}
