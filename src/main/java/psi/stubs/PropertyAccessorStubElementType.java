/*
 * Builds an ef1.t_2 stub for an f3_2 element. It uses the parent plus three values read from the
 * element, one of them whether it has a body.
 */
package psi.stubs;

import af1.f3_2;
import psi.stubs.d0_2;

import org.jetbrains.annotations.NotNull;

public class PropertyAccessorStubElementType extends d0_2<cf1.x_2, f3_2> {
    public PropertyAccessorStubElementType(@NotNull String debugName) {
        super(debugName, f3_2.class, cf1.x_2.class);
    }

    @Override
    public cf1.x_2 w(@NotNull f3_2 psi, bd1.m_2 parentStub) {
        return new ef1.t_2(parentStub, psi.Z0(), psi.hasBody(), psi.i());
    }
}
