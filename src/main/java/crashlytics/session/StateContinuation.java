/*
 * Holds the suspended state of SessionRepository.collectState. invokeSuspend stores the resumed
 * value in result and calls collectState again with this object, so the call resumes from label.
 */
package crashlytics.session;

public final class StateContinuation extends fg.c_2 {
    public Object result;
    public int label;
    public final SessionRepository owner;

    public StateContinuation(SessionRepository sessionRepository, dg.e_2 continuation) {
        super(continuation);
        this.owner = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return SessionRepository.collectState(this.owner, this);
    }
}
