package app.review.service;

/** Stands in for the Play core parcel flag constant the review service proxy copy reads. */
public final class ReviewParcelFlags {
    public static final int FLAGS = 0;
}
