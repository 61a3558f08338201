/*
 * Wraps a Play Billing client so callers can query in-app product details, launch purchase flows,
 * and have every purchase the library reports consumed right away. Requests are wrapped as
 * Runnables and passed to executeServiceRequest, which runs them at once when the connection flag
 * is set and otherwise connects first and runs them once setup reports OK. The connection listener
 * flips that shared flag. Construction starts the first connection and notifies the listener on
 * success, and destroy releases the activity and ends the connection.
 */
package slaughter.guideforbindingofisaacrebirth.util

import android.app.Activity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

/**
 * mActivity must be non-null when constructed, because init dereferences it with !!. The listener
 * must be non-null when setup succeeds, or the setup callback throws.
 */
class BillingManager(private var mActivity: Activity?, internal var mBillingUpdatesListener: BillingUpdatesListener?) : PurchasesUpdatedListener {
    private var mBillingClient: BillingClient? = null
    /**
     * Set true only when setup returns OK and set false on disconnect; it decides whether a
     * request runs now or waits for a reconnect.
     */
    private var mIsServiceConnected: Boolean = false
    
    interface BillingUpdatesListener {
        fun onBillingClientSetupFinished()
        fun onConsumeFinished(token: String, @BillingClient.BillingResponse result: Int)
    }
    
    val skus = listOf("one_dollar", "two_dollars", "one_coffee", "five_dollars", "ten_dollars")

    init {
        mBillingClient = BillingClient.newBuilder(mActivity!!).setListener(this).build()
        // Start setup. This is asynchronous and the specified listener will be called once setup completes.
        // It also starts to report all the new purchases through onPurchasesUpdated() callback.
        startServiceConnection(Runnable { mBillingUpdatesListener!!.onBillingClientSetupFinished() })
    }

    /**
     * Handle a callback that purchases were updated from the Billing library
     */
    override fun onPurchasesUpdated(resultCode: Int, purchases: List<Purchase>?) {
        // A null list consumes nothing. resultCode is not checked, so every purchase that is
        // delivered is consumed, which lets the same product be bought again.
        if (purchases != null) {
            for (purchase in purchases) {
                consumePurchase(purchase)
            }
        }
    }

    fun querySkuDetailsAsync(skuList: List<String>, listener: SkuDetailsResponseListener) {
        // The request is deferred so it can run after a reconnect, and it asks only for INAPP
        // products.
        val runnable = Runnable {
            mBillingClient!!.querySkuDetailsAsync(SkuDetailsParams.newBuilder()
                    .setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build(), listener)
        }

        executeServiceRequest(runnable)
    }


    /**
     * Start a purchase flow
     */
    fun initiatePurchaseFlow(skuId: String) {
        val purchaseFlowRequest = Runnable {
            val purchaseParams = BillingFlowParams.newBuilder()
                    .setSku(skuId)
                    .setType(BillingClient.SkuType.INAPP)
                    .build()
            // This uses mActivity, so it must run before destroy clears it.
            mBillingClient!!.launchBillingFlow(mActivity, purchaseParams)
        }

        executeServiceRequest(purchaseFlowRequest)
    }

    private fun consumePurchase(purchaseToken: String) {
        // Each consume starts its own connection and runs only if setup returns OK; otherwise the
        // purchase stays unconsumed and no callback fires. The null check covers destroy clearing
        // the client first.
        startServiceConnection(Runnable {
            if (mBillingClient != null) {
                mBillingClient!!.consumeAsync(purchaseToken) { responseCode, outToken -> mBillingUpdatesListener?.onConsumeFinished(outToken, responseCode) }
            }
        })
    }

    private fun consumePurchase(purchase: Purchase) {
        consumePurchase(purchase.purchaseToken)
    }

    fun destroy() {
        mActivity = null
        // If the client is not ready, the client and listener references are kept and no
        // connection is ended.
        if (mBillingClient!!.isReady) {
            mBillingClient!!.endConnection()
            mBillingClient = null
            mBillingUpdatesListener = null
        }
    }

    private fun executeServiceRequest(runnable: Runnable) {
        if (mIsServiceConnected) {
            runnable.run()
        } else {
            // If billing service was disconnected, we try to reconnect 1 time.
            startServiceConnection(runnable)
        }
    }

    /**
     * If a valid Runnable is given, it will execute it after connection is successful. Otherwise, it will only start the service.
     */
    private fun startServiceConnection(executeOnSuccess: Runnable?) {
        mBillingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(@BillingClient.BillingResponse billingResponseCode: Int) {
                // Any other code leaves the flag unchanged and drops executeOnSuccess, so that
                // request never runs.
                if (billingResponseCode == BillingClient.BillingResponse.OK) {
                    mIsServiceConnected = true
                    executeOnSuccess?.run()
                }
            }

            // This only clears the flag, so the next request through executeServiceRequest
            // reconnects.
            override fun onBillingServiceDisconnected() {
                mIsServiceConnected = false
            }
        })
    }
}
