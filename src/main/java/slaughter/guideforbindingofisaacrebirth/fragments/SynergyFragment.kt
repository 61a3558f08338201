/*
 * Shows two chosen records side by side, with the description and preview image of the pair they
 * form. When the view is created, the record list is loaded from the database off the main thread,
 * or taken from the surviving instance or the saved state. processFinish then stores it, picks two
 * random indices when needed, prefetches both images and calls updateSynergy. leftThing and
 * rightThing are indices into mThings and are shared by the card taps (whose dialog reports back
 * through onFinishSynergyDialog), the per-side and menu shuffles, and the long presses that open a
 * detail page. onSaveInstanceState stores the list with both indices, so a recreated view rebuilds
 * without a new query.
 */
package slaughter.guideforbindingofisaacrebirth.fragments

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageSwitcher
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import slaughter.guideforbindingofisaacrebirth.R
import slaughter.guideforbindingofisaacrebirth.util.Functions
import slaughter.guideforbindingofisaacrebirth.util.PicassoDrawable
import slaughter.guideforbindingofisaacrebirth.util.Preferences
import slaughter.guideforbindingofisaacrebirth.util.Side
import slaughter.guideforbindingofisaacrebirth.util.Synergies
import slaughter.guideforbindingofisaacrebirth.util.SynergyListener
import slaughter.guideforbindingofisaacrebirth.util.SynergyTuple
import slaughter.guideforbindingofisaacrebirth.util.ThingsDatabase
import slaughter.guideforbindingofisaacrebirth.view.IsaacView

class SynergyFragment : Fragment(), SynergyListener {
    /**
     * Read in onCreateView before any setup. It decides the card backgrounds, whether altars or
     * circles are shown, and whether newly made image views start their animation.
     */
    private var useBlackTheme: Boolean = false
    private lateinit var mCardLeft: CardView
    private lateinit var mCardLeftInclude: ConstraintLayout
    private lateinit var mCardRight: CardView
    private lateinit var mCardRightInclude: ConstraintLayout
    private lateinit var mSynergyDescriptionTextView: TextView
    private lateinit var mSynergyDescPic: CardView
    private lateinit var mSynergyPreviewImageView: IsaacView
    private lateinit var mTextViewPlatinumCredit: TextView
    private lateinit var leftViewHolder: SynergyViewHolder
    private lateinit var rightViewHolder: SynergyViewHolder

