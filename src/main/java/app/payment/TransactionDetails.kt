/*
 * Holds a transaction's outcome. Only transactionStatus is non-null; the ids, response code,
 * approval reference and amount may be null.
 */
package app.payment

data class TransactionDetails(val transactionId: String?,
                              val responseCode: String?,
                              val approvalRefNo: String?,
                              val transactionStatus: TransactionStatus,
                              val transactionRefId: String?,
                              val amount: String?)
