/*
 * Bundles a payment's payee, transaction references, amounts and chosen ResponseDeliveryTask so it
 * can be passed through an Android Parcel. writeToParcel writes all thirteen fields as strings in
 * declaration order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable

data class Payment(
    var currency: String,
    var vpa: String,
    var name: String,
    var payeeMerchantCode: String,
    var txnId: String,
    var txnRefId: String,
    var description: String,
    var amount: String,
    var defaultPackage: String? = null,
    var minAmount: String,
    var refUrl: String? = null,
    var paymentApp: ResponseDeliveryTask,
    var intentString: String? = null

) : Parcelable {
    /**
     * The reads must follow writeToParcel's order exactly. Non-null fields are read with !!, so a
     * null there throws, while defaultPackage, refUrl and intentString may stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        ResponseDeliveryTask.valueOf(parcel.readString()!!),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeString(vpa)
        parcel.writeString(name)
        parcel.writeString(payeeMerchantCode)
        parcel.writeString(txnId)
        parcel.writeString(txnRefId)
        parcel.writeString(description)
        parcel.writeString(amount)
        parcel.writeString(defaultPackage)
        parcel.writeString(minAmount)
        parcel.writeString(refUrl)
        // The enum is written as its constant name and restored with valueOf, so renaming a
        // constant breaks reading parcels written under the old name.
        parcel.writeString(paymentApp.name)
        parcel.writeString(intentString)

    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Payment> {

        override fun createFromParcel(parcel: Parcel): Payment {
            return Payment(parcel)
        }

        override fun newArray(size: Int): Array<Payment?> {
            return arrayOfNulls(size)
        }
    }
}
