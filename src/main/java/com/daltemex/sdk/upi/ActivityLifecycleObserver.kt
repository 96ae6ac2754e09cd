package com.daltemex.sdk.upi

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.common.CallbackStore

class ActivityLifecycleObserver(private val pay: DaltemexUpiPay) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyed() {
        Log.d("DaltemexUpiPay", "onDestroyed")

        // Drops the pending callback once the host activity is gone
        CallbackStore.callbackObj = null
    }
}
