/*
 * A Thread subclass whose behavior depends on which constructor built it. The activity constructor
 * waits, then routes to the registration, login or main screen from the activity's fields, and
 * finishes the splash. The factory constructor runs the supplied runnable at lowered priority.
 */
package threading;

import android.content.Intent;

import com.pelrorex.vijayibhawa.activity.LoginActivity;
import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.pelrorex.vijayibhawa.activity.RegisterActivity;
import com.pelrorex.vijayibhawa.activity.SplashActivity;

import executor.BaseThreadFactory;

// Mode 1 routes the splash screen after a delay; mode 0 runs a background-priority worker.
public final class SplashLauncher extends Thread {
    public SplashLauncher(final SplashActivity target) {
        this.mode=1;
        this.target=target;
    }

    /**
     * target holds the SplashActivity in mode 1 or the BaseThreadFactory in mode 0. run casts it
     * only in mode 1.
     */
    public final int mode;
    public final Object target;
    /**
     * The runnable goes to Thread so that super.run can execute it. The factory is kept but not
     * read by run.
     */
    public SplashLauncher(BaseThreadFactory threadFactory, Runnable runnable) {
        super(runnable);
mode=0;
target=threadFactory;
    }

    @Override
    public void run() {
switch(mode){
    case 1:
        final SplashActivity refThis= (SplashActivity) target;
        try {
            // Any interruption during the two-second wait falls into the catch, which skips both
            // routing and finish.
            Thread.sleep(2000);
            // An email that is null, empty or only whitespace, such as "  ", counts as not logged
            // in.
            if(refThis.userEmail==null  || refThis.userEmail.trim().length()<1  )
            {
                Intent intent;
                // Only userEmail is null-checked, so referralCode and inviteCode must be
                // non-null.
                if(refThis.referralCode.length()>0){
                    // Opened for result, with request code 1, so the splash waits for the
                    // registration outcome.
                    intent=new Intent(refThis, RegisterActivity.class);
                    intent.putExtra("referral_code", refThis.referralCode);
                    intent.putExtra("enter_code_flag", true);
                    refThis.startActivityForResult(intent,1);
                }
                else {
                    intent=new Intent(refThis,LoginActivity.class);
                    // CLEAR_TOP with NEW_TASK makes login the root of the task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    if(refThis.inviteCode.length()>0)
                        intent.putExtra("invite_code",refThis.inviteCode);
                    if(refThis.openAddCash){
                        intent.putExtra("isAddCash",true);
                    }

                    if(refThis.openReferNow){
                        intent.putExtra("isReferNow",true);
                    }

                    refThis.startActivity(intent);
                }
            }
            else {
                // For the logged-in path, the same optional extras as login are set, plus inApp.
                Intent intent=new Intent(refThis,MainActivity.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("inApp",true);
                if(refThis.inviteCode.length()>0) {
                    intent.putExtra("invite_code", refThis.inviteCode);
                }
                if(refThis.openAddCash){
                    intent.putExtra("isAddCash",true);
                }

                if(refThis.openReferNow){
                    intent.putExtra("isReferNow",true);
                }

                refThis.startActivity(intent);
            }
            // This line is reached only without an exception. Any failure above is swallowed, and
            // the splash stays open.
            refThis.finish();
        } catch (Exception ignored) {
        }
    break;
    default:
        // Positive values lower scheduling priority. A value of 9 sits just above Android's
        // background level of 10.
        android.os.Process.setThreadPriority(9);
        super.run();
    }
    }

}
