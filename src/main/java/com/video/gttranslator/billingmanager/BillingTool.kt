/*
 * Wraps a Play Billing client. It connects, checks existing purchases, fetches product details and
 * starts purchase flows. Creating an instance runs init, which builds the client and starts the
 * connection. A successful setup launches, in the stored lifecycle's coroutine scope, the two
 * purchase-history checks followed by the two product-detail queries, one after another. Purchase
 * outcomes are written to the "SavePurchasedSubscription" preference and reported to the
 * BillingCallbacks held in the companion object. The companion also holds the single shared
 * instance, the lifecycle and the connection flag.
 */
package com.video.gttranslator.billingmanager

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchaseHistory
import com.calculator.photovault.ApplicationClass
import com.calculator.photovault.utilities.extensions.setPrefBoolean
import com.example.volumebooster.billingmanager.BillingCallbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "BillingTool"

/**
 * The init block at the bottom calls init(context), so constructing an instance immediately builds
 * the client and begins connecting.
 */
class BillingTool(context: Context) {
    /**
     * Set by init and used for the preference writes made after a purchase or purchase query.
     */
    private var mContext: Context? = null
    /**
     * Last successful in-app and subscription detail results; they stay null until the matching
     * query returns OK.
     */
    var mInAppResult: ProductDetailsResult? = null
    var mSubscriptionResult: ProductDetailsResult? = null
    var billingClient: BillingClient? = null

