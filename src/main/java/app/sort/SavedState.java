/*
 * Saves a SparseArray of Parcelables keyed by int alongside the parent state: the parcel holds the
 * super state, the entry count, an int array of keys and a Parcelable array of values, and the
 * reading constructor consumes them in that same order.
 */
package app.sort;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState {
    /**
     * The ClassLoader variant passes the loader on for reading the values; the plain variant
     * passes null.
     */
    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new SavedState(in, loader);
        }

        @Override
        public SavedState createFromParcel(Parcel in) {
            return new SavedState(in, null);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };
    public android.util.SparseArray parcelableValues;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int readInt = parcel.readInt();
        // The key array is sized from the stored count so it matches the written length; entry i
        // pairs keys[i] with values[i].
        int[] iArr = new int[readInt];
        parcel.readIntArray(iArr);
        Parcelable[] readParcelableArray = parcel.readParcelableArray(classLoader);
        this.parcelableValues = new android.util.SparseArray(readInt);
        for (int i = 0; i < readInt; i++) {
            this.parcelableValues.append(iArr[i], readParcelableArray[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(getSuperState(), flags);
        android.util.SparseArray sparseArray = this.parcelableValues;
        // A null map is written as zero entries, which reads back as an empty map.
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

    public SavedState(Parcelable superState) {
        super(superState);
    }
}
