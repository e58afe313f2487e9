package com.quadavo.candymove.game;

/**
 * Told by the game mode how a level ends. The mode may call these on every frame.
 */
public interface GameListner {
	void onSuccess();

	void onFailure();
}
