/*
 * Exposes one shared list holding secp256r1 then secp384r1, both through a public field and
 * through a getter that returns that same object.
 */
package crypto.curve;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class CurveLists
{
    @NotNull public static final List<Curve> curves = CollectionsKt.listOf(new Curve[]{Curve.secp256r1, Curve.secp384r1});
    @NotNull public static final List<Curve> getCurves() {
        return curves;
    }
}
