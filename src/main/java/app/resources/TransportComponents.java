/*
 * Instance factory that hands the dependency container to TransportRegistrar to build the
 * transport components.
 */
package app.resources;

import com.google.firebase.datatransport.TransportRegistrar;

import components.DependencyContainer;
import components.InstanceFactory;

public final class TransportComponents implements InstanceFactory
{
    /**
     * Shared instance returned by getInstance; the int constructor argument is ignored.
     */
    public static final TransportComponents instance = new TransportComponents(0);

    public TransportComponents() {}

    public static InstanceFactory getInstance()
    {
        return instance;
    }

    @Override
    public Object getComponents(DependencyContainer componentRegistrar) {
        return TransportRegistrar._lambda$getComponents$0(componentRegistrar);
    }

    public TransportComponents(int i) {}
}
