package crypto.curve;

import java.util.List;

import kotlin.collections.CollectionsKt;

import annotations.NonNull;

public final class CurveLists
{
    /**
     * The order is secp256r1 then secp384r1, and getCurves returns this same shared list.
     */
    @NonNull public static final List<Curve> curves = CollectionsKt.listOf(new Curve[]{Curve.secp256r1, Curve.secp384r1});
    @NonNull public static final List<Curve> getCurves() {
        return curves;
    }
}
