package app.payment

/**
 * The UPI app a [Payment] is made with; stored in a parcel by its name.
 */
enum class ResponseDeliveryTask {
    /** Any UPI app the user picks in the chooser. */
    ALL
}
