/*
 * Declares a builder that creates IR expressions and opens nested blocks as IrBlockBuilder
 * instances. The static beginBlockDefault, reached through DefaultCalls.beginBlock, fills in
 * default arguments chosen by a bit mask and then delegates to the instance's own beginBlock.
 */
package app.ir;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.kotlin.ir.declarations.IrValueDeclaration;
import org.jetbrains.kotlin.ir.expressions.IrExpression;
import org.jetbrains.kotlin.ir.expressions.IrFunctionAccessExpression;

public interface IrTemporaryBuilder {
    // Applies the default values selected by the mask bits before calling beginBlock
    static IrBlockBuilder beginBlockDefault(IrTemporaryBuilder builder, String name, boolean flag1, boolean flag2, int mask, Object marker) {
        // Any non-null marker throws UnsupportedOperationException before mask is read, so this
        // path needs marker to be null.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: irCopyToTemporary");
        } else {
            // Bit 1 resets name to null, bit 2 resets flag1 and bit 4 resets flag2 to false; mask
            // 5 with ("b", true, true) calls beginBlock(null, true, false), and higher bits are
            // ignored.
            if ((mask & 1) != 0) {
                name = null;
            }
            if ((mask & 2) != 0) {
                flag1 = false;
            }
            if ((mask & 4) != 0) {
                flag2 = false;
            }
            // Arguments whose bit is clear pass through unchanged, so mask 0 is a plain beginBlock
            // call.
            return builder.beginBlock(name, flag1, flag2);
        }
    }

    @NonNull
    IrBlockBuilder beginBlock(@Nullable String name, boolean flag1, boolean flag2);

    @NonNull
    IrExpression createBooleanArray(@NonNull boolean[] values);

    @NonNull
    IrExpression createBooleanExpression(int index, boolean value);

    @NonNull
    IrExpression createIntExpression(int index, int value);

    @NonNull
    IrExpression createIntOperation(int index, int value);

    @NonNull
    IrExpression createNullExpression();

    boolean getUsed();

    @NonNull
    List<IrValueDeclaration> getValueDeclarations();

    void setArgument(@NonNull IrFunctionAccessExpression call, int index, boolean flag);

    public static final class DefaultCalls {
        public static IrBlockBuilder beginBlock(IrTemporaryBuilder builder, String name, boolean flag1, boolean flag2, int mask, Object marker) {
            return IrTemporaryBuilder.beginBlockDefault(builder, name, flag1, flag2, mask, marker);
        }
    }
}
