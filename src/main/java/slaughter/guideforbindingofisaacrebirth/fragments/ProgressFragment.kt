/*
 * Hosts one progress page per profile under a bottom navigation bar. Picking a tab puts a
 * ProgressViewFragment for profile 1, 2 or 3 in the child container. Each page gets this fragment
 * as its DetailThingCallback, so a tap on an entry inside a page comes back here and becomes a
 * navigation to the detail screen carrying that entry's uid.
 */
package slaughter.guideforbindingofisaacrebirth.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomnavigation.BottomNavigationView

import org.jetbrains.anko.bundleOf

import slaughter.guideforbindingofisaacrebirth.R
import slaughter.guideforbindingofisaacrebirth.util.DetailThingCallback

class ProgressFragment : Fragment(), DetailThingCallback {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_progress, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts at profile_1 to match the page opened on the next line; the listener below
        // captures it and compares each selection against it.
        var prevItem = R.id.profile_1
        openFragment(ProgressViewFragment.newInstance(1))

        val bottomNavigationView =
            view.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        bottomNavigationView.setOnNavigationItemSelectedListener(
            object : BottomNavigationView.OnNavigationItemSelectedListener {
                override fun onNavigationItemSelected(item: MenuItem): Boolean {
                    // Picking the tab that is already current opens no new page, so the page on
                    // screen keeps its state.
                    if (prevItem == item.itemId) {
                        return false
                    }

                    prevItem = item.itemId

                    when (item.itemId) {
                        R.id.profile_1 -> {
                            openFragment(ProgressViewFragment.newInstance(1))
                            return true
                        }
                        R.id.profile_2 -> {
                            openFragment(ProgressViewFragment.newInstance(2))
                            return true
                        }
                        R.id.profile_3 -> {
                            openFragment(ProgressViewFragment.newInstance(3))
                            return true
                        }
                    }

                    // Any menu id other than the three profiles falls through here and is reported
                    // as not selected.
                    return false
                }
            })
    }

    private fun openFragment(fragment: ProgressViewFragment) {
        // The callback is set on the instance, not passed in arguments. A page the system rebuilds
        // lacks it, and onViewCreated replaces that page with one that has it.
        fragment.setCallback(this)
        // The child manager ties the pages to this fragment, and replace removes whichever page
        // was shown before.
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        transaction.commit()
    }

    override fun onDetailThingClick(uid: Int) {
        // The detail destination receives the id under the key "uid".
        findNavController().navigate(R.id.detailFragment, bundleOf("uid" to uid))
    }
}
