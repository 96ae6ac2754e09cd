package app.payment

/**
 * This class is used to represent a successful result, holding the data the api answered.
 *
 * @see Result
 */
data class Success<out T>(val data: T) : Result()
