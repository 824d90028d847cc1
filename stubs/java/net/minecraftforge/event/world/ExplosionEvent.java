// Stand-in for Forge, which no registry serves.
package net.minecraftforge.event.world;

import java.util.List;

import net.minecraft.entity.Entity;

public class ExplosionEvent {

    /**
     * Carries no world or explosion, unlike Forge's event.
     */
    public static class Detonate {

        private final List<Entity> affected;

        public Detonate(List<Entity> affected) { this.affected = affected; }

        public List<Entity> getAffectedEntities() { return affected; }
    }
}
