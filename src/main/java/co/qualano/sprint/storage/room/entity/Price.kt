/*
 * Pairs a nullable discount price with a nullable original price.
 */
package co.qualano.sprint.storage.room.entity

data class Price(
    val discount_price: Double?,
    val original_price: Double?
)
