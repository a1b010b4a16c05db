/*
 * Adapts a no-argument action into a one-argument callback: the argument is ignored, the action
 * runs, and Unit is returned.
 */
package com.zoho.rtcp_player.composable.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionOnEventCallbackA implements Function1 {

        public final Function0 action;

        public ActionOnEventCallbackA(Function0 action) {
            this.action = action;
        }

        @Override
        public final Object invoke(Object obj) {
            // The action's own result is discarded.
            this.action.invoke();
            return Unit.INSTANCE;
        }
    }
