/*
 * Extends IrTemporaryBuilder with indexed reading and replacing of IrExpression entries and access
 * to the block's collected IrStatement list.
 */
package app.ir;

import java.util.List;

import androidx.annotation.NonNull;

import org.jetbrains.kotlin.ir.IrStatement;
import org.jetbrains.kotlin.ir.expressions.IrExpression;

public interface IrBlockBuilder extends IrTemporaryBuilder {
    @NonNull
    IrExpression getExpression(int index);

    @NonNull
    List<IrStatement> getStatements();

    @NonNull
    IrExpression replaceExpression(int index, @NonNull IrExpression expression);
}
