/*
 * A Consumer, fitting an Rx stream of Long values, that on each value it receives rewrites the
 * held text view with the match's start date as formatted by DateFormatter. The fields are fixed
 * at construction, so repeated calls show the same text unless the match's startDateTime changes.
 */
package app.matches.ui;

import android.widget.TextView;

import com.pelrorex.vijayibhawa.models.MatchItem;

import io.reactivex.functions.Consumer;
import util.DateFormatter;

/**
 * Sets the text view to the formatted startDateTime field of the match. Every kind takes the same path.
 */
public final class DateTextCallback implements Consumer<Object> {
    public final TextView textView;
    public final MatchItem match;
    /**
     * Only picks a branch in accept; no value of it changes the text written.
     */
    public final int kind;

    public DateTextCallback(TextView textView, MatchItem match, int kind) {
        this.kind = kind;
        this.textView = textView;
        this.match = match;
    }

    @Override
    public final void accept(Object object) {
        MatchItem matchItem = this.match;
        TextView textView = this.textView;
        switch (kind) {
            case 0:
                // The received value must be a Long or null, or this cast throws
                // ClassCastException; the written text does not depend on it.
                Long l = (Long) object;
                switch (kind) {
                    case 0:
                        textView.setText(DateFormatter.format(matchItem.startDateTime));
                        break;
                    default:
                        textView.setText(DateFormatter.format(matchItem.startDateTime));
                        return;
                }
                break;
            default:
                Long l2 = (Long) object;
                switch (kind) {
                    case 0:
                        textView.setText(DateFormatter.format(matchItem.startDateTime));
                        break;
                    default:
                        textView.setText(DateFormatter.format(matchItem.startDateTime));
                        return;
                }
                break;
        }
    }
}
