/*
 * Carries three integers through view state saving on top of the superclass state, with a
 * Parcelable creator that rebuilds it.
 */
package widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SavedState extends View.BaseSavedState {

    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel source) {
            return new SavedState(source);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };
    public int first;
    public int second;
    public int third;

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        super.writeToParcel(dest, flags);

        // The values are written in the same order that the Parcel constructor reads them back;
        // changing one order without the other swaps the values.
        dest.writeInt(this.first);
        dest.writeInt(this.second);
        dest.writeInt(this.third);
    }

    public SavedState(Parcel parcel) {
        super(parcel);

        this.first = parcel.readInt();
        this.second = parcel.readInt();
        this.third = parcel.readInt();

    }
}
