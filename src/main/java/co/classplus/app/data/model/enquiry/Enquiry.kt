/*
 * Enquiry is parcelled by hand: writeToParcel writes the id, then the seven strings, then sendSms.
 * CREATOR rebuilds the object by reading those values back in exactly that order.
 */
package co.classplus.app.data.model.enquiry

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** An enquiry (a lead) as the edit screen receives, shows and sends it. */
data class Enquiry(
    val id: Int = 0,
    val name: String? = null,
    val mobile: String? = null,
    val subject: String? = null,
    val assignedLead: String? = null,
    val source: String? = null,
    val notes: String? = null,
    val createdAt: String? = null,
    @SerializedName("sendSMS") val sendSms: Boolean? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // The seven strings go out in constructor order, name through createdAt, and
        // createFromParcel reads them back positionally. Reordering either side alone would
        // silently swap fields, for example putting subject into mobile.
        listOf(name, mobile, subject, assignedLead, source, notes, createdAt).forEach(dest::writeString)
        // writeValue keeps a null sendSms apart from false. The matching readValue with the
        // Boolean class loader returns it as Boolean?.
        dest.writeValue(sendSms)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Enquiry> {
            override fun createFromParcel(source: Parcel) = Enquiry(
                source.readInt(), source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString(), source.readString(),
                source.readValue(Boolean::class.java.classLoader) as Boolean?
            )

            override fun newArray(size: Int) = arrayOfNulls<Enquiry>(size)
        }
    }
}
