// Stand-in for the reCAPTCHA SDK's RecaptchaTasksClient. The SDK is not served by the registry;
// asking it for a token fails plainly.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RecaptchaTasksClient {
    public Task<String> executeTask(RecaptchaAction action) {
        return Tasks.forException(new Exception("reCAPTCHA is not available"));
    }
}
