/*
 * Binding for the invite layout that only locates its views. It looks each one up once under the
 * root and hands them to InviteBinding's constructor. It has no variables or observed fields, so
 * binding does nothing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.meeting.R;

/**
 * Binding of the invite sheet's layout (fragment_invite): finds the views by their ids under the root;
 * the layout binds no variable.
 */
public class InviteBindingImpl extends InviteBinding {

    public InviteBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
        // The 0 is the count of observed local fields. The views go in the superclass's parameter
        // order, and an id missing from the layout passes null.
        super(bindingComponent, root, 0,
                (AppCompatImageView) root.findViewById(R.id.btnCopy),
                (MaterialButton) root.findViewById(R.id.btnShare),
                (AppCompatImageView) root.findViewById(R.id.homeAsUp),
                (ConstraintLayout) root.findViewById(R.id.inviteViewRoot),
                (AppCompatImageView) root.findViewById(R.id.ivInviteLogo),
                (MaterialTextView) root.findViewById(R.id.tvInviteDesc),
                (MaterialTextView) root.findViewById(R.id.tvInviteLink),
                (MaterialTextView) root.findViewById(R.id.tvInviteTitle),
                (MaterialTextView) root.findViewById(R.id.tvMeetingKey));
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: with nothing to bind, no change is ever pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Rejects every variable id, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
