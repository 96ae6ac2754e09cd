/*
 * At class load, builds a one-element array holding a reference object created for
 * ReflectionRegistry itself.
 */
package remoteconfig;

public final class ReflectionRegistry {
    public static final sg.e_2[] classRefs;

    static {
        sg.e_2[] refs = new sg.e_2[1];
        ng.l_2 propertyRef = new ng.l_2(ReflectionRegistry.class);
        ng.p_2.a.getClass();
        refs[0] = propertyRef;
        classRefs = refs;
    }
}
