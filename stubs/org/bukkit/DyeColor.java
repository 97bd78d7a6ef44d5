// Stand-in for Bukkit 1.8's DyeColor: the 16 colours in wool data order, each with an RGB colour of its own.
package org.bukkit;

public enum DyeColor {
	WHITE(0xFFFFFF), ORANGE(0xFF8000), MAGENTA(0xFF00FF), LIGHT_BLUE(0x80C0FF), YELLOW(0xFFFF00), LIME(0x80FF00),
	PINK(0xFF80C0), GRAY(0x808080), SILVER(0xC0C0C0), CYAN(0x00C0C0), PURPLE(0x8000C0), BLUE(0x0000FF),
	BROWN(0x804000), GREEN(0x008000), RED(0xFF0000), BLACK(0x000000);

	private final Color color;

	DyeColor(int rgb) {
		this.color = Color.fromRGB(rgb);
	}

	/** The wool data value. */
	public byte getData() {
		return (byte) ordinal();
	}

	public Color getColor() {
		return color;
	}

	public static DyeColor getByData(byte data) {
		return data >= 0 && data < values().length ? values()[data] : null;
	}

}
