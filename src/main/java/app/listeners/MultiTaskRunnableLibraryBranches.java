// library branches of MultiTaskRunnable (cases 5-8 OTP-reader/WebView, 12-13 socket writer, 14+ crash reporting): need SDK internals that are not served (otp.*, transport.*, reporting.*, logging.DebugLog)

import android.app.Activity;
import android.os.SystemClock;
import java.io.IOException;
import logging.DebugLog;
import otp.PasswordSmsReceiver;
import otp.WebViewCallback;
import otp.WebViewHolder;
import otp.WebViewScriptState;
import reporting.ErrorReporter;
import transport.SocketConnection;
import transport.SocketWriter;
     * Picks the branch in run(); values 9 to 11 do nothing.
                // The page number advances before loadHistory() so the next page is requested
                activity.pageNo++;
                activity.loadHistory();
                activity.friendsAdapter.notifyDataChanged();
            case 5:
                // Posted on the UI thread by case 6: fall back when no OTP was read in time.
                MultiTaskRunnable runnable = (MultiTaskRunnable) this.target;
                PasswordSmsReceiver passwordSmsReceiver = (PasswordSmsReceiver) runnable.target;
                /**
                 * Without an activity there is nothing to check or fall back from, so case 5
                 * returns without logging.
                 */
                if (passwordSmsReceiver.helper.activity != null) {
                    DebugLog.log(this, "About to fire OTP not detcted ");
                    // The fallback fires only when all three hold: the activity is not finishing,
                    // the helper's config reports itself available, and no OTP has been detected
                    // yet. If an OTP arrived before this post ran, the check fails and nothing
                    // happens.
                    if (!passwordSmsReceiver.helper.activity.isFinishing() && passwordSmsReceiver.helper.config.isAvailable() && !passwordSmsReceiver.helper.otpDetected) {
                        DebugLog.log(this, "OTP not detcted ");
                        passwordSmsReceiver.helper.requestOtpFallback();
                    return;
                return;
            // Case 6 runs off the UI thread and only posts a type-5 runnable to the activity's UI
            // thread. That runnable's target is this runnable, which is why case 5 reaches the
            // receiver through runnable.target. If the helper has no activity, nothing is posted.
            case 6:
                Activity activity3 = ((PasswordSmsReceiver) this.target).helper.activity;
                if (activity3 != null) {
                    activity3.runOnUiThread(new MultiTaskRunnable(this, 5));
                    return;
                return;
            case 7:
                // The holder's state carries both the WebView and the script. The evaluation
                // result is delivered to a WebViewCallback of type 4 that wraps this runnable.
                WebViewHolder holder = (WebViewHolder) this.target;
                WebViewScriptState scriptState = holder.state;
                scriptState.webView.evaluateJavascript(scriptState.script, new WebViewCallback(this, 4));
                return;
            case 8:
                ((WebViewHolder) this.target).state.getClass();
                throw null;
            case 9:
            case 10:
            case 11:
                return;
            case 12:
                // Flush pending bytes, then close the output and the socket, reporting each failure.
                Object object = this.target;
                try {
                    // The pending bytes are written only when an output stream exists and the
                    // buffer size is above zero, so an empty buffer causes no write call.
                    if (((SocketConnection) object).out != null && ((SocketConnection) object).buffer.size > 0L) {
                        ((SocketConnection) object).out.write(((SocketConnection) object).buffer, ((SocketConnection) object).buffer.size);
                    }
                } catch (IOException e) {
                    ((SocketWriter) ((SocketConnection) object).writer).fail(e);
                }
                SocketConnection sink = (SocketConnection) object;
                sink.buffer.getClass();
                // Each of the three steps (flush, close the output, close the socket) has its own
                // try. A failure is passed to the writer's fail but does not stop the later steps,
                // so the socket is still closed after a failed flush.
                try {
                    if (((SocketConnection) object).out != null) {
                        ((SocketConnection) object).out.close();
                    }
                } catch (IOException e2) {
                    ((SocketWriter) sink.writer).fail(e2);
                }
                try {
                    if (((SocketConnection) object).socket != null) {
                        ((SocketConnection) object).socket.close();
                        return;
                    }
                    return;
                } catch (IOException e3) {
                    ((SocketWriter) sink.writer).fail(e3);
                    return;
                }
            // The write task is handed to the executor before the lock is taken. The limit raise
            // and the drain then happen together under the writer's lock, so other code holding
            // the same lock sees either both or neither.
            case 13:
                ((SocketWriter) this.target).getClass();
                SocketWriter socketWriter = (SocketWriter) this.target;
                socketWriter.executor.execute(socketWriter.writeTask);
                synchronized (((SocketWriter) this.target).lock) {
                    Object obj2 = this.target;
                    ((SocketWriter) obj2).writeLimit = Integer.MAX_VALUE;
                    ((SocketWriter) obj2).drainBuffer();
                }
                ((SocketWriter) this.target).getClass();
                return;
            case 14:
                // Cases 14 and 15 both take the uptime clock and pass the target to
                // ErrorReporter.report.
                SystemClock.uptimeMillis();
                ErrorReporter.report(this.target);
                throw null;
            case 15:
                SystemClock.uptimeMillis();
                ErrorReporter.report(this.target);
                throw null;
                SystemClock.uptimeMillis();
                ErrorReporter.report(this.target);
                throw null;
        }
    }
}
