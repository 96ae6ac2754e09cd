package app.payment

/**
 * The status a UPI app reports for a transaction (its "Status" response value, upper-cased).
 */
enum class TransactionStatus {
    SUCCESS,
    FAILURE,
    SUBMITTED
}
