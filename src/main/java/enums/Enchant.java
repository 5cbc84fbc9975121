/*
 * Names the enchantment combinations that the tool ranking tells apart.
 */
package enums;

public enum Enchant {
	LUCK,
	SILK,
	SPEED,
	SPEED_LUCK,
	SPEED_SILK,
	NONE,
}
