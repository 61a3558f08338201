// Stand-in for the Play Billing library (a billing service, not rebuilt here). It connects at
// once, answers a details query with one entry per asked product id, and answers every purchase
// flow unpaid: USER_CANCELED with no purchases. Only a test's own call can deliver a purchase.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    private val main = Handler(Looper.getMainLooper())

    var isReady = false
        private set

    annotation class BillingResponse {
        companion object {
            const val OK = 0
            const val USER_CANCELED = 1
        }
    }

    annotation class SkuType {
        companion object {
            const val INAPP = "inapp"
        }
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun build() = BillingClient(listener!!)
    }

    fun startConnection(stateListener: BillingClientStateListener) {
        isReady = true
        // isReady turns true at once, before the setup answer runs, whereas the library reports
        // ready only after binding its billing service.
        main.post { stateListener.onBillingSetupFinished(BillingResponse.OK) }
    }

    fun endConnection() {
        isReady = false
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        main.post { listener.onSkuDetailsResponse(BillingResponse.OK, params.skusList.map { SkuDetails(it, params.type) }) }
    }

    fun launchBillingFlow(activity: Activity?, params: BillingFlowParams): Int {
        main.post { listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null) }
        return BillingResponse.OK
    }

    /**
     * The library reports the store's consume result; this stub answers OK for any token.
     */
    fun consumeAsync(purchaseToken: String, listener: ConsumeResponseListener) {
        main.post { listener.onConsumeResponse(BillingResponse.OK, purchaseToken) }
    }

    companion object {
        /**
         * newBuilder ignores its context here, while the library's client uses it to reach the
         * Play billing service.
         */
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(@BillingClient.BillingResponse responseCode: Int)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(responseCode: Int, skuDetailsList: List<SkuDetails>?)
}

fun interface ConsumeResponseListener {
    fun onConsumeResponse(responseCode: Int, purchaseToken: String)
}

class Purchase(val purchaseToken: String)

/** The stand-in knows no store listing, so the title is the product id and the price unknown. */
class SkuDetails(val sku: String, val type: String) {
    val title: String get() = sku
    val price: String get() = ""
}

class SkuDetailsParams private constructor(val skusList: List<String>, val type: String) {
    class Builder internal constructor() {
        private var skus: List<String> = emptyList()
        private var type = BillingClient.SkuType.INAPP
        fun setSkusList(skus: List<String>) = apply { this.skus = skus }
        fun setType(type: String) = apply { this.type = type }
        fun build() = SkuDetailsParams(skus, type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val sku: String?, val type: String?) {
    class Builder internal constructor() {
        private var sku: String? = null
        private var type: String? = null
        fun setSku(sku: String) = apply { this.sku = sku }
        fun setType(type: String) = apply { this.type = type }
        fun build() = BillingFlowParams(sku, type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
