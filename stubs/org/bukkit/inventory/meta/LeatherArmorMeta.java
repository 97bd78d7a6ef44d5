// Stand-in for Bukkit's LeatherArmorMeta: the meta of the four leather pieces, with their colour.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {

	public void setColor(Color color) {
		this.color = color;
	}

}
