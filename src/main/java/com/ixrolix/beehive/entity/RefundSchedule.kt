package com.ixrolix.beehive.entity

/**
 * 退款进度
 */
data class RefundSchedule(
        var records: List<Schedule>
) : BaseOldEntity() {
    class Schedule {
        /**
         * The steps as a JSON array inside a string; the screen parses it into timelines.
         */
        var timeline = ""
        /**
         * Starts empty and stays so until timeline is parsed into it.
         */
        var timelines: List<Timeline> = listOf()

        class Timeline {
            var description = ""
            var time: Long = 0
        }
    }
}
