/*
 * Location listener for the add-cash screen, where only two callbacks act. Turning a provider off
 * shows a dialog whose buttons are handled by DialogButtonListener with kinds 0 and 1. A provider
 * status change is reported in a long toast. Location updates and provider enabling are ignored.
 */
package app.listeners;

import android.app.AlertDialog;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.widget.Toast;

import com.pelrorex.vijayibhawa.activity.AddCashActivity;
import com.vijayibhawa.R;

public final class LocationStatusListener implements LocationListener {
    public final AddCashActivity activity;

    public LocationStatusListener(AddCashActivity addCashActivity) {
        this.activity = addCashActivity;
    }

    @Override
    public final void onLocationChanged(Location location) {
    }

    @Override
    public final void onProviderDisabled(String provider) {
        int zero = AddCashActivity.ZERO;
        AddCashActivity addCashActivity = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(addCashActivity);
        builder.setTitle("Location Service Off");
        builder.setMessage(R.string.location_restricted_msg);
        // Not cancelable, so back presses and outside taps leave it open and it closes only
        // through one of its two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton("Goto Settings", new DialogButtonListener(addCashActivity, 0));
        builder.setNegativeButton("Cancel", new DialogButtonListener(addCashActivity, 1));
        builder.create().show();
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        // For example, provider "gps" with status 2 gives "gps's status changed to 2!".
        String message = provider + "'s status changed to " + status + "!";
        AddCashActivity addCashActivity = this.activity;
        Toast.makeText(addCashActivity, message, Toast.LENGTH_LONG).show();
    }
}
