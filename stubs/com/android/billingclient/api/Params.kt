// Stand-ins for Play Billing's request parameter classes (+Builders): AcknowledgePurchaseParams, QueryPurchasesParams,
// QueryPurchaseHistoryParams, QueryProductDetailsParams (+Product) and BillingFlowParams (+ProductDetailsParams).
// The client stand-in never connects, so the values set on the builders are not kept.
package com.android.billingclient.api

class AcknowledgePurchaseParams private constructor() {
    class Builder internal constructor() {
        fun setPurchaseToken(purchaseToken: String): Builder = this
        /**
         * build() checks nothing here; the real builder throws when no purchase token was set.
         */
        fun build() = AcknowledgePurchaseParams()
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor() {
    class Builder internal constructor() {
        fun setProductType(productType: String): Builder = this
        /**
         * The real builder throws if no product type was set; this one builds regardless.
         */
        fun build() = QueryPurchasesParams()
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class QueryPurchaseHistoryParams private constructor() {
    class Builder internal constructor() {
        fun setProductType(productType: String): Builder = this
        fun build() = QueryPurchaseHistoryParams()
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class QueryProductDetailsParams private constructor() {
    class Product private constructor() {
        class Builder internal constructor() {
            fun setProductId(productId: String): Builder = this
            fun setProductType(productType: String): Builder = this
            fun build() = Product()
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        fun setProductList(productList: List<Product>): Builder = this
        fun build() = QueryProductDetailsParams()
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor() {
    class ProductDetailsParams private constructor() {
        class Builder internal constructor() {
            fun setProductDetails(productDetails: ProductDetails): Builder = this
            fun setOfferToken(offerToken: String): Builder = this
            fun build() = ProductDetailsParams()
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        fun setProductDetailsParamsList(productDetailsParamsList: List<ProductDetailsParams>): Builder = this
        fun build() = BillingFlowParams()
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}
