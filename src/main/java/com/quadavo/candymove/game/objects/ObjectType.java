/*
 * Cell kinds: four candy colors, a BLOCK obstacle and an empty BLANK.
 */
package com.quadavo.candymove.game.objects;

public enum ObjectType {
	RED, BLUE, GREEN, YELLOW, BLOCK, BLANK
}
