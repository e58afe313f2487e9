/*
 * Plays every level file, from 1 up to the first missing number, through a CandyMove mode with no
 * screen, feeding it the letters of its debugmoves. It asserts that each level is won only after
 * its last move, that the moves used equal both perfect and the solution length, and that moves
 * leaves more than one spare. It also asserts that at least three levels exist. The whole loop
 * runs inside one onGame call, so all levels together must finish within its 20 second limit.
 */
package com.quadavo.candymove.game.level;

import static com.quadavo.candymove.GameRunner.onGame;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadavo.candymove.GameRunner;
import com.quadavo.candymove.game.GameListner;
import com.quadavo.candymove.game.mode.CandyMove;
import com.quadavo.candymove.game.objects.Direction;

import org.junit.jupiter.api.Test;

class LevelFilesTest {

	/**
	 * Each level's debugmoves, played through CandyMove, solves it in exactly its perfect moves.
	 */
	@Test
	void everyShippedLevelIsSolvedByItsDebugMovesInPerfectMoves() {
		GameRunner.start();
		int levels = onGame(() -> {
			int number = 1;
			while (LevelLoader.levelExists(new Level(number))) {
				boolean[] won = new boolean[1];
				CandyMove mode = new CandyMove();
				mode.setEventListner(new GameListner() {
					@Override
					public void onSuccess() {
						won[0] = true;
					}

					@Override
					public void onFailure() {
					}
				});
				mode.load(new Level(number));
				String solution = mode.manifest.debugmoves;
				for (char letter : solution.toCharArray()) {
					// A one-second update comes before each shift, and the win must not have come
					// yet.
					mode.update(1.0f);
					assertFalse(won[0], "level " + number + " won before its last move");
					// A letter that matches no direction shifts nothing.
					for (Direction direction : Direction.values()) {
						if (direction.getDebugMove().equals(String.valueOf(letter))) {
							mode.shift(direction);
						}
					}
				}
				// Two further one-second updates run after the last shift, before the win is
				// checked.
				mode.update(1.0f);
				mode.update(1.0f);
				assertTrue(won[0], "level " + number + " is not solved by " + solution);
				assertEquals(mode.manifest.perfect, mode.manifest.moves - mode.getMoves(), "level " + number);
				assertEquals(mode.manifest.perfect, solution.length(), "level " + number);
				// For example, perfect 5 needs moves of at least 7.
				assertTrue(mode.manifest.moves > mode.manifest.perfect + 1, "level " + number);
				number++;
			}
			return number - 1;
		});
		assertTrue(levels >= 3, levels + " levels");
	}
}
