/*
 * Acts as the callback that ActMain2 passes to the billing flow. It takes a billing result, the
 * purchase and a boolean, then branches on the response code. On code 0 it logs an analytics
 * event, stores a true flag in MmkvStore and hands the purchase to the view model. On codes -1, 2
 * to 6 and 8 it only closes any shown dialog and the loading view on the main thread. Any other
 * code falls through the `when` and does nothing.
 */
package com.fenrania.module.home.ui.activity

import androidx.lifecycle.lifecycleScope
import app.settings.MmkvStore
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.fenrania.and.libapp.analytics.EventTracker2
import com.fenrania.module.home.cache.dismissDialogIfShown
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each decodeString call reads one slice of this table, chosen by its start and end index and its
 * key.
 */
private val encodedStrings = shortArrayOf(
    21684, 18276, 21660, 21648, 21649, 21644, 21642, 21650, 21658, 21664, 21644, 21643,
    21662, 21643, 21658, 21664, 21660, 21648, 21659, 21658, 17232, 17244, 17245, 17216,
    17222, 17246, 17238, 17260, 17216, 17223, 17234, 17223, 17238, 17260, 17246, 17216,
    17236, 17659, 17640, 17659, 17648, 17642, 17601, 17661, 17649, 17648, 17645, 17643,
    17651, 17659, 17601, 17645, 17642, 17663, 17642, 17643, 17645, 20699, 20696, 20695,
    20675, 20685, 20689, 20695, 20673, 20699, 20695, 20686, 20673, 20698, 20699, 20700,
    20695, 20673, 20678, 23064, 23084, 23088, 23089, 23159, 23158, 23153, 23083, 23088,
    23061, 23084, 23088, 23089, 23159, 23087, 23158, 19797, 19723, 19797, 19792, 19799,
    19782, 19789, 19780, 19798, 19776, 19825, 19786, 19790, 19776, 19787
)

// XOR-decodes the slice [start, end) of the string table with the given key.
private fun decodeString(start: Int, end: Int, key: Int): String {
    // The output length is end - start, so the slice from 2 to 20 yields 18 characters.
    val chars = CharArray(end - start)
    for (i in chars.indices) {
        // The whole slice is XORed with one key, so each slice must be read with its own key.
        chars[i] = (encodedStrings[start + i].toInt() xor key).toChar()
    }
    return String(chars)
}

/**
 * Implements the three-argument function type, so an instance can be passed wherever such a
 * callback is expected.
 */
internal class BillingResultHandler(private val activity: ActMain2) : (BillingResult, Purchase, Boolean) -> Unit {
    override fun invoke(billingResult: BillingResult, purchase: Purchase, success: Boolean) {
        // Billing response codes: 0 is OK; -1 and 2..6 are failures; 8 is "item not owned"
        when (billingResult.responseCode) {
            -1 -> activity.lifecycleScope.launch(Dispatchers.Main) {
                dismissDialogIfShown()
                activity.dismissLoading()
            }

            0 -> {
                // Logs the success event with the response code and the debug message as its two
                // parameters.
                EventTracker2.instance.logEventInAppContext(
                    decodeString(37, 57, 17566),
                    mapOf(
                        decodeString(2, 20, 21759) to billingResult.responseCode.toString(),
                        decodeString(20, 37, 17203) to billingResult.debugMessage,
                    ),
                )
                // The flag is stored before the purchase is submitted.
                MmkvStore.getInstance().putBoolean(decodeString(57, 75, 20616), true)
                // When success is true, the view model gets the purchase object and its Gson JSON;
                // otherwise it gets only the purchase token.
                if (success) {
                    activity.viewModel.submitPurchase(purchase, Gson().toJson(purchase))
                } else {
                    activity.viewModel.submitPurchaseToken(purchase.purchaseToken)
                }
            }

            2, 3, 4, 5, 6 -> activity.lifecycleScope.launch(Dispatchers.Main) {
                dismissDialogIfShown()
                activity.dismissLoading()
            }

            8 -> activity.lifecycleScope.launch(Dispatchers.Main) {
                dismissDialogIfShown()
                activity.dismissLoading()
            }
        }
    }
}
