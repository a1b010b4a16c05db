/*
 * No-argument callback that calls dismissAllowingStateLoss on the dialog fixed at construction and
 * returns EmptyResult.INSTANCE, whatever the dismissal does.
 */
package app.util3;

import common.EmptyResult;

import kotlin.jvm.functions.Function0;

public final class DismissDialogAction implements Function0 {
    public final DcMigrationDialogFragment dialog;

    public DismissDialogAction(DcMigrationDialogFragment dcMigrationDialogFragment) {
        this.dialog = dcMigrationDialogFragment;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismissAllowingStateLoss();
        return EmptyResult.INSTANCE;
    }
}
