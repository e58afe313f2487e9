/*
 * The phases of one level: playing, paused, won or lost.
 */
package com.quadavo.candymove.game;

public enum GameState {
	PLAYING, PAUSED, SUCCESS, FAILURE
}
