/*
 * When the class loads, the static block fills REGISTRY with a single ng.l_2 built over this
 * class.
 */
package crashlytics.session;

public final class ReflectionProviders {
    public static final sg.e_2[] REGISTRY;

    static {
        sg.e_2[] references = new sg.e_2[1];
        ng.l_2 classReference = new ng.l_2(ReflectionProviders.class);
        references[0] = classReference;
        REGISTRY = references;
    }
}
