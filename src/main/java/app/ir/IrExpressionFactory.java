/*
 * Declares an interface that turns plain Java values into Kotlin IR expressions and fills an
 * indexed value argument of a function-access expression.
 */
package app.ir;

import androidx.annotation.NonNull;

import org.jetbrains.kotlin.ir.expressions.IrExpression;
import org.jetbrains.kotlin.ir.expressions.IrFunctionAccessExpression;

public interface IrExpressionFactory {
    @NonNull
    IrExpression createArrayLiteral(@NonNull boolean[] values);

    @NonNull
    IrExpression createConst(int number);

    void setValueArgument(@NonNull IrFunctionAccessExpression callBuilder, int index);
}
