package co.classplus.app.data.model.base

import android.os.Parcel
import android.os.Parcelable

/** A batch as lists and selectors show it: its name and code. */
data class BatchBaseModel(
    val name: String? = null,
    val batchCode: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel: name, then batchCode.
        parcel.writeString(name)
        parcel.writeString(batchCode)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BatchBaseModel> {
        /**
         * Either value may come back null, just as it was written.
         */
        override fun createFromParcel(parcel: Parcel) = BatchBaseModel(parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<BatchBaseModel>(size)
    }
}
