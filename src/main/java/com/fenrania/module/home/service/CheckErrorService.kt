/*
 * Reuses the flow of CheckPayResultService and replaces only the server call: each check sends the
 * info map to the repository's checkTheOrderSubs.
 */
package com.fenrania.module.home.service

import app.core.result.ApiResult

/**
 * Checks, in the background, the purchases that the store still held (restored ones) with the
 * server's pay result, the same way [CheckPayResultService] checks a new purchase: the VIP screen
 * starts it with the purchase token, failed checks are queued again, and a taken purchase refreshes
 * the user.
 */
class CheckErrorService : CheckPayResultService() {
    override suspend fun check(info: HashMap<String, String>): ApiResult<Any?> = mRepoHome.checkTheOrderSubs(info)
}
