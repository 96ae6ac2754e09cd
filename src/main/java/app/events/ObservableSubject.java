package app.events;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's shared clock (TaggedHolder.getInstance().target): emits 0, 1, 2... once a second on the
 * main thread, so the match countdowns on every screen tick together. All subscribers share one
 * timer, which runs while anyone is subscribed.
 */
public final class ObservableSubject extends Observable<Long> {
    private final Observable<Long> ticks;

    public ObservableSubject() {
        Handler main = new Handler(Looper.getMainLooper());
        this.ticks = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(Schedulers.from(main::post))
                .share();
    }

    @Override
    protected void subscribeActual(Observer<? super Long> observer) {
        ticks.subscribe(observer);
    }
}
