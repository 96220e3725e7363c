/*
 * Lesson is written to a Parcel as id, name, rate in that order, and createFromParcel reads the
 * same order, because a Parcel carries no field names.
 */
package weltarex.wordpress.com.models

import android.os.Parcel
import android.os.Parcelable

data class Lesson(var id:Int,var name:String?,var rate:Int):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(rate)
    }

    class Creator : Parcelable.Creator<Lesson> {
        override fun createFromParcel(parcel: Parcel): Lesson {
            return Lesson(parcel.readInt(), parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Lesson?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Lesson> = Creator()
    }
}
