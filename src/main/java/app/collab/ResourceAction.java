package app.collab;

import pi0.NotNull;

public abstract class ResourceAction {
    public ResourceAction() {}

    /**
     * Each subclass must return a non-null key.
     */
    @NotNull
    public abstract String getKey();

    public ResourceAction(int i) {}
}
