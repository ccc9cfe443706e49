package com.ixrolix.beehive.entity

/**
 * Car parks and charging piles, for the Parking and Charging tabs. No envelope: the callers check
 * no result.
 */
data class ParkChargeInfo(
        var parks: List<ParksBean>,
        var chargePiles: List<ChargePilesBean>
) {
    class ParksBean {
        var id = ""
        var name = ""
        var imgUrl = ""
        var address = ""
        /**
         * Total parking spaces.
         */
        var number = 0
        var price = PriceBean()
        var location = LocationBean()

        /**
         * Parks and piles each have their own PriceBean; only the park's carries a type.
         */
        class PriceBean {
            /**
             * 1 per use, anything else per hour.
             */
            var type = 0
            var amount = 0.0
        }
    }

    class ChargePilesBean {
        var id = ""
        var name = ""
        var imgUrl = ""
        var address = ""
        /**
         * Slow chargers free now.
         */
        var number = 0
        var price = PriceBean()
        var location = LocationBean()

        class PriceBean {
            /**
             * Per hour.
             */
            var amount = 0.0
        }
    }

    /**
     * Shared by parks and piles. Both coordinates start at 0.0, a real point on the map, so an
     * unset location cannot be told apart by range.
     */
    class LocationBean {
        var latitude = 0.0
        var longitude = 0.0
    }
}
