/*
 * A level-select Button: an unlocked level 3 uses the skin style "level3", and any locked level
 * uses "lock".
 */
package com.quadavo.candymove.screens.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class LevelButton extends Button{

	public int level;
	public boolean unlock;
	
	public LevelButton(Skin skin, int level, boolean unlock) {
		super(skin, (unlock)? "level"+level:"lock");
		this.level = level;
		this.unlock = unlock;
	}
	
}
