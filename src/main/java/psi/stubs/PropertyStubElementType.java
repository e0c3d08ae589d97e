/*
 * Builds an ef1.u stub for a d3_2 element. The name goes through od1.a_2.b, and the last argument
 * comes from bf1.b_2.g, as in the object stub type.
 */
package psi.stubs;

import af1.d3_2;
import psi.stubs.d0_2;

import org.jetbrains.annotations.NotNull;

public class PropertyStubElementType extends d0_2<cf1.y_2, d3_2> {
    public PropertyStubElementType(@NotNull String debugName) {
        super(debugName, d3_2.class, cf1.y_2.class);
    }

    @Override
    @NotNull
    public cf1.y_2 w(@NotNull d3_2 psi, bd1.m_2 parentStub) {
        // The results of o2() and p2() are stored only as presence flags, not as values.
        return new ef1.u(parentStub, od1.a_2.b(psi.getName()), psi.v(), psi.c(), psi.z(), psi.N(), psi.E(), psi.o2() != null, psi.p2() != null, bf1.b_2.g(psi));
    }
}
