package q;

import androidx.collection.ArrayMap;

/** AndroidX's ArrayMap under the short name ViewInflater's constructor cache uses. */
public class j_2 extends ArrayMap {
}
