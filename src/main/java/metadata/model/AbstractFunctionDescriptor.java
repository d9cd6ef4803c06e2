/*
 * Answers reflection queries about a property accessor function from two objects that subclasses
 * supply: the property descriptor and the accessor's proto. Container and locality come from the
 * descriptor. The external and inline flags come from the proto, which must be a
 * FunctionDescriptorImpl.
 */
package metadata.model;

import calls.Caller;

import declarations.AccessorDescriptor;

import descriptors.FunctionDescriptorImpl;

import reflection.ReflectFunction;
import reflection.ReflectPropertyAccessor;

public abstract class AbstractFunctionDescriptor extends CallableBase implements ReflectFunction, ReflectPropertyAccessor {
    public abstract PropertyImpl getDescriptor();

    public abstract AccessorDescriptor getProto();

    @Override
    public final DeclarationContainer getContainer() {
        return getDescriptor().container;
    }

    @Override
    public final Caller getDispatchReceiver() {
        // Accessors described here never report a dispatch receiver.
        return null;
    }

    @Override
    public final boolean isExternal() {
        return ((FunctionDescriptorImpl) getProto()).isExternal;
    }

    @Override
    public final boolean isInfix() {
        // getProto() is called but its result is ignored, and infix is always false; isOperator
        // and isSuspend follow the same pattern.
        getProto();
        return false;
    }

    @Override
    public final boolean isInline() {
        return ((FunctionDescriptorImpl) getProto()).isInline;
    }

    @Override
    public final boolean isLocal() {
        return getDescriptor().isLocal();
    }

    @Override
    public final boolean isOperator() {
        getProto();
        return false;
    }

    @Override
    public final boolean isSuspend() {
        getProto();
        return false;
    }
}