    /**
     * Converted to Int only for the query. The indices used everywhere else point into the
     * returned records, not into this list.
     */
    private var synergyItems: List<String> = listOf("2", "3", "38", "52", "68", "87", "110", "114", "118", "132", "149",
            "152", "153", "168", "169", "182", "220", "221", "222", "229", "233", "237", "245", "329",
            "330", "331", "358", "395")
    /**
     * Stays null until the records arrive. Every handler that reads an index checks this first,
     * because the indices mean nothing without the list.
     */
    private var mThings: ArrayList<SynergyTuple>? = null
    /**
     * Both indices stay -1 until the first shuffle or restore. randomThing(-1) removes nothing
     * from the range, because -1 is never in it.
     */
    private var leftThing = -1
    private var rightThing = -1
    /**
     * Set to false on restore so that processFinish keeps the saved picks instead of drawing new
     * ones.
     */
    private var loadRandom = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_synergies, container, false)

        // Must be read before setupSides and setupBlackTheme, since both consult it.
        useBlackTheme = Preferences.blackThemeEnabled(requireContext())

        mCardLeft = v.findViewById(R.id.cardleft)
        mCardLeftInclude = v.findViewById(R.id.cardleftinclude)

        mCardRight = v.findViewById(R.id.cardright)
        mCardRightInclude = v.findViewById(R.id.cardrightinclude)

        mSynergyDescPic = v.findViewById(R.id.synergyDescPic)
        mTextViewPlatinumCredit = v.findViewById(R.id.textViewPlatinumCredit)
        mSynergyDescriptionTextView = v.findViewById(R.id.synergyDescriptionTextView)
        mSynergyPreviewImageView = v.findViewById(R.id.synergyPreviewImageView)

        // The holders look up child views inside the same included layouts that receive the tap
        // listeners.
        leftViewHolder = SynergyViewHolder(v.findViewById(R.id.cardleftinclude))
        rightViewHolder = SynergyViewHolder(v.findViewById(R.id.cardrightinclude))

        // setupSides needs the holders and useBlackTheme, so it has to run after both are set.
        setupCredit()
        setupSides()
        setupBlackTheme(v.findViewById(R.id.cardleft),
                v.findViewById(R.id.cardright),
                v.findViewById(R.id.synergyDescPic))

        // Fresh start, or a state saved before the list had loaded: load the synergy records off
        // the main thread, then build the screen on the UI thread. When the fragment's view is
        // recreated while the instance survives, mThings is already set and the database is not
        // queried again.
        if (savedInstanceState?.getSerializable("things") == null && mThings == null) {
            doAsync {
                val db = ThingsDatabase.getInstance(requireActivity())

                // The query takes the numeric ids. The order of the resulting records fixes what
                // each index means.
                val records = db.thingDao().getSynergies(synergyItems.map { it.toInt() })

                uiThread {
                    // A fragment that has left its activity by now has no screen to build.
                    if (activity == null) return@uiThread
                    processFinish(ArrayList(records))
                }
            }
        } else {
            // mThings is null here only when restoring a saved state that holds the list, so
            // savedInstanceState is non-null in this branch and the indices are read back with the
            // list they point into.
            if (mThings == null) {
                // An unchecked cast of the serialized list. The two ints are only meaningful
                // together with this list.
                mThings = savedInstanceState!!.getSerializable("things") as ArrayList<SynergyTuple>?
                leftThing = savedInstanceState.getInt("leftThing")
                rightThing = savedInstanceState.getInt("rightThing")
            }
            // processFinish then leaves the restored or still-current indices untouched.
            loadRandom = false
            processFinish(mThings)

        }
        return v
    }

    private fun setupCredit() {
        // Html.fromHtml turns the anchor into a link span, and the movement method on the next
        // line makes that span respond to taps.
        mTextViewPlatinumCredit.text = Html.fromHtml("Credit for images + data: <a href=\"http://www.platinumgod.co.uk\">platinumgod.co.uk</a>")
        mTextViewPlatinumCredit.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // If the list has not loaded yet, this stores null. onCreateView then takes the
        // asynchronous load path again.
        outState.putSerializable("things", mThings)
        outState.putInt("leftThing", leftThing)
        outState.putInt("rightThing", rightThing)
    }

    /**
     * In the light theme the cards keep their layout colour. Only the black theme makes them
     * transparent.
     */
    private fun setupBlackTheme(vararg cardView: CardView) {
        if (useBlackTheme) {
            for (view in cardView) {
                view.setCardBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    private fun setupSides() {
        if (!useBlackTheme) {
            val altarURL = Functions.getAsset("interface", "altar")
            // One URL is loaded into both altar switchers. Each switcher gets its own target.
            loadImageIntoView(altarURL, leftViewHolder.altarImageView, rightViewHolder.altarImageView)
        } else {
            leftViewHolder.altarImageView.visibility = View.GONE
            rightViewHolder.altarImageView.visibility = View.GONE
            leftViewHolder.synergyCircle.visibility = View.VISIBLE
            rightViewHolder.synergyCircle.visibility = View.VISIBLE
        }

        // An ImageSwitcher needs a factory to build its two children. Each child is an IsaacView
        // that fills the frame, and it is animated only outside the black theme.
        leftViewHolder.imageView.setFactory {
            val imageView = IsaacView(requireContext())
            imageView.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )

            if (!useBlackTheme)
                imageView.startAltarAnimation()
            imageView
        }

        // These play whenever setImageDrawable swaps the switcher's two children.
        leftViewHolder.imageView.setInAnimation(requireContext(), R.anim.slide_up)
        leftViewHolder.imageView.setOutAnimation(requireContext(), R.anim.slide_down)

        // A tap opens the chooser for this side, and its result comes back through
        // onFinishSynergyDialog. A long press opens the detail page for the current pick. Until
        // the list has loaded, taps and long presses do nothing.
        mCardLeftInclude.setOnClickListener {
            val things = mThings ?: return@setOnClickListener
            // The wrapper passes the dialog's result straight to this fragment's own
            // onFinishSynergyDialog.
            val listener = object : SynergyListener {
                override fun onFinishSynergyDialog(selectedSide: Side, selectedThing: Int) {
                    this@SynergyFragment.onFinishSynergyDialog(selectedSide, selectedThing)
                }
            }
            SynergyDialogFragment.newInstance(listener, Side.LEFT, things)
                    .show(requireFragmentManager(), "SynergyDialogFragment")
        }
        mCardLeftInclude.setOnLongClickListener {
            // Returning true consumes the long press.
            runDetailFragment(Side.LEFT)
            true
        }
        leftViewHolder.synergyShuffleImageView.setOnClickListener {
            if (mThings == null) return@setOnClickListener
            // The new index always differs from the current one, so a shuffle visibly changes this
            // side.
            leftThing = randomThing(leftThing)
            updateSynergy(Side.LEFT)
        }

        rightViewHolder.imageView.setFactory {
            val imageView = IsaacView(requireContext())
            imageView.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
            if (!useBlackTheme)
                imageView.startAltarAnimation()
            imageView
        }

        rightViewHolder.imageView.setInAnimation(requireContext(), R.anim.slide_up)
        rightViewHolder.imageView.setOutAnimation(requireContext(), R.anim.slide_down)

        mCardRightInclude.setOnClickListener {
            val things = mThings ?: return@setOnClickListener
            val listener = object : SynergyListener {
                override fun onFinishSynergyDialog(selectedSide: Side, selectedThing: Int) {
                    this@SynergyFragment.onFinishSynergyDialog(selectedSide, selectedThing)
                }
            }
            SynergyDialogFragment.newInstance(listener, Side.RIGHT, things)
                    .show(requireFragmentManager(), "SynergyDialogFragment")
        }
        mCardRightInclude.setOnLongClickListener {
            runDetailFragment(Side.RIGHT)
            true
        }
        rightViewHolder.synergyShuffleImageView.setOnClickListener {
            if (mThings == null) return@setOnClickListener
            rightThing = randomThing(rightThing)
            updateSynergy(Side.RIGHT)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_synergy_shuffle -> {
                // Nothing to shuffle until the list has loaded.
                if (mThings != null) {
                    shuffleThings()
                    updateSynergy(Side.BOTH)
                }
                true
            }
            else -> {
                // Any other item goes to the default handling.
                super.onOptionsItemSelected(item)
            }

        }
    }

    /**
     * Passes the selected record's uid under "uid" to the detail destination. It is called here
     * only with LEFT or RIGHT.
     */
    private fun runDetailFragment(side: Side) {
        if (mThings == null) return
        var tuple: SynergyTuple? = null

        if (side == Side.LEFT)
            tuple = mThings!![leftThing]
        if (side == Side.RIGHT)
            tuple = mThings!![rightThing]

        findNavController().navigate(R.id.detailFragment, bundleOf("uid" to tuple!!.uid))
    }

    /**
     * First refreshes the title and image for the requested side or sides. It then always
     * recomputes the description and preview from both picks, because a change on either side
     * changes the pair. It needs mThings and both indices to be valid.
     */
    private fun updateSynergy(side: Side) {
        if (side == Side.LEFT || side == Side.BOTH) {
            leftViewHolder.titleTextView.text = mThings!![leftThing].name
            // The URL depends on the preference as it stands at each call, so a changed setting
            // takes effect on the next update.
            loadImageIntoView(mThings!![leftThing].getURL(Preferences.showAfterbirthPlus(requireContext())), leftViewHolder.imageView)
        }

        if (side == Side.RIGHT || side == Side.BOTH) {
            rightViewHolder.titleTextView.text = mThings!![rightThing].name
            loadImageIntoView(mThings!![rightThing].getURL(Preferences.showAfterbirthPlus(requireContext())), rightViewHolder.imageView)
        }
        val left = mThings!![leftThing]
        val right = mThings!![rightThing]
        val synergy = Synergies.getSynergy(left, right)

        mSynergyDescriptionTextView.text = synergy.description

        Picasso.get()
                .load(synergy.url)
                .into(mSynergyPreviewImageView as Target)
    }

    /**
     * Takes the full index range, removes current, shuffles and returns the last element. For
     * example, size 3 and current 1 give [0, 2], so the result is 0 or 2. With a single record and
     * current 0 the list is empty, and last() throws.
     */
    private fun randomThing(current: Int): Int {
        return (0 until mThings!!.size).minus(current).shuffled().last()
    }

    /**
     * The two draws are independent, so both sides can land on the same index.
     */
    private fun shuffleThings() {
        leftThing = randomThing(leftThing)
        rightThing = randomThing(rightThing)
    }

    /**
     * For Side.BOTH neither index changes, but both sides are still redrawn.
     */
    override fun onFinishSynergyDialog(selectedSide: Side, selectedThing: Int) {
        if (selectedSide == Side.LEFT)
            leftThing = selectedThing
        if (selectedSide == Side.RIGHT)
            rightThing = selectedThing

        updateSynergy(selectedSide)
    }

    /**
     * Runs on the UI thread, either from the async callback or directly from onCreateView. On a
     * fresh load both indices are -1, so the shuffle must happen before any indexing.
     */
    private fun processFinish(things: ArrayList<SynergyTuple>?) {
        mThings = things

        if (loadRandom) {
            shuffleThings()
            Snackbar.make(mSynergyPreviewImageView, "Random Synergy Loaded!", Snackbar.LENGTH_SHORT).show()
        }

        // Prefetch
        Picasso.get().load(mThings!![leftThing].getURL(Preferences.showAfterbirthPlus(requireContext())))
                .priority(Picasso.Priority.HIGH)
                .fetch()
        Picasso.get().load(mThings!![rightThing].getURL(Preferences.showAfterbirthPlus(requireContext())))
                .priority(Picasso.Priority.HIGH)
                .fetch()

        updateSynergy(Side.BOTH)
    }

    private fun loadImageIntoView(url: String, vararg imageSwitch: ImageSwitcher) {
        for (switcher in imageSwitch) {
            // Picasso keeps only a weak reference to a Target. Keeping the target in the
            // switcher's tag holds it strongly until its bitmap arrives, and each new load
            // replaces the previous one.
            val picassoImage = ImageSwitcherPicasso(switcher)
            switcher.tag = picassoImage
            Picasso.get()
                    .load(url)
                    .into(picassoImage)
        }
    }

    /**
     * This overload is chosen when the varargs are IsaacViews. It loads directly into each view as
     * its own Target.
     */
    private fun loadImageIntoView(url: String, vararg imageView: IsaacView) {
        for (view in imageView) {
            Picasso.get()
                    .load(url)
                    .into(view as Target)
        }
    }

    /**
     * Wraps each loaded bitmap in a PicassoDrawable and hands it to the switcher, which plays the
     * in and out animations. The failure and prepare callbacks do nothing, so the previous image
     * stays on screen.
     */
    private inner class ImageSwitcherPicasso(private val mImageSwitcher: ImageSwitcher) : Target {

        override fun onBitmapLoaded(bitmap: Bitmap, loadedFrom: Picasso.LoadedFrom) {
            mImageSwitcher.setImageDrawable(PicassoDrawable(mImageSwitcher.context, bitmap, null, loadedFrom, false))
        }

        override fun onBitmapFailed(e: Exception, drawable: Drawable?) {

        }

        override fun onPrepareLoad(drawable: Drawable?) {

        }
    }

    /**
     * Holds the child views of one included side layout. It is built once per side in
     * onCreateView.
     */
    inner class SynergyViewHolder(view: View) {
        internal var imageView: ImageSwitcher = view.findViewById(R.id.synergyImage)
        internal var altarImageView: IsaacView = view.findViewById(R.id.synergyAltar)
        internal var synergyShuffleImageView: IsaacView = view.findViewById(R.id.synergyShuffle)
        internal var titleTextView: TextView = view.findViewById(R.id.synergyName)
        internal var synergyCircle: View = view.findViewById(R.id.synergyCircle)
    }

}
