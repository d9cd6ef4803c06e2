/*
 * Throws an IllegalStateException naming any constructor descriptor it visits, and inherits every
 * other visit from DescriptorVisitor.
 */
package metadata.model;

import common.UnitValue;

import descriptors.ConstructorDescriptor;

import visitors.DescriptorVisitor;

public final class ConstructorErrorVisitor extends DescriptorVisitor {
    public ConstructorErrorVisitor(DeclarationContainer validator) {
        super(validator);
    }

    @Override
    public final Object visitConstructorDescriptor(ConstructorDescriptor constructorDescriptor, Object data) {
        // data must be a UnitValue; otherwise this cast throws ClassCastException before the
        // intended error.
        UnitValue unit = (UnitValue) data;
        throw new IllegalStateException("No constructors should appear here: " + constructorDescriptor);
    }
}
