// Stand-in for Bukkit 1.8's EntityType: the creatures of the pet menu, with their type ids.
package org.bukkit.entity;

public enum EntityType {
	CREEPER(50), SKELETON(51), SPIDER(52), ZOMBIE(54), ENDERMAN(58), WITCH(66), PIG(90), SHEEP(91), COW(92),
	CHICKEN(93), WOLF(95), OCELOT(98), HORSE(100), VILLAGER(120);

	private final short typeId;

	EntityType(int typeId) {
		this.typeId = (short) typeId;
	}

	public static EntityType fromId(int id) {
		for (EntityType type : values()) {
			if (type.typeId == id) {
				return type;
			}
		}
		return null;
	}

}