    private var runnableWhenConnected: Runnable? = null
    /**
     * Handles purchase results sent by the client. Only OK and ITEM_ALREADY_OWNED are acted on;
     * any other response code, such as a cancelled flow, does nothing.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, list ->
            when (billingResult.responseCode) {

                BillingClient.BillingResponseCode.OK -> {
                    if (list != null) {
                        for (purchase in list) {
                            handlePurchase(purchase)
                        }
                    } else {
                        Log.e("BillingTool", "no purchased item found")
                    }
                }

                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    // This branch writes through the constructor's context, not mContext.
                    context.setPrefBoolean("SavePurchasedSubscription", true)
                    mBillingCallbacks?.itemAlreadyOwned()
                    Log.e("BillingTool", "billingResultResponseCode: ITEM_ALREADY_OWNED")
                }
            }
        }

    private fun handlePurchase(purchase: Purchase) {
        // Only PURCHASED purchases are handled; pending ones are left alone until a later update
        // reports them as purchased.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (purchase.isAcknowledged) {
                Log.e("BillingTool", "handlePurchase: purchase already acknowledged")
                mContext?.let { it.setPrefBoolean("SavePurchasedSubscription",true) }
                mBillingCallbacks?.purchaseAlreadyAcknowledged()
            } else {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                        .build()
                if (billingClient != null) {
                    billingClient!!.acknowledgePurchase(
                        acknowledgePurchaseParams
                    ) {
                        mBillingCallbacks?.purchaseAcknowledgeListener()
                        mContext?.let { it1 ->
                            it1.setPrefBoolean("SavePurchasedSubscription", true) }
                    }
                }
            }
        }
    }

    /**
     * Builds a new client with the purchase listener and starts connecting. A second call replaces
     * billingClient with a fresh client.
     */
    fun init(context: Context) {
        mContext = context
        billingClient = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener)
            .enablePendingPurchases().build()
        establishConnectionWithGooglePlay()
    }

    private fun establishConnectionWithGooglePlay() {
        if (billingClient != null) {
            billingClient!!.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Setup that returns any code other than OK leaves isConnected false and runs
                    // no queries.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        isConnected = true
                        // The queries run only if getInstance stored a lifecycle. They are
                        // launched in its scope, so they are cancelled with that lifecycle. Each
                        // is a suspend call that finishes before the next begins.
                        if (mLifecycle != null) {
                            val coroutineScope = mLifecycle!!.coroutineScope
                            if (coroutineScope != null) {
                                coroutineScope.launch {
                                    queryPurchaseHistorySubs()
                                    queryPurchaseHistoryInApp()

                                    queryProductDetailsSubs()
                                    queryProductDetailsInApp()
                                }
                            }
                        }
                    }
                }

                // Only the flag is cleared here; isConnected() then reports false.
                override fun onBillingServiceDisconnected() {
                    isConnected = false
                    Log.e("BillingTool", "onBillingServiceDisconnected: ")
                }
            })
        }
    }

    /**
     * Checks for a subscription purchase history, and if there is one, rereads the current
     * subscription purchases to set the shared flag. A failed or empty history query leaves the
     * flag as it was.
     */
    suspend fun queryPurchaseHistorySubs() {
        val queryPurchaseHistoryParams =
            QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                .build()


        // The suspend queryPurchaseHistory extension runs on the IO dispatcher. Its result is null
        // when billingClient is null.
        val purchaseHistoryResult = withContext(Dispatchers.IO) {
            billingClient?.queryPurchaseHistory(queryPurchaseHistoryParams)
        }
        if (purchaseHistoryResult != null) {
            if (purchaseHistoryResult.billingResult != null && purchaseHistoryResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchaseHistoryResult.purchaseHistoryRecordList != null && !purchaseHistoryResult.purchaseHistoryRecordList!!
                        .isEmpty()
                ) {
                    val queryPurchasesParams =
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    if (billingClient != null) {
                        billingClient!!.queryPurchasesAsync(queryPurchasesParams) { _, pListPurchases ->
                            if (pListPurchases.isEmpty()) {
                                mContext?.let { it.setPrefBoolean("SavePurchasedSubscription",false) }
                            }
                            // An empty current list clears the flag, and any PURCHASED entry sets
                            // it. A list holding only pending purchases leaves the flag unchanged.
                            for (purchase in pListPurchases) {
                                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                    mContext?.let { it.setPrefBoolean("SavePurchasedSubscription",true) }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Works like queryPurchaseHistorySubs but for in-app products, and writes the same preference
     * flag.
     */
    suspend fun queryPurchaseHistoryInApp() {
        val queryPurchaseHistoryParams =
            QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                .build()


        val purchaseHistoryResult = withContext(Dispatchers.IO) {
            return@withContext billingClient?.queryPurchaseHistory(queryPurchaseHistoryParams)
        }
        if (purchaseHistoryResult != null) {
            if (purchaseHistoryResult.billingResult != null && purchaseHistoryResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchaseHistoryResult.purchaseHistoryRecordList != null && !purchaseHistoryResult.purchaseHistoryRecordList!!
                        .isEmpty()
                ) {
                    val queryPurchasesParams =
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    if (billingClient != null) {
                        billingClient?.queryPurchasesAsync(queryPurchasesParams){
                                _, purchasesList ->
                            if (purchasesList.isEmpty()) {
                                mContext?.let { it.setPrefBoolean("SavePurchasedSubscription",false) }
                            }
                            for (purchase in purchasesList) {
                                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                    mContext?.let { it.setPrefBoolean("SavePurchasedSubscription",true) }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests details for the two subscription product ids. An OK result is kept in
     * mSubscriptionResult and passed to subscriptionValues. A failed result changes nothing and
     * sends no callback.
     */
    suspend fun queryProductDetailsSubs() {
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder().setProductId("monthly_sub")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                    QueryProductDetailsParams.Product.newBuilder().setProductId("gt_yearly_tf")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            ).build()

        val queryProductDetailsResult = withContext(Dispatchers.IO) {
            billingClient?.queryProductDetails(queryProductDetailsParams)
                .also { Log.d("BillingTool", "queryProductDetailsSubs: ${it!!.productDetailsList}") }
            billingClient?.queryProductDetails(
                queryProductDetailsParams
            )
        }

        if (queryProductDetailsResult != null && queryProductDetailsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.e(
                "BillingTool",
                "queryProductDetailsSubs: subscription values received $" + queryProductDetailsResult + ".s "
            )
            mSubscriptionResult = queryProductDetailsResult
            mBillingCallbacks?.subscriptionValues(queryProductDetailsResult)
        }
    }

    /**
     * Requests details for the one in-app product id, which matches SKU_IN_APP. An OK result is
     * kept in mInAppResult and passed to inAppValues.
     */
    suspend fun queryProductDetailsInApp() {
        Log.e("BillingTool", "queryProductDetailsInApp: inapp values received")
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("gt_one_time")
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            ).build()

        val queryProductDetailsResult = withContext(Dispatchers.IO) {
            billingClient?.queryProductDetails(
                queryProductDetailsParams
            )
        }
        if (queryProductDetailsResult != null && queryProductDetailsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            mInAppResult = queryProductDetailsResult
            mBillingCallbacks?.inAppValues(queryProductDetailsResult)
            Log.e("BillingTool", "queryProductDetailsInApp: inapp values received")
            Log.e(
                "BillingTool",
                "queryProductDetailsInApp: inapp values received " + queryProductDetailsResult.productDetailsList?.size
            )
            Log.e(
                "BillingTool",
                "queryProductDetailsInApp: inapp values received " + queryProductDetailsResult.billingResult
            )
        }
    }

    /**
     * Starts a purchase for one subscription product. The offer token selects which of its offers
     * is bought, and the result arrives through purchasesUpdatedListener. The activity must be
     * non-null, because it is force-unwrapped.
     */
    fun launchFlow(
        activity: Activity?,
        productDetails: ProductDetails,
        selectedOfferToken: String
    ) {
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .setOfferToken(selectedOfferToken).build()
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()
        if (billingClient != null) {

            billingClient!!.launchBillingFlow(activity!!, billingFlowParams)
        }
    }

    /**
     * Starts a purchase for one in-app product, with no offer token. Its result also arrives
     * through purchasesUpdatedListener.
     */
    fun launchFlowForInApp(
        activity: Activity,
        productDetails: ProductDetails
    ) {
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails).build()
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(productDetailsParams)
            )
            .build()
        if (billingClient != null) {
            billingClient!!.launchBillingFlow(activity, billingFlowParams)
        }
    }

    fun post(runnable: Runnable?) {
        runnableWhenConnected = runnable
    }

    /**
     * Reports the companion flag, which is true only between an OK setup and a service disconnect.
     */
    fun isConnected(): Boolean {
        return isConnected
    }

    /**
     * These fields are shared by all callers. Each getInstance call replaces the lifecycle, and
     * the first overload also replaces the callbacks. So later events reach whichever callbacks
     * and lifecycle were stored most recently.
     */
    companion object {
        private var billingTool: BillingTool? = null
        private var mLifecycle: Lifecycle? = null
        private var mBillingCallbacks: BillingCallbacks? = null
        private var isConnected = false
        /**
         * Stores the callbacks and lifecycle before building the instance. This way the connection
         * started in the constructor finds them when setup finishes. The result is null if no
         * instance exists yet and ApplicationClass.context is null.
         */
        fun getInstance(billingCallbacks: BillingCallbacks, lifecycle: Lifecycle): BillingTool? {
            mLifecycle = lifecycle
            mBillingCallbacks = billingCallbacks
            if (billingTool == null && ApplicationClass.context != null) billingTool =
                BillingTool(ApplicationClass.context!!)
            return billingTool
        }

        /**
         * This overload leaves mBillingCallbacks as it was, so an instance made this way reports
         * to any callbacks stored earlier, or to none.
         */
        fun getInstance(
            context: Context,
            lifecycle: Lifecycle
        ): BillingTool? {
            mLifecycle = lifecycle
            if (billingTool == null) billingTool = BillingTool(context)
            return billingTool
        }
    }

    init {
        init(context)
    }
}
