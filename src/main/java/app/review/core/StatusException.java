package app.review.core;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception{


    public final Status status;

    public StatusException(Status status) {
        // A null message becomes an empty suffix after the colon, never the text "null".
        super(status.getStatusCode() + ": " + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
        this.status = status;
    }
}
