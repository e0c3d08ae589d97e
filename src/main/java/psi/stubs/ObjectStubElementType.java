/*
 * Turns an r2_2 element into a cf1.t_2 stub. The constructor registers both classes with the base
 * d0_2. w builds an ef1.p_2 under the given parent from the element's name, passed through
 * od1.a_2.b. It also uses two results of bf1.b_2 helpers, the string list being wrapped by
 * ef1.e0_2.a.a, plus five more values read off the element.
 */
package psi.stubs;

import af1.r2_2;
import psi.stubs.d0_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ObjectStubElementType extends d0_2<cf1.t_2, r2_2> {
    public ObjectStubElementType(@NotNull String debugName) {
        super(debugName, r2_2.class, cf1.t_2.class);
    }

    @Override
    @NotNull
    public cf1.t_2 w(@NotNull r2_2 psi, bd1.m_2 parentStub) {
        String name = psi.getName();
        we1.c_2 fqName = bf1.b_2.g(psi);
        List<String> superNames = bf1.b_2.b(psi);
        return new ef1.p_2(parentStub, od1.a_2.b(name), fqName, psi.g(), ef1.e0_2.a.a(superNames), psi.c(), psi.X(), psi.isLocal(), psi.d1());
    }
}
