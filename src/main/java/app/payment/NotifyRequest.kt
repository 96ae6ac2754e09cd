/*
 * Carries a payment notification's amount, pay id, order id, status and currency code as nullable,
 * mutable strings, all null by default. Equality, hashing and the text form all use these five
 * fields, so two instances with the same values are equal and hash alike.
 */
package app.payment

class NotifyRequest(

    var amount: String? = null,
    var payId: String? = null,
    var orderId: String? = null,
    var status: String? = null,
    var currencyCode: String? = null,
) {

    /**
     * A field that is null in both objects counts as equal, and any single differing field makes
     * the whole result false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NotifyRequest) {
            return false
        }
        if (amount != other.amount) {
            return false
        }
        if (payId != other.payId) {
            return false
        }
        if (orderId != other.orderId) {
            return false
        }
        if (status != other.status) {
            return false
        }
        if (currencyCode != other.currencyCode) {
            return false
        }
        return true
    }

    /**
     * Null fields add 0, so an all-null object hashes to 0. The hash follows the current field
     * values, so keep the fields unchanged while the object is a key in a hash-based set or map.
     */
    override fun hashCode(): Int {
        var result = amount?.hashCode() ?: 0
        result = 31 * result + (payId?.hashCode() ?: 0)
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (currencyCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotifyRequest(amount=$amount, payId=$payId, orderId=$orderId, status=$status, currencyCode=$currencyCode)"
    }

}
