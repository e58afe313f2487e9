/*
 * Static helpers that read a level's JSON file into a Manifest, test whether a level file exists,
 * and unlock the following level number in the player profile.
 */
package com.quadavo.candymove.game.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.quadavo.candymove.util.Profile;

public class LevelLoader {

	public static Manifest loadManifest(Level levelData) {
		FileHandle handle = Gdx.files.internal(levelData.toString());
		Json json = new Json();
		// libGDX Json fills Manifest's public fields by matching key names.
		Manifest manifest = json.fromJson(Manifest.class, handle);

		// invert world because the file is top to bottom...
		manifest.reverse();

		return manifest;

	}

	public static boolean levelExists(Level level) {

		FileHandle handle = Gdx.files.internal(level.toString());
		return handle.exists();
	}

	public static void unlockNext(Level level) {
		Profile.instance.unlock(level.levelNumber + 1);
	}

}
