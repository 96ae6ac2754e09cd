package exceptions

/**
 * No app on the device can pay a UPI intent.
 */
class NoUpiAppException : Exception("No UPI app found on the device")
