package crash;

/** Part of a crash report that ProfileUploadTask's report builders pass along as it is. */
public class SignalInfo {
}
