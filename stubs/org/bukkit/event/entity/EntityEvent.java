// Stand-in for Bukkit's EntityEvent: something that happens to an entity, which a listener may cancel.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public abstract class EntityEvent {

    private final Entity entity;
    private boolean cancelled;

    EntityEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    /**
     * Bukkit puts this on Cancellable subclasses instead.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
