/*
 * Generic stub type for any element class T chosen at construction. w copies nothing from the
 * element; it builds an ef1.r_2 holding only the parent and this element type. So one class covers
 * many element kinds.
 */
package psi.stubs;

import af1.z0_2;
import psi.stubs.d0_2;

import org.jetbrains.annotations.NotNull;

public class PlaceHolderStubElementType<T extends z0_2<? extends bd1.m_2<?>>> extends d0_2<cf1.v_2<T>, T> {
    public PlaceHolderStubElementType(@NotNull String debugName, @NotNull Class<T> psiClass) {
        super(debugName, psiClass, cf1.v_2.class);
    }

    @Override
    public cf1.v_2<T> w(@NotNull T psi, bd1.m_2<?> parentStub) {
        return new ef1.r_2<>(parentStub, this);
    }
}
