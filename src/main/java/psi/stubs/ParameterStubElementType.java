/*
 * Builds an ef1.q_2 stub from a v2_2 element, registering both classes with the base type in the
 * constructor.
 */
package psi.stubs;

import af1.v2_2;
import psi.stubs.d0_2;

import org.jetbrains.annotations.NotNull;

public class ParameterStubElementType extends d0_2<cf1.u, v2_2> {
    public ParameterStubElementType(@NotNull String debugName) {
        super(debugName, v2_2.class, cf1.u.class);
    }

    @Override
    @NotNull
    public cf1.u w(@NotNull v2_2 psi, bd1.m_2 parentStub) {
        we1.c_2 classFqName = psi.e();
        // psi.e() may return null. In that case null itself is passed to od1.a_2.b, rather than
        // calling b() on a missing value.
        od1.a_2 fqName = od1.a_2.b(classFqName != null ? classFqName.b() : null);
        return new ef1.q_2(parentStub, fqName, od1.a_2.b(psi.getName()), psi.h1(), psi.b0(), psi.l1());
    }
}
