/*
 * A raw Comparator whose mode decides what is compared. Mode 0 orders Visibility values with
 * Visibilities.compare, mode 1 orders Method objects by name, and any other mode orders reflected
 * members by name. DEFAULT uses mode 0.
 */
package metadata.model;

import java.lang.reflect.Method;
import java.util.Comparator;

import declarations.Visibilities;
import declarations.Visibility;

import reflection.ReflectMember;

public final class SortComparator implements Comparator {
    public static final SortComparator DEFAULT = new SortComparator(0);
    public final int mode;

    public SortComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        switch (this.mode) {
            case 0:
                Integer result = Visibilities.compare((Visibility) obj1, (Visibility) obj2);
                // A null result from Visibilities.compare counts as equal, 0.
                return result == null ? 0 : result.intValue();
            case 1:
                return androidx.work.x_2.d(((Method) obj1).getName(), ((Method) obj2).getName());
            default:
                ReflectMember member1 = (ReflectMember) obj1;
                ReflectMember member2 = (ReflectMember) obj2;
                // Both arguments must be NamedCallable instances for their names to be read.
                return androidx.work.x_2.d(((NamedCallable) member1).getName(), ((NamedCallable) member2).getName());
        }
    }
}
