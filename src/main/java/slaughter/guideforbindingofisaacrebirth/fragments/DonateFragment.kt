/*
 * Shows the products offered as donations and reports how each purchase ended. onCreateView builds
 * the list and a BillingManager with this fragment as its listener. When the manager reports that
 * setup is done, the fragment asks it for the details of its products and hands them to the
 * adapter. A tapped row starts the purchase flow for that row's product, and the consume result
 * comes back through onConsumeFinished as a toast. The manager is made in onCreateView and
 * destroyed in onDestroyView.
 */
package slaughter.guideforbindingofisaacrebirth.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails

import slaughter.guideforbindingofisaacrebirth.R
import slaughter.guideforbindingofisaacrebirth.util.BillingManager
import slaughter.guideforbindingofisaacrebirth.util.Functions

/**
 * Donate screen: lists the products BillingManager offers, and a tap starts buying one. Bought
 * products are consumed at once by BillingManager, which reports back through onConsumeFinished.
 */
class DonateFragment : Fragment(), BillingManager.BillingUpdatesListener {
    /**
     * Set in onCreateView and read by the setup callback, the row taps and onDestroyView, so none
     * of these may run before the view is created.
     */
    private lateinit var mBillingManager: BillingManager
    /**
     * Built once per fragment instance and attached again to each new list view.
     */
    private val mAdapter = SkuAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_list, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.list)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter

        // Setup runs asynchronously and ends in onBillingClientSetupFinished.
        mBillingManager = BillingManager(requireActivity(), this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the construction in onCreateView, so each view's manager is destroyed along
        // with it.
        mBillingManager.destroy()
    }

    override fun onBillingClientSetupFinished() {
        // The query covers the manager's own product list. A null list is shown as no rows rather
        // than failing, and the callback's first argument is ignored.
        mBillingManager.querySkuDetailsAsync(mBillingManager.skus) { _, skuDetailsList ->
            mAdapter.setSkus(skuDetailsList ?: emptyList())
        }
    }

    override fun onConsumeFinished(token: String, result: Int) {
        // Any result other than OK gets the failure message, and the token is not used.
        val message = if (result == BillingClient.BillingResponse.OK) R.string.donate_thanks else R.string.donate_failed
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Two-line rows: the product's title, then its price.
     */
    inner class SkuAdapter : RecyclerView.Adapter<SkuViewHolder>() {
        /**
         * Starts empty, so getItemCount is 0 and no rows show until the product details arrive.
         */
        private var skus: List<SkuDetails> = emptyList()

        fun setSkus(skus: List<SkuDetails>) {
            this.skus = skus
            // The whole list is replaced, so every row is bound again.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuViewHolder {
            // Uses the platform's two-line layout; its text1 and text2 views are the ones
            // SkuViewHolder looks up.
            return SkuViewHolder(Functions.inflateLayout(parent, android.R.layout.simple_list_item_2))
        }

        override fun getItemCount() = skus.size

        override fun onBindViewHolder(holder: SkuViewHolder, position: Int) {
            val details = skus[position]
            holder.title.text = details.title
            holder.price.text = details.price
            // The listener is set on every bind, so a recycled row starts the purchase for the
            // product it now shows.
            holder.itemView.setOnClickListener { mBillingManager.initiatePurchaseFlow(details.sku) }
        }
    }

    class SkuViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val title: TextView = v.findViewById(android.R.id.text1)
        val price: TextView = v.findViewById(android.R.id.text2)
    }
}
