/*
 * Enum of one-cell move directions. It also classifies the offset between two points as a
 * direction and gives a one-letter debug code for each move.
 */
package com.quadavo.candymove.game.objects;

import com.badlogic.gdx.math.Vector2;

public enum Direction {
	UP("UP"), DOWN("DOWN"), BACKWARD("BACKWARD"), FORWARD("FORWARD"), NONE("NONE");
	
	private final String value;

	  Direction(String value) {
		    this.value = value;
	  }
	  
	  /**
	   * Chooses the axis with the larger offset of position1 from position2. For example, (3,1)
	   * minus (1,0) gives dx 2 and dy 1, which yields BACKWARD. Equal magnitudes, including
	   * identical points, return null.
	   */
	  public static Direction getDirection(Vector2 position1, Vector2 position2) {
			float moveWidth = position1.x - position2.x;
			float moveHeight = position1.y - position2.y;
			
			Direction move = null;
			if (Math.abs(moveWidth) > Math.abs(moveHeight)) {
				move = moveWidth > 0 ? BACKWARD : FORWARD;
			}else if (Math.abs(moveWidth) < Math.abs(moveHeight)) {
				move = moveHeight > 0 ? DOWN : UP;
			}
			
			return move;
		}

	  public String getValue() {
		    return value;
	  }
	  
	  /**
	   * NONE matches no case and yields the empty string.
	   */
	  public String getDebugMove() {
		String move = "";
		switch (this) {
		case UP:
			move = "U";
			break;
		case DOWN:
			move = "D";
			break;
		case BACKWARD:
			move = "B";
			break;
		case FORWARD:
			move = "F";
			break;
		}
		return move;
	}
	
}
