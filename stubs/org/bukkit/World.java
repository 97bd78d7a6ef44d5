// Stand-in for Bukkit's World (an interface there): it keeps the entities spawned in it and every
// particle shown, for the console to print.
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {

	private final List<Entity> entities = new ArrayList<>();
	/** The particles shown since the console last read them, by effect. */
	public final Map<Effect, List<Location>> particles = new LinkedHashMap<>();

	public void playEffect(Location location, Effect effect, int data) {
		if (!particles.containsKey(effect)) {
			particles.put(effect, new ArrayList<Location>());
		}
		particles.get(effect).add(location.clone());
	}

	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = new Entity(type, location.clone());
		entities.add(entity);
		System.out.println("entity spawned: " + type + " at " + location);
		return entity;
	}

	public List<Entity> getEntities() {
		return entities;
	}

}
