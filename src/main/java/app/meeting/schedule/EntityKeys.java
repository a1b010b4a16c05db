/*
 * Holds one lowercase string key for a new message entity, with a shared INSTANCE and a VERSION of
 * zero.
 */
package app.meeting.schedule;

import androidx.compose.runtime.internal.StabilityInferred;
import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class EntityKeys {
    @NotNull
    public static final String ENTITY_NEW_MESSAGE = "entity_new_message";
    public static final int VERSION = 0;
    @NotNull
    public static final EntityKeys INSTANCE = new EntityKeys(0);

    public EntityKeys() {}

    /**
     * The int argument is ignored, so this constructor does nothing more than the no-argument one.
     */
    public EntityKeys(int i) {}
}
