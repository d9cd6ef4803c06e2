/*
 * Adapts a ProfileStoreBoundaryInterface to the ProfileStore API. Each method first checks
 * ApiGate.profileFeature and throws ApiGate.unsupportedException() if it is off. Otherwise the
 * call is forwarded to the boundary. Profiles come back as InvocationHandlers, which are cast to
 * ProfileBoundaryInterface and wrapped in a MultiRoleHolder with role 1.
 */
package app.support;

import androidx.webkit.ProfileStore;

import app.reflect.BoundaryReflection;
import app.util.ProfileHandle;

import java.lang.reflect.InvocationHandler;
import java.util.List;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;

public final class ProfileStoreWrapper implements ProfileStore {

    /**
     * Not assigned anywhere in this class.
     */
    public static ProfileStoreWrapper instance;

    public final ProfileStoreBoundaryInterface boundary;

    public ProfileStoreWrapper(ProfileStoreBoundaryInterface profileStoreBoundaryInterface) {
        this.boundary = profileStoreBoundaryInterface;
    }

	@Override
    public final boolean deleteProfile(String str) {
        if (!ApiGate.profileFeature.isSupported()) {
            throw ApiGate.unsupportedException();
        }
        return this.boundary.deleteProfile(str);
    }

    @Override
    public final List getAllProfileNames() {
        if (!ApiGate.profileFeature.isSupported()) {
            throw ApiGate.unsupportedException();
        }
        return this.boundary.getAllProfileNames();
    }

    @Override
    public final ProfileHandle getOrCreateProfile(String str) {
        if (!ApiGate.profileFeature.isSupported()) {
            throw ApiGate.unsupportedException();
        }
        // The result is wrapped directly, with no null check, unlike getProfile below.
        return new MultiRoleHolder((ProfileBoundaryInterface) BoundaryReflection.castTo(ProfileBoundaryInterface.class, this.boundary.getOrCreateProfile(str)), 1);
    }

    @Override
    public final ProfileHandle getProfile(String str) {
        if (ApiGate.profileFeature.isSupported()) {
            InvocationHandler invocationHandlerAsNeeded = this.boundary.getProfile(str);
            // A null handler means the boundary has no profile under that name, and the method
            // returns null instead of wrapping it.
            if (invocationHandlerAsNeeded != null) {
                return new MultiRoleHolder((ProfileBoundaryInterface) BoundaryReflection.castTo(ProfileBoundaryInterface.class, invocationHandlerAsNeeded), 1);
            }
            return null;
        }
        throw ApiGate.unsupportedException();
    }
}
