/*
 * Wraps one target object chosen by an integer kind and acts on it through several callback
 * interfaces and setters. Constructors fix kind and target: kind 21 makes a new WinnerBreakup, 26
 * an ObservableSubject, 24 holds a Field, 0 a sign-in activity, and the two-argument constructor
 * takes any pair. The WinnerBreakup setters cast target and write one field each, so they need a
 * WinnerBreakup target. refresh needs a LeagueActivity target and navigation a NavigationActivity
 * one.
 */
package app.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelrorex.vijayibhawa.activity.LeagueActivity;
import com.pelrorex.vijayibhawa.activity.NavigationActivity;
import com.vijayibhawa.R;

import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Objects;

import app.core.holder.HolderCallback;
import app.league.BlankFragment;
import app.league.RefreshListener;
import app.ui2.WinnerBreakup;

import org.json.JSONException;
import org.json.JSONObject;

// Multi-purpose callback: what target holds depends on kind and on the interface being called.
public final class TaggedHolder implements HolderCallback, RefreshListener, BottomNavigationView.OnNavigationItemSelectedListener
{
    /**
     * Set only by getInstance, which fills it on first call with a kind-26 holder.
     */
    public static TaggedHolder instance;
    public final int kind;
    public Object target;
    /** The shared clock of the kind-26 instance (its target), under the names screens read it by. */
    public Object subject, events, bus;

    public TaggedHolder(int animating)
    {
        this.kind = animating;
        // Any kind other than 21, 23 or 26 returns early, leaving target and the three clock
        // fields null.
        if(animating != 21){
            if(animating != 23){
                if(animating != 26){
                    return;
                }
                this.target = new app.events.ObservableSubject();
                // All three names point to the one object, so a change made through one is seen
                // through the others.
                this.subject = this.events = this.bus = this.target;
                return;
            }
            this.target = null;
            return;
        }
        this.target = new app.ui2.WinnerBreakup();
    }

    /**
     * Lazily creates the shared kind-26 holder and returns the same object on every later call.
     */
    public static TaggedHolder getInstance(){
        if(instance == null){
            instance = new TaggedHolder(26);
        }
        return instance;
    }

    public final void setAnimating(Boolean aBoolean){
        // Throws ClassCastException unless target is a WinnerBreakup, as with kind 21 or a
        // WinnerBreakup passed to the two-argument constructor. This and the other setters write a
        // field whose name differs from the method's.
        WinnerBreakup winnerBreakup = (WinnerBreakup) this.target;
        winnerBreakup.visible = aBoolean;
    }

    /**
     * Puts each bundle value as Bundle.get returns it, so an empty bundle gives empty parameters.
     * Example: score=5 with name "win" gives {"name":"win","parameters":{"score":5}}.
     */
    public static String bundleToJson(Bundle bundle, String name) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for(String key : bundle.keySet()){
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    /**
     * Writes baseHeight, not a duration.
     */
    public final void setDuration(Integer baseHeight){
        WinnerBreakup winnerBreakup = (WinnerBreakup) this.target;
        winnerBreakup.baseHeight = baseHeight;
    }

    public final void setExpanded(Boolean aBoolean){
        WinnerBreakup winnerBreakup = (WinnerBreakup) this.target;
        winnerBreakup.selected = aBoolean;
    }

    public final void setScaleX(Float aFloat){
        WinnerBreakup winnerBreakup = (WinnerBreakup) this.target;
        winnerBreakup.widthScale = aFloat;
    }

    public final void setScaleY(Float aFloat){
        WinnerBreakup winnerBreakup = (WinnerBreakup) this.target;
        winnerBreakup.heightScale = aFloat;
    }

    public final void setVisible(Boolean aBoolean){
        WinnerBreakup winnerBreakup = (WinnerBreakup) this.target;
        winnerBreakup.enabled = aBoolean;
    }

    /**
     * Writes baseWidth, not a color.
     */
    public final void setColor(Integer baseWidth){
        WinnerBreakup winnerBreakup = (WinnerBreakup) this.target;
        winnerBreakup.baseWidth = baseWidth;
    }

    public final void setMarginEnd(Integer minCount){
        WinnerBreakup winnerBreakup = (WinnerBreakup) this.target;
        winnerBreakup.minCount = minCount;
    }

    public final void setMarginStart(Integer options){
        WinnerBreakup winnerBreakup = (WinnerBreakup) this.target;
        winnerBreakup.options = options;
    }

    public final void setMarginTop(Integer stepCount){
        WinnerBreakup winnerBreakup = (WinnerBreakup) this.target;
        winnerBreakup.stepCount = stepCount;
    }

    public final void setMarginBottom(Integer maxCount){
        WinnerBreakup winnerBreakup = (WinnerBreakup) this.target;
        winnerBreakup.maxCount = maxCount;
    }

    public TaggedHolder(SignInHubActivity signInHubActivity) {
        this.kind = 0;
        this.target = signInHubActivity;
    }

    public TaggedHolder(Object value, int kind) {
        this.kind = kind;
        this.target = value;
    }

    public TaggedHolder(Field field) {
        this.kind = 24;
        // Rejects a null field up front so toString for kind 24 can cast and call it.
        Objects.requireNonNull(field);
        this.target = field;
    }

    @Override
    public final void onError(Exception exception) {
    }

    @Override
    public final void refresh() {
        // Casts target to LeagueActivity and asks it to reload its leagues.
        LeagueActivity leagueActivity = (LeagueActivity) this.target;
        TextView textView = LeagueActivity.myTeamCountView;
        leagueActivity.loadLeagues();
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        BlankFragment blankFragment;
        // Each of the four menu ids builds its own new BlankFragment; any other id leaves the
        // fragment null.
        switch (menuItem.getItemId()) {
            case R.id.mAccount:
                blankFragment = new BlankFragment();
                break;
            case R.id.mContest:
                blankFragment = new BlankFragment();
                break;
            case R.id.mHome:
                blankFragment = new BlankFragment();
                break;
            case R.id.mLeaderBoard:
                blankFragment = new BlankFragment();
                break;
            default:
                blankFragment = null;
                break;
        }
        FragmentManager supportFragmentManager = ((NavigationActivity) this.target).getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Replaces whatever fragment sits in framecontainer; returning true marks the item as
        // selected.
        transaction.replace(R.id.framecontainer, blankFragment, null);
        transaction.commit();
        return true;
    }

    @Override
    public final String toString() {
        // Only kind 24 prints the held field; every other kind falls back to Object's default
        // text.
        switch (this.kind) {
            case 24:
                return ((Field) this.target).toString();
            default:
                return super.toString();
        }
    }

}
