/*
 * Android Parcelable.Creator for TripleString. It reads a header that gives the end position, then
 * loops over tagged fields up to that position. Fields 1 to 3 are kept as strings and all other
 * fields are skipped. finishHeader is called after the loop, and then the object is built.
 */
package proto;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelReader;

public final class TripleStringParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // Any of the three fields absent from the parcel stays null in the result.
        String first = null;
        String second = null;
        String third = null;

        int parcelEnd = ParcelReader.readHeader(in);
        while (in.dataPosition() < parcelEnd) {
            int param = in.readInt();
            // The cast to char keeps only the low 16 bits of the tag to pick the field, so a tag
            // of 0x00050002 selects field 2; the full int still goes to the reader.
            switch ((char) param) {
                case 1:
                    // A repeated field id overwrites the earlier value, so the last occurrence
                    // wins.
                    first = ParcelReader.readString(in, param);
                    break;

                case 2:
                    second = ParcelReader.readString(in, param);
                    break;

                case 3:
                    third = ParcelReader.readString(in, param);
                    break;

                default:
                    // Unknown ids are skipped, so extra fields do not stop parsing.
                    ParcelReader.skipUnknownField(in, param);
                    break;
            }
        }
        ParcelReader.finishHeader(in, parcelEnd);
        return new TripleString(first, second, third);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a typed TripleString array, as the Parcelable.Creator contract requires.
        return new TripleString[size];
    }
}
