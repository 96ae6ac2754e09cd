/*
 * Holds a final name and a final property map, with value equality over both fields.
 */
package app.descriptor;

import java.util.Collections;
import java.util.Map;

import app.core.holder.h_2;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Shortcut for a descriptor with no properties; Collections.emptyMap() equals any other empty
     * map, so this equals a descriptor built with a new empty HashMap.
     */
    public static FieldDescriptor b(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    /**
     * Returns a new h_2 built with (0, 0) whose field a holds the name and field b is null; it
     * does not build a FieldDescriptor itself.
     */
    public static h_2 a(String name) {
        h_2 builder = new h_2(0, 0);
        builder.b = null;
        builder.a = name;
        return builder;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) o;
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * name hash + properties hash, so fields equal under equals give equal
        // hashes; a null name or map throws NullPointerException here and in equals.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Only the map's values are printed, not its keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
