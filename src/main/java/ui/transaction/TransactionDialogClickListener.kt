/*
 * Reacts to a transaction dialog's button press with an action chosen by the code passed at
 * construction. Code 2 sends a back-confirmed event and passes a USER_CANCEL response's JSON to
 * the transaction view's K. Code 0 dismisses the dialog and restarts the debit call using state
 * from the activity's t. Code 1 finishes with FAILED, and any other code sends a back-cancelled
 * event and cancels the dialog. Each analytics send sits in its own try block, so an exception
 * from tracking is logged and does not stop the dialog action.
 */
package ui.transaction

import android.content.DialogInterface

import com.phonepe.intent.sdk.api.TransactionRequest
import com.phonepe.intent.sdk.ui.TransactionActivity

import errors.ErrorReporter
import analytics.EventTracker
import analytics.TransactionError

import util.Logger2
import util.ViewUtils

import di.ServiceLocator

class TransactionDialogClickListener(activity: TransactionActivity, actionType: Int) :
    DialogInterface.OnClickListener {
    private val actionType: Int
    private val activity: TransactionActivity

    init {
        this.activity = activity
        this.actionType = actionType
    }

    /**
     * The which argument is ignored, so one listener instance performs the same action for
     * whichever button it is attached to.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (actionType) {
            // When no transaction view exists, nothing is sent to it and error code 2 is reported
            // instead.
            2 -> {
                if (activity.t.transactionView != null) {
                    try {
                        // If the lookup or the cast throws, the exception is only logged and the
                        // branch goes on.
                        val eventTracker = ServiceLocator.getInstance().get(EventTracker::class.java) as EventTracker
                        eventTracker.send(eventTracker.createEvent("DEBIT_BACK_CONFIRMED"))
                    } catch (e: Exception) {
                        Logger2.error(e, "EventDebug", "error in send event")
                    }
                    (activity.t.transactionView as TransactionActivity).K(
                        activity.t.responseFactory.create("USER_CANCEL").toJsonString(),
                        true
                    )
                } else ErrorReporter.report(
                    TransactionError.TRANSACTION_VIEW_NOT_FOUND,
                    2
                )
            }
            0 -> {
                // The dialog is dismissed before the view check, so it closes even when the retry
                // is abandoned.
                dialog.dismiss()
                try {
                    val eventTracker = ServiceLocator.getInstance().get(EventTracker::class.java) as EventTracker
                    eventTracker.send(eventTracker.createEvent("DEBIT_RETRY_PRESSED"))
                } catch (e: Exception) {
                    Logger2.error(e, "EventDebug", "error in send event")
                }
                if (ViewUtils.isNull(
                        activity.t.transactionView,
                        "TransactionPresenter",
                        "transactionView"
                    )
                ) {
                    // Without a view the retry stops here with error code 4, and the attempt count
                    // is left unchanged.
                    ErrorReporter.report(TransactionError.TRANSACTION_VIEW_NOT_FOUND, 4)
                } else {
                    (activity.t.transactionView as TransactionActivity).M(true)
                    // The count goes up before the call starts, so a count of 1 becomes 2 on this
                    // press even if the debit then fails.
                    activity.t.debitAttemptCount = activity.t.debitAttemptCount + 1
                    val transactionRequest: TransactionRequest = activity.t.transactionRequest
                    try {
                        val eventTracker = ServiceLocator.getInstance().get(EventTracker::class.java) as EventTracker
                        eventTracker.send(eventTracker.createEvent("DEBIT_API_CALL"))
                    } catch (e: Exception) {
                        Logger2.error(e, "EventDebug", "error in send event")
                    }
                    Logger2.debug("TransactionPresenter", "Starting debit call")
                    // Binding comes before startDebit receives the listener, so the listener
                    // already holds the response factory whenever it is used during the call.
                    activity.t.debitListener.bind(
                        activity.t.responseFactory
                    )
                    activity.t.debitService.startDebit(
                        transactionRequest,
                        activity.t.debitListener,
                        activity.t
                    )
                }
            }
            1 -> {
                dialog.dismiss()
                // No analytics event is sent on this path.
                activity.t.finishWithStatus("FAILED")
            }
            else -> {
                if (activity.t.transactionView != null) {
                    try {
                        val eventTracker = ServiceLocator.getInstance().get(EventTracker::class.java) as EventTracker
                        eventTracker.send(eventTracker.createEvent("DEBIT_BACK_CANCELLED"))
                    } catch (e: Exception) {
                        Logger2.error(e, "EventDebug", "error in send event")
                    }
                } else {
                    ErrorReporter.report(TransactionError.TRANSACTION_VIEW_NOT_FOUND, 3)
                }
                // The dialog is cancelled on both branches, after either the back-cancelled event
                // or error code 3.
                dialog.cancel()
            }
        }
    }
}
