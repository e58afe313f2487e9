/*
 * Level data filled from JSON: grid size, move limits, and tile and item codes indexed by row then
 * column.
 */
package com.quadavo.candymove.game.level;

public class Manifest {

	public boolean debug;
	public int rows;
	public int columns;
	public int moves;
	public int perfect;
	public String description;
	public String debugmoves;
	public String[][] tiles;
	public String[][] items;

	public Manifest() {

	}

	public void reverse() {
		int rowSwap;
		String[] temp;

		// Swaps row i with row rows-1-i; with 5 rows, rows 0 and 4 and rows 1 and 3 swap, and the
		// middle row stays.
		rowSwap = rows / 2;

		for (int i = 0; i < rowSwap; i++) {

			temp = tiles[i];
			tiles[i] = tiles[rows - i - 1];
			tiles[rows - i - 1] = temp;
		}

		for (int i = 0; i < rowSwap; i++) {

			temp = items[i];
			items[i] = items[rows - i - 1];
			items[rows - i - 1] = temp;
		}

	}

}
