/*
 * Supplies DFS.Neighbors for a depth-first walk over value parameters. Each node is cast to
 * IrValueParameter, so any other type throws ClassCastException. Its neighbors are whatever
 * ParameterDependencies.getDependencies returns for it.
 */
package app.ir;

import org.jetbrains.kotlin.ir.declarations.IrValueParameter;
import org.jetbrains.kotlin.utils.DFS;

public final class ValueParameterNeighbors implements DFS.Neighbors {
    public ValueParameterNeighbors() {
    }

    public final Iterable getNeighbors(Object current) {
        Iterable result;
        IrValueParameter param = (IrValueParameter) current;
        result = ParameterDependencies.getDependencies(param);
        return result;
    }

    public ValueParameterNeighbors(int unused) {
    }
}
