package com.ixrolix.beehive.viewModel.main.personal

/**
 * Loads the points page again into the same result handler.
 */
internal class IntegralRetryAction(private val handler: IntegralResultHandler) : () -> Unit {
    override fun invoke() {
        // Passes the same handler, so a retry ends where the first load did.
        handler.viewModel.load(handler)
    }
}
