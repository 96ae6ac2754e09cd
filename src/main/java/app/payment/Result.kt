package app.payment

/**
 * The outcome of a call to the UPI gateway's api: [Success] with the data it answered, or
 * [Failure] with the exception that stopped it.
 */
sealed class Result
