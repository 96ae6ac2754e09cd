/*
 * Holds 28 nullable String properties, each defaulting to null, so an instance can be built from
 * any subset of named arguments and changed freely afterwards. It adds no validation or parsing,
 * and every value stays as text. equals, hashCode and toString each walk the properties in
 * declaration order. equals stops at the first field that differs, and hashCode folds each field
 * into a running Int. Because every property is a var, equality and hash reflect the current
 * contents rather than the contents at construction.
 */
package app.payment

/**
 * Plain class with hand-written equals, hashCode and toString over all 28 properties. Adding a
 * property means updating all three together, or equal objects could hash differently.
 */
class MerchantRequest(

    var responseDateTime: String? = null,
    var responseCode: String? = null,
    var txnId: String? = null,
    var mopType: String? = null,
    var acqId: String? = null,
    var txnType: String? = null,
    var currencyCode: String? = null,
    var paymentType: String? = null,
    var pgTxnMessage: String? = null,
    var status: String? = null,
    var pgRefNum: String? = null,
    var payId: String? = null,
    var orderId: String? = null,
    var amount: String? = null,
    var responseMessage: String? = null,
    var totalAmount: String? = null,
    var custName: String? = null,
    var custId: String? = null,
    var custPhone: String? = null,
    var custEmail: String? = null,
    var cardMask: String? = null,
    var responseDate: String? = null,
    var rrn: String? = null,
    var cardHolderName: String? = null,
    var productDesc: String? = null,
    var internalCustDomain: String? = null,
    var returnUrl: String? = null,
    var origTxnId: String? = null,
) {

    /**
     * Equality is field by field across every property. Two nulls in the same field count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        // Same-reference check returns true at once, skipping all 28 field comparisons.
        if (this === other) {
            return true
        }
        // Kotlin classes are final by default, so this check only ever matches another
        // MerchantRequest.
        if (other !is MerchantRequest) {
            return false
        }
        // Each != here is Kotlin's null-safe structural comparison on String. Matching is exact
        // and case-sensitive, and whitespace counts, so "ABC" and "abc " differ.
        if (responseDateTime != other.responseDateTime) {
            return false
        }
        if (responseCode != other.responseCode) {
            return false
        }
        if (txnId != other.txnId) {
            return false
        }
        if (mopType != other.mopType) {
            return false
        }
        if (acqId != other.acqId) {
            return false
        }
        if (txnType != other.txnType) {
            return false
        }
        if (currencyCode != other.currencyCode) {
            return false
        }
        if (paymentType != other.paymentType) {
            return false
        }
        if (pgTxnMessage != other.pgTxnMessage) {
            return false
        }
        if (status != other.status) {
            return false
        }
        if (pgRefNum != other.pgRefNum) {
            return false
        }
        if (payId != other.payId) {
            return false
        }
        if (orderId != other.orderId) {
            return false
        }
        // Amounts are compared as text, not as numbers. For example, "100" and "100.00" make two
        // requests unequal even though they may name the same value.
        if (amount != other.amount) {
            return false
        }
        if (responseMessage != other.responseMessage) {
            return false
        }
        if (totalAmount != other.totalAmount) {
            return false
        }
        if (custName != other.custName) {
            return false
        }
        if (custId != other.custId) {
            return false
        }
        if (custPhone != other.custPhone) {
            return false
        }
        if (custEmail != other.custEmail) {
            return false
        }
        if (cardMask != other.cardMask) {
            return false
        }
        if (responseDate != other.responseDate) {
            return false
        }
        if (rrn != other.rrn) {
            return false
        }
        if (cardHolderName != other.cardHolderName) {
            return false
        }
        if (productDesc != other.productDesc) {
            return false
        }
        if (internalCustDomain != other.internalCustDomain) {
            return false
        }
        if (returnUrl != other.returnUrl) {
            return false
        }
        if (origTxnId != other.origTxnId) {
            return false
        }
        // Reached only when all 28 fields matched, with nulls matching nulls.
        return true
    }

    /**
     * Uses exactly the fields equals compares, so equal objects always hash alike. A null field
     * contributes 0, so an instance with every property null hashes to 0. All properties are
     * mutable: changing one after storing the object in a HashSet or HashMap key changes its hash,
     * and the entry can no longer be found.
     */
    override fun hashCode(): Int {
        // Seeded with the first field's hash rather than a constant. While every earlier field is
        // null, each step is 31 * 0 + 0. So an instance where only origTxnId is set hashes to
        // exactly origTxnId.hashCode().
        var result = responseDateTime?.hashCode() ?: 0
        // Int multiplication by 31 wraps silently on overflow, which is harmless for a hash. The
        // multiply makes field position matter. For example, "A" in responseDateTime and "A" in
        // responseCode give different results.
        result = 31 * result + (responseCode?.hashCode() ?: 0)
        result = 31 * result + (txnId?.hashCode() ?: 0)
        result = 31 * result + (mopType?.hashCode() ?: 0)
        result = 31 * result + (acqId?.hashCode() ?: 0)
        result = 31 * result + (txnType?.hashCode() ?: 0)
        result = 31 * result + (currencyCode?.hashCode() ?: 0)
        result = 31 * result + (paymentType?.hashCode() ?: 0)
        result = 31 * result + (pgTxnMessage?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (pgRefNum?.hashCode() ?: 0)
        result = 31 * result + (payId?.hashCode() ?: 0)
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (responseMessage?.hashCode() ?: 0)
        result = 31 * result + (totalAmount?.hashCode() ?: 0)
        result = 31 * result + (custName?.hashCode() ?: 0)
        result = 31 * result + (custId?.hashCode() ?: 0)
        result = 31 * result + (custPhone?.hashCode() ?: 0)
        result = 31 * result + (custEmail?.hashCode() ?: 0)
        result = 31 * result + (cardMask?.hashCode() ?: 0)
        result = 31 * result + (responseDate?.hashCode() ?: 0)
        result = 31 * result + (rrn?.hashCode() ?: 0)
        result = 31 * result + (cardHolderName?.hashCode() ?: 0)
        result = 31 * result + (productDesc?.hashCode() ?: 0)
        result = 31 * result + (internalCustDomain?.hashCode() ?: 0)
        result = 31 * result + (returnUrl?.hashCode() ?: 0)
        // Last field is added without a further multiplication. Appending a new property means
        // adding one more 31 * result + step after this line, mirroring a new check at the end of
        // equals.
        result = 31 * result + (origTxnId?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property in declaration order. A null value renders as the text null.
     */
    override fun toString(): String {
        // A property holding the four-character text "null" renders identically to a property that
        // is actually null. The output alone cannot tell the two apart.
        return "MerchantRequest(responseDateTime=$responseDateTime, responseCode=$responseCode, txnId=$txnId, " +
                "mopType=$mopType, acqId=$acqId, txnType=$txnType, currencyCode=$currencyCode, paymentType=$paymentType, " +
                "pgTxnMessage=$pgTxnMessage, status=$status, pgRefNum=$pgRefNum, payId=$payId, orderId=$orderId, amount=$amount, " +
                "responseMessage=$responseMessage, totalAmount=$totalAmount, custName=$custName, custId=$custId, " +
                "custPhone=$custPhone, custEmail=$custEmail, cardMask=$cardMask, responseDate=$responseDate, " +
                "rrn=$rrn, cardHolderName=$cardHolderName, productDesc=$productDesc, internalCustDomain=$internalCustDomain, " +
                "returnUrl=$returnUrl, origTxnId=$origTxnId)"
    }
}
