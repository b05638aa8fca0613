package widget;

import android.content.Context;

import androidx.appcompat.widget.SearchView;

// Stands in for appcompat's SearchView.SearchAutoComplete with its pending show-soft-input flag
// (private in the library), which DispatchTask kind 8 reads and clears.
public class SearchAutoComplete extends SearchView.SearchAutoComplete {
    /**
     * Separate field; appcompat never reads or sets it.
     */
    public boolean hasPendingShowSoftInputRequest;

    public SearchAutoComplete(Context context) {
        super(context);
    }
}
