/*
 * Saved state for a coordinator layout that carries, beside the superclass state, the Parcelable
 * states of children keyed by int in a SparseArray. writeToParcel writes a count, then all keys as
 * one int array, then all values as one Parcelable array. The Parcel constructor reads them back
 * in that same order and rebuilds the SparseArray. A null childStates is written as a count of 0
 * with two empty arrays.
 */
package app.layout.behavior;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.customview.view.AbsSavedState;

public final class CoordinatorSavedState extends AbsSavedState {
   public static final Parcelable.Creator<CoordinatorSavedState> CREATOR = new savedstate.ParcelStateCreator(8);
   public SparseArray childStates;

   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      SparseArray states = this.childStates;
      int start = 0;
      int size;
      if (states != null) {
         size = states.size();
      } else {
         size = 0;
      }

      // The count must come first because the reading constructor sizes its key array from it
      // before calling readIntArray.
      parcel.writeInt(size);
      int[] keys = new int[size];
      Parcelable[] values = new Parcelable[size];

      for(int index = start; index < size; ++index) {
         SparseArray current = this.childStates;
         keys[index] = current.keyAt(index);
         values[index] = (Parcelable)current.valueAt(index);
      }

      parcel.writeIntArray(keys);
      parcel.writeParcelableArray(values, flags);
   }

   public CoordinatorSavedState(Parcelable superState) {
      super(superState);
   }

   public CoordinatorSavedState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      int size = parcel.readInt();
      int[] keys = new int[size];
      parcel.readIntArray(keys);
      Parcelable[] values = parcel.readParcelableArray(loader);
      this.childStates = new SparseArray(size);

      for(int index = 0; index < size; ++index) {
         // append keeps the key order that keyAt produced when the state was written.
         this.childStates.append(keys[index], values[index]);
      }

   }
}
