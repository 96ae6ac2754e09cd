package app.payment

/**
 * This class is used to represent a failure result.
 *
 * See [Result] for more information.
 *
 * @property error The exception that caused the failure.
 *
 * @see Result
 */
data class Failure(val error: Exception) : Result()
