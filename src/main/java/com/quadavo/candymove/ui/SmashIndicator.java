/*
 * Pools Smash elements for display; start and dispose are overridden to do nothing.
 */
package com.quadavo.candymove.ui;

import com.badlogic.gdx.utils.Array;
import com.quadavo.candymove.ui.element.Smash;

public class SmashIndicator extends UIIndicator<Smash> {

	public SmashIndicator() {
		items = new Array<Smash>();
	}

	@Override
	protected Smash generateNewObject() {
		return new Smash();
	}

	@Override
	public void dispose() {

	}

	@Override
	public void start() {

	}

}
