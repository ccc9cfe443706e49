package com.ixrolix.beehive.entity

/**
 * Tasks of the package owner. The Detail fields are those api.md lists for the (missing) item view
 * model.
 */
data class Task(
        var list: List<Detail>
) : BaseOldEntity() {
    class Detail {
        /**
         * The user task id, sent back when claiming the reward.
         */
        var id = 0
        /**
         * The task's own id, sent back when a share task is completed.
         */
        var taskId = 0
        var taskName = ""
        var taskContent = ""
        /**
         * A Double; 0.0 when absent.
         */
        var taskFee = 0.0
        var icon = ""
        /**
         * 1: the reward can be claimed.
         */
        var buttonType = 0
        /**
         * The name must match the server's key, so keep its spelling.
         */
        var canAware = false
    }
}
