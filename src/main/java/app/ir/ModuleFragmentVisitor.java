/*
 * Declares one callback that receives an IrModuleFragment to process.
 */
package app.ir;

import androidx.annotation.NonNull;

import org.jetbrains.kotlin.ir.declarations.IrModuleFragment;

public interface ModuleFragmentVisitor {
    void visitModuleFragment(@NonNull IrModuleFragment moduleFragment);
}
