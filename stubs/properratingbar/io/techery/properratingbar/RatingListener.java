// Stand-in for ProperRatingBar's RatingListener (io.techery.properratingbar), which no registry here serves:
// a small working replacement written from this app's callers.
package io.techery.properratingbar;

public interface RatingListener {
    void onRatePicked(ProperRatingBar ratingBar);
}
