/*
 * Identifies a level by number and maps it to its JSON asset path, so level 3 becomes
 * "levels/3.json"; next() keeps the raised number even when that file is absent.
 */
package com.quadavo.candymove.game.level;

public class Level {

	public String title;
	public int levelNumber;

	public Level() {
		this.levelNumber = 1;
	}

	public Level(int level) {
		this.levelNumber = level;
	}

	public boolean next() {
		levelNumber++;
		return LevelLoader.levelExists(this);
	}

	public void unlockNext() {
		LevelLoader.unlockNext(this);
	}

	@Override
	public String toString() {
		return "levels/" + levelNumber + ".json";
	}

}
