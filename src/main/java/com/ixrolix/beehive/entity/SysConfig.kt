package com.ixrolix.beehive.entity

import java.io.Serializable

/**
 * System settings, cached as "config" by Java serialization. The names are the server's keys.
 */
data class SysConfig(
        var configs: Configs
) : BaseOldEntity() {
    data class Configs(
            var APP_VERSION: AppVersion,
            /**
             * Metres: how near the user must be to rent a car.
             */
            var RENT_DISTANCE_LIMIT: Int
    ) : Serializable {
        companion object {
            /**
             * Configs and AppVersion are Serializable and pinned to 1L, so the cached config keeps
             * reading back after rebuilds.
             */
            private const val serialVersionUID = 1L
        }
    }

    /**
     * minimum is a number as text; an app older than it must not run.
     */
    data class AppVersion(
            var minimum: String
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 1L
        }
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
