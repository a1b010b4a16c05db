/*
 * Holds a fixed set of Kotlin compiler sliced-map keys, each a static BasicWritableSlice that maps
 * one kind of descriptor, PSI or IR node to a flag or a value. The INSTANCE singleton only gives
 * access to these statics through getters, and nothing is built lazily. All slices use
 * RewritePolicy.DO_NOTHING, so writing a key again runs no rewrite check. Each field is its own
 * slice instance, so the four IrAttributeContainer-to-Boolean slices and the two
 * FunctionDescriptor-to-Boolean slices keep separate entries for the same key.
 */
package app.slices;

import java.util.List;

import org.jetbrains.kotlin.descriptors.FunctionDescriptor;
import org.jetbrains.kotlin.ir.declarations.IrAttributeContainer;
import org.jetbrains.kotlin.ir.expressions.IrExpression;
import org.jetbrains.kotlin.ir.expressions.IrFunctionAccessExpression;
import org.jetbrains.kotlin.psi.KtLambdaExpression;
import org.jetbrains.kotlin.util.slicedMap.BasicWritableSlice;
import org.jetbrains.kotlin.util.slicedMap.RewritePolicy;
import org.jetbrains.kotlin.util.slicedMap.WritableSlice;

import org.jetbrains.annotations.NotNull;

import ixvalor.IxvaLorListFragment;

import banner.BannerFoldPathBuilder;

import connection.ConnectionState2;

public final class BindingSlices {

    /**
     * Created as the first static initializer, before the slice fields below are assigned, so a
     * constructor that read a slice field would see null.
     */
    @NotNull
    public static final BindingSlices INSTANCE = new BindingSlices(0);

    /**
     * Neither constructor does any work; the int overload ignores its argument.
     */
    public BindingSlices() {
    }

    public BindingSlices(int i) {
    }

    /**
     * Each slice getter only returns its static field, so the getter on INSTANCE and the field
     * itself yield the same object.
     */
    @NotNull
    public final WritableSlice<FunctionDescriptor, Boolean> getFunctionFlags() {
        return functionFlags;
    }

    /**
     * Marks function descriptors with a Boolean; secondaryFunctionFlags uses the same key and
     * value types but is a separate table.
     */
    @NotNull
    public static final WritableSlice<FunctionDescriptor, Boolean> functionFlags = new BasicWritableSlice<FunctionDescriptor, Boolean>(RewritePolicy.DO_NOTHING);

    @NotNull
    public final WritableSlice<KtLambdaExpression, Boolean> getLambdaFlags() {
        return lambdaFlags;
    }

    /**
     * Keyed by the PSI lambda node rather than by an IR element.
     */
    @NotNull
    public static final WritableSlice<KtLambdaExpression, Boolean> lambdaFlags = new BasicWritableSlice<KtLambdaExpression, Boolean>(RewritePolicy.DO_NOTHING);

    @NotNull
    public final WritableSlice<IrAttributeContainer, Boolean> getIrContainerFlagsA() {
        return irContainerFlagsA;
    }

    /**
     * This and irContainerFlagsB, irFlagsC and irFlagsD share key and value types, so a lookup
     * must name the right slice.
     */
    @NotNull
    public static final WritableSlice<IrAttributeContainer, Boolean> irContainerFlagsA = new BasicWritableSlice<IrAttributeContainer, Boolean>(RewritePolicy.DO_NOTHING);

    @NotNull
    public final WritableSlice<IrAttributeContainer, Boolean> getIrContainerFlagsB() {
        return irContainerFlagsB;
    }

    @NotNull
    public static final WritableSlice<IrAttributeContainer, Boolean> irContainerFlagsB = new BasicWritableSlice<IrAttributeContainer, Boolean>(RewritePolicy.DO_NOTHING);

    @NotNull
    public final WritableSlice<IrExpression, Boolean> getExpressionFlags() {
        return expressionFlags;
    }

    @NotNull
    public static final WritableSlice<IrExpression, Boolean> expressionFlags = new BasicWritableSlice<IrExpression, Boolean>(RewritePolicy.DO_NOTHING);

    @NotNull
    public final WritableSlice<IrFunctionAccessExpression, Boolean> getFunctionCallFlags() {
        return functionCallFlags;
    }

    @NotNull
    public static final WritableSlice<IrFunctionAccessExpression, Boolean> functionCallFlags = new BasicWritableSlice<IrFunctionAccessExpression, Boolean>(RewritePolicy.DO_NOTHING);

    @NotNull
    public final WritableSlice<IrAttributeContainer, Boolean> getIrFlagsD() {
        return irFlagsD;
    }

    @NotNull
    public static final WritableSlice<IrAttributeContainer, Boolean> irFlagsD = new BasicWritableSlice<IrAttributeContainer, Boolean>(RewritePolicy.DO_NOTHING);

    @NotNull
    public final WritableSlice<IrAttributeContainer, Boolean> getIrFlagsC() {
        return irFlagsC;
    }

    @NotNull
    public static final WritableSlice<IrAttributeContainer, Boolean> irFlagsC = new BasicWritableSlice<IrAttributeContainer, Boolean>(RewritePolicy.DO_NOTHING);

    @NotNull
    public final WritableSlice<IrAttributeContainer, ConnectionState2> getIrTypeSlice() {
        return irTypeSlice;
    }

    /**
     * Unlike the Boolean slices above, this and the next two store a ConnectionState2, a list of
     * them, or an IxvaLorListFragment for each IR container.
     */
    @NotNull
    public static final WritableSlice<IrAttributeContainer, ConnectionState2> irTypeSlice = new BasicWritableSlice<IrAttributeContainer, ConnectionState2>(RewritePolicy.DO_NOTHING);

    @NotNull
    public final WritableSlice<IrAttributeContainer, List<ConnectionState2>> getIrTypeListSlice() {
        return irTypeListSlice;
    }

    @NotNull
    public static final WritableSlice<IrAttributeContainer, List<ConnectionState2>> irTypeListSlice = new BasicWritableSlice<IrAttributeContainer, List<ConnectionState2>>(RewritePolicy.DO_NOTHING);

    @NotNull
    public final WritableSlice<IrAttributeContainer, IxvaLorListFragment> getIrStatusSlice() {
        return irStatusSlice;
    }

    @NotNull
    public static final WritableSlice<IrAttributeContainer, IxvaLorListFragment> irStatusSlice = new BasicWritableSlice<IrAttributeContainer, IxvaLorListFragment>(RewritePolicy.DO_NOTHING);

    @NotNull
    public final WritableSlice<Object, BannerFoldPathBuilder> getObjectSlice() {
        return objectSlice;
    }

    /**
     * The only slice with an Object key, so any object can be used for a lookup here.
     */
    @NotNull
    public static final WritableSlice<Object, BannerFoldPathBuilder> objectSlice = new BasicWritableSlice<Object, BannerFoldPathBuilder>(RewritePolicy.DO_NOTHING);

    @NotNull
    public final WritableSlice<FunctionDescriptor, Boolean> getSecondaryFunctionFlags() {
        return secondaryFunctionFlags;
    }

    @NotNull
    public static final WritableSlice<FunctionDescriptor, Boolean> secondaryFunctionFlags = new BasicWritableSlice<FunctionDescriptor, Boolean>(RewritePolicy.DO_NOTHING);
}
