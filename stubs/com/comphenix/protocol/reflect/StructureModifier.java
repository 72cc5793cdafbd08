package com.comphenix.protocol.reflect;

import java.util.List;

/**
 * Stand-in for ProtocolLib's StructureModifier: reads the fields of one type in a packet.
 */
public class StructureModifier<T> {

    private final List<T> fields;

    @SafeVarargs
    public StructureModifier(T... fields) {
        this.fields = List.of(fields);
    }

    public T read(int fieldIndex) {
        return fields.get(fieldIndex);
    }
}
