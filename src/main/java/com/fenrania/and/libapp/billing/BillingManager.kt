/*
 * Wraps a Play BillingClient so callers can connect, load owned purchases and buy one SKU, with
 * results reported through a PurchaseCallback. Construction starts a connection, and a successful
 * setup triggers onReady followed by a purchase query. Every public operation goes through
 * runWhenReady, which runs work at once when connected or reconnects first. Query results pass
 * through deliverPurchasesResult into onPurchasesUpdated, which collects valid purchases into a
 * shared list and forwards the raw list. A purchase launch queries SKU details and lets
 * PurchaseFlowListener start the flow with the first match.
 */
package com.fenrania.and.libapp.billing

import android.app.Activity
import android.content.Context
import app.settings.MmkvStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenrania.and.libapp.analytics.EventTracker2
import com.fenrania.and.libapp.entiy.User
import com.fenrania.and.libapp.util2.isPurchaseValid

/**
 * Registers itself as the client's purchase listener, so purchases completed in a billing flow
 * arrive in onPurchasesUpdated by the same path as query results.
 */
class BillingManager(
    private val context: Context,
    private val callback: PurchaseCallback
) : PurchasesUpdatedListener {

    /**
     * Holds the response code of the latest setup attempt, and stays -1 until the first attempt
     * finishes.
     */
    private var responseCode = -1
    /**
     * Becomes true only on an OK setup and false on disconnect; runWhenReady requires both this
     * flag and client.isReady.
     */
    private var isConnected = false
    /**
     * Initialized before the init block runs, so the connect call there already has a client;
     * setClient may swap it later, and every call reads the current value.
     */
    private var client: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()
    /**
     * Collects purchases that passed isPurchaseValid. An OK query clears it first, but purchases
     * arriving from a billing flow are appended without clearing.
     */
    private val purchases = mutableListOf<Purchase>()

    /**
     * onReady fires before refreshPurchases, and only after this first connection succeeds; later
     * reconnects made through runWhenReady never call onReady.
     */
    init {
        connect {
            callback.onReady()
            refreshPurchases()
        }
    }

    /**
     * The runnable runs only when setup returns OK. On any other code it is dropped without retry,
     * and the failure event is posted instead.
     */
    private fun connect(runnable: Runnable?) {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    isConnected = true
                    runnable?.run()
                } else {
                    // Posts an empty string on the bus channel so observers learn setup failed;
                    // the pending work is not kept.
                    LiveEventBus.get(decode(SETUP_STRINGS, 2, 9, 32220), String::class.java).post("")
                }
                // The code is recorded and logged on both success and failure, after the runnable
                // has already run.
                responseCode = result.responseCode
                EventTracker2.instance.logEventInAppContext(
                    decode(SETUP_STRINGS, 32, 60, 22420),
                    mapOf(
                        decode(SETUP_STRINGS, 9, 21, 22361) to result.responseCode.toString(),
                        decode(SETUP_STRINGS, 21, 32, 19689) to result.debugMessage
                    )
                )
            }

            // Clearing the flag makes the next runWhenReady start a fresh connection.
            override fun onBillingServiceDisconnected() {
                isConnected = false
            }
        })
    }

    /**
     * Checking isReady as well covers a flag that is still true after the service has dropped.
     * Each call made while not ready starts its own connection attempt, and its runnable runs only
     * if that attempt succeeds.
     */
    fun runWhenReady(runnable: Runnable) {
        if (isConnected && client.isReady) {
            runnable.run()
        } else {
            connect(runnable)
        }
    }


    /**
     * Queries synchronously with a fixed purchase type. A null list ends the call without
     * delivering anything.
     */
    fun queryPurchases2() {
        runWhenReady {
            val result: Purchase.PurchasesResult = this.client.queryPurchases(
                decode(STRINGS, 68, 73, 4351)
            )
            if (result.purchasesList == null) {
                return@runWhenReady
            }
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                deliverPurchasesResult(this, result)
            } else {
                // A non-OK query is turned into a SERVICE_DISCONNECTED result, which
                // deliverPurchasesResult then ignores, so the callback is not called.
                val r = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build()
                deliverPurchasesResult(this, Purchase.PurchasesResult(r, null))
            }
        }
    }

    /**
     * Only OK results have an effect: the list is cleared, then onPurchasesUpdated runs. Any other
     * code is dropped silently. The manager argument is used only for the client check.
     */
    fun deliverPurchasesResult(manager: BillingManager, res: Purchase.PurchasesResult) {
        if (manager.client == null) return

        if (res.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            purchases.clear()
            onPurchasesUpdated(res.billingResult, res.purchasesList)
        }
    }

    /**
     * Runs from init right after onReady, and callers can run it again later to reload owned
     * purchases.
     */
    fun refreshPurchases() {
        runWhenReady {
            try {
                val result = this@BillingManager.client.queryPurchases(decode(STRINGS, 141, 146, 2554))
                try {
                    // A failure while reading the billing result still delivers the raw result.
                    result.billingResult.responseCode
                    deliverPurchasesResult(this@BillingManager, result)
                } catch (e: Exception) {
                    deliverPurchasesResult(this@BillingManager, result)
                }
            } catch (e2: Exception) {
                // Any exception thrown by the query becomes an ERROR result with a null list,
                // which delivery ignores.
                val r = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR).build()
                deliverPurchasesResult(this@BillingManager, Purchase.PurchasesResult(r, null))
            }
        }
    }

    /**
     * Serves both query results and purchases finished in a billing flow. A non-OK code,
     * USER_CANCELED included, ends without a callback.
     */
    override fun onPurchasesUpdated(result: BillingResult, list: MutableList<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            if (list != null) {
                for (purchase in list) {
                    if (isPurchaseValid(purchase)) {
                        purchases.add(purchase)
                    }
                }
            }
            // The callback gets the whole list, not only the valid entries. For example, 3
            // purchases with 1 invalid add 2 to the list, but the callback still receives all 3. A
            // null list is forwarded as null.
            callback.onPurchasesLoaded(list)
        } else {
            if (result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) return
        }
    }

    /**
     * Handles the SKU details response for launchPurchase and turns it into a billing flow.
     */
    class PurchaseFlowListener(
        private val dismiss: () -> Unit,
        private val manager: BillingManager,
        private val activity: Activity
    ) :
        SkuDetailsResponseListener {
        override fun onSkuDetailsResponse(result: BillingResult, list: MutableList<SkuDetails>?) {
            val eventParams = mapOf(
                decode(FLOW_STRINGS, 102, 117, 4168) to result.responseCode.toString(),
                decode(FLOW_STRINGS, 117, 131, 8966) to result.debugMessage
            )
            EventTracker2.instance.logEventInAppContext(decode(FLOW_STRINGS, 131, 147, 12284), eventParams)
            // On an error code, a null list or an empty list, the caller's dismiss runs and no
            // flow starts.
            if (result.responseCode != BillingClient.BillingResponseCode.OK || list == null || list.size <= 0) {
                dismiss()
                return
            }

            // If the client is not ready, the method returns here without calling dismiss.
            if (!manager.getClient().isReady) return

            // Since the client was just found ready, this usually runs at once; it reconnects only
            // if isConnected is false.
            manager.runWhenReady {
                manager.launchBilling(list, manager, activity, dismiss)
            }
        }
    }

    private fun requestSkuDetails(
        list: List<String>,
        type: String, m: BillingManager,
        listener: SkuDetailsResponseListener
    ) {
        // The query is asynchronous, and its result reaches the listener unchanged through
        // deliverSkuDetails.
        m.getClient().querySkuDetailsAsync(
            SkuDetailsParams.newBuilder().setSkusList(list).setType(type).build()
        ) { result: BillingResult, li: MutableList<SkuDetails>? ->
            deliverSkuDetails(listener, result, li)
        }
    }

    private fun deliverSkuDetails(
        listener: SkuDetailsResponseListener, result: BillingResult,
        li: MutableList<SkuDetails>?
    ) {
        listener.onSkuDetailsResponse(result, li)
    }

    fun getClient(): BillingClient {
        return client
    }

    /**
     * The query is deferred until a connection exists. If setup fails, the listener is never
     * called.
     */
    fun querySkuDetails(
        type: String = decode(STRINGS, 158, 163, 2339),
        list: List<String>,
        listener: SkuDetailsResponseListener
    ) {
        runWhenReady { requestSkuDetails(list, type, this@BillingManager, listener) }
    }

    /**
     * isConnected still describes the previous client, but runWhenReady also checks the new
     * client's isReady, so an unready replacement gets connected before use.
     */
    fun setClient(client: BillingClient) {
        this.client = client
    }

    /**
     * Uses only the first SkuDetails in the list.
     */
    private fun launchBilling(
        list: MutableList<SkuDetails>,
        m: BillingManager,
        activity: Activity,
        dismiss: () -> Unit
    ) {
        // The stored user is loaded but not passed on to the billing flow.
        val user: User? =
            MmkvStore.getInstance().getParcelable(decode(FLOW_STRINGS, 23, 39, 8962), User::class.java, null)

        val skuDetails = list[0]

        val flowParams: BillingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()
        // The launch result is not checked, and dismiss runs right after the launch; the purchase
        // outcome arrives later through onPurchasesUpdated.
        m.getClient().launchBillingFlow(activity, flowParams)
        dismiss()
    }

    /**
     * Path: querySkuDetails, then requestSkuDetails, then
     * PurchaseFlowListener.onSkuDetailsResponse, then launchBilling.
     */
    fun launchPurchase(
        activity: Activity,
        sku: String,
        type: String = decode(STRINGS, 216, 221, 6001),
        dismiss: () -> Unit
    ) {
        querySkuDetails(
            type,
            listOf(sku),
            PurchaseFlowListener(dismiss = dismiss, manager = this, activity = activity)
        )
    }

    /**
     * onPurchasesLoaded may receive null or entries that failed validation, so implementers must
     * filter for themselves.
     */
    interface PurchaseCallback {
        fun onReady()
        fun onPurchasesLoaded(purchases: List<Purchase>?)
    }

    /**
     * Each decode call builds a new String from the tables; nothing is cached.
     */
    companion object {
        // Strings are stored XOR-encoded; decode() restores one from a slice of a table.
        private val STRINGS = shortArrayOf(
            4633, 4629, 4628, 4622, 4639, 4610, 4622, 2956, 2999, 2944, 2966, 2960, 2953, 2961,
            2982, 2948, 2953, 2953, 2983, 2948, 2950, 2958, 10229, 10238, 10220, 10201, 10222, 10226, 10231, 10239,
            10238, 10217, 10163, 10232, 10228, 10229, 10223, 10238, 10211, 10223, 10162, 1014, 993, 1021, 1016, 1008,
            1009, 998, 954, 1014, 993, 1021, 1016, 1008, 956, 957, 5866, 5878, 5879, 5869, 5818, 5806, 6028, 6032, 6033,
            6027, 6108, 6088, 4246, 4241, 4254, 4239, 4239, 4138, 4133, 4128, 4140, 4135, 4157, 4199, 4152, 4156, 4140,
            4155, 4144, 4121, 4156, 4155, 4138, 4129, 4136, 4154, 4140, 4154, 4193, 4163, 4201, 12399, 4156, 4125, 4144,
            4153, 4140, 4199, 4096, 4103, 4104, 4121, 4121, 4163, 4201, 4201, 4201, 4201, 4201, 4201, 4201, 4201, 4201,
            4201, 4201, 4201, 4192, 9150, 9141, 9127, 9106, 9125, 9145, 9148, 9140, 9141, 9122, 9208, 9209, 5742, 5746,
            5747, 5737, 5694, 5674, 2451, 2452, 2459, 2442, 2442, 9153, 9162, 9176, 9197, 9178, 9158, 9155, 9163, 9162,
            9181, 9095, 9094, 2378, 2381, 2370, 2387, 2387, 7348, 7420, 7417, 7395, 7396, 7461, 7541, 7544, 7537, 7524,
            2507, 2519, 2518, 2508, 2459, 2447, 4265, 4350, 4326, 4344, 4302, 4332, 4321, 4321, 4335, 4332, 4334, 4326,
            6899, 6904, 6890, 6879, 6888, 6900, 6897, 6905, 6904, 6895, 6837, 6836, 4481, 4566, 4558, 4560, 4582, 4548,
            4553, 4553, 4551, 4548, 4550, 4558, 4919, 5912, 5919, 5904, 5889, 5889, 7109, 7106, 7129, 7129, 7126, 7125,
            7131, 7122, 1395, 1394, 1406, 565, 574, 571, 571, 574, 569, 560, 7193, 7186, 7191, 7191, 7186, 7189, 7196,
            7253, 7193, 7186, 7191, 7191, 7186, 7189, 7196, 7209, 7198, 7176, 7182, 7191, 7183, -11428, -11435, -11440,
            4058, 4055, 4062, 4043, 4976, 4981, 4975, 4968, 5964, 5972, 5962, 6012, 5982, 5971, 5971, 5981, 5982, 5980,
            5972, 8317, 8242, 8228, 8245, 8300, 8318, 8319, 1823, 1821, 1802, 1815, 1800, 1815, 1802, 1799, 6219, 6227,
            6221, 8162, 8175, 8166, 8179, 9870, 9859, 9881, 9863, 9859, 9881, 9881
        )

        private val SETUP_STRINGS = shortArrayOf(
            19643, 19627, 32152, 32181, 32175, 32177, 32181, 32175, 32175, 22330, 22326,
            22327, 22327, 22332, 22330, 22317, 22278, 22330, 22326, 22333, 22332, 19594, 19590, 19591, 19591,
            19596, 19594, 19613, 19638, 19588, 19610, 19598, 22513, 22498, 22513, 22522, 22496, 22475, 22519,
            22523, 22522, 22522, 22513, 22519, 22496, 22475, 22518, 22525, 22520, 22520, 22525, 22522, 22515,
            22475, 22503, 22496, 22517, 22496, 22497, 22503
        )

        private val FLOW_STRINGS = shortArrayOf(
            3012, 3032, 3033, 3011, 2964, 2944, 4114, 4183, 4181, 4162, 4191, 4160, 4191, 4162,
            4175, 5837, 5773, 5760, 5786, 5764, 5760, 5786, 5786, 9073, 9074, 9053, 9065, 9063, 9083, 9053, 9079, 9073,
            9063, 9072, 9053, 9067, 9068, 9060, 9069, 467, 472, 458, 511, 456, 468, 465, 473, 472, 463, 405, 404, 439,
            402, 402, 413, 413, 413, 413, 413, 413, 413, 413, 413, 8603, 456, 505, 472, 457, 476, 468, 465, 462, 405,
            465, 468, 462, 457, 486, 397, 480, 404, 403, 479, 456, 468, 465, 473, 405, 404, 4738, 4745, 4748, 4748,
            4745, 4750, 4743, 4786, 4741, 4755, 4757, 4748, 4756, 4155, 4131, 4157, 4119, 4155, 4141, 4137, 4154, 4139,
            4128, 4119, 4139, 4135, 4140, 4141, 9077, 9069, 9075, 9049, 9077, 9059, 9063, 9076, 9061, 9070, 9049, 9067,
            9077, 9057, 12185, 12170, 12185, 12178, 12168, 12195, 12175, 12183, 12169, 12195, 12175, 12185, 12189,
            12174, 12191, 12180
        )

        /**
         * start is inclusive and end is exclusive, so the slice 2..9 gives seven characters. Each
         * element is XORed with the key and then cast to a 16-bit char.
         */
        private fun decode(table: ShortArray, start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = (table[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
