// Stand-in for Bukkit's EntityCombustByEntityEvent: one entity sets another alight.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityCombustByEntityEvent extends EntityEvent {

    private final Entity combuster;

    public EntityCombustByEntityEvent(Entity combuster, Entity entity) {
        super(entity);
        this.combuster = combuster;
    }

    public Entity getCombuster() {
        return combuster;
    }
}
