package app.sort;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.z2_2;

import savedstate.ParcelableState;

public final class SavedState extends ParcelableState {
    public static final Parcelable.Creator<SavedState> CREATOR = new z2_2(2);
    public android.util.SparseArray parcelableValues;

    /**
     * Reads what writeToParcel writes: a count, then the key array, then the value array.
     */
    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int readInt = parcel.readInt();
        int[] iArr = new int[readInt];
        parcel.readIntArray(iArr);
        Parcelable[] readParcelableArray = parcel.readParcelableArray(classLoader);
        this.parcelableValues = new android.util.SparseArray(readInt);
        for (int i = 0; i < readInt; i++) {
            // append is used because the keys arrive in the ascending order that keyAt produced
            // when writing.
            this.parcelableValues.append(iArr[i], readParcelableArray[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(superState, flags);
        android.util.SparseArray sparseArray = this.parcelableValues;
        // A null array is written as count 0. Reading it back gives an empty, non-null array.
        int size = sparseArray != null ? sparseArray.size() : 0;
        out.writeInt(size);
        int[] iArr = new int[size];
        Parcelable[] parcelableArr = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            iArr[i] = this.parcelableValues.keyAt(i);
            parcelableArr[i] = (Parcelable) this.parcelableValues.valueAt(i);
        }
        out.writeIntArray(iArr);
        out.writeParcelableArray(parcelableArr, flags);
    }

    /**
     * parcelableValues stays null until it is assigned.
     */
    public SavedState(Parcelable superState) {
        super(superState);
    }
}
