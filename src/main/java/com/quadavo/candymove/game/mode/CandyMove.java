/*
 * Grid puzzle in which items slide over coloured tiles. setup builds parallel tile and item grids
 * from the manifest. Each successful shift slides items one cell, spends a move and recomputes
 * matches. update checks whether every colour tile holds a matching item, then reports success to
 * the listener after a short delay, or failure once moves run out. Both grids are indexed
 * [row][column] and use the manifest's sizes.
 */
package com.quadavo.candymove.game.mode;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.candymove.game.Assets;
import com.quadavo.candymove.game.level.Level;
import com.quadavo.candymove.game.level.LevelLoader;
import com.quadavo.candymove.game.objects.Direction;
import com.quadavo.candymove.game.objects.Item;
import com.quadavo.candymove.game.objects.ObjectType;
import com.quadavo.candymove.game.objects.Tile;
import com.quadavo.candymove.util.AudioManager;
import com.quadavo.candymove.util.Log;
import com.quadavo.candymove.util.Profile;

public class CandyMove extends GameMode {

	protected Item[][] items;
	protected Tile[][] tiles;
	/**
	 * Item code for a cell with no item.
	 */
	public static String FILLER = "*";
	protected boolean isCompleted;
	protected float endTimer;
	private String debugString;

	@Override
	public void init() {
		super.init();
		this.isCompleted = false;
		this.modeName = "candyswift";
		this.endTimer = 0;
		this.debugString = "";
	}

	@Override
	public void update(float deltaTime) {

		// Once the level is completed, matching is not rechecked and endTimer accumulates instead.
		if (!isCompleted) {
			checkMatch();
		} else {
			endTimer += deltaTime;
		}

		for (int y = 0; y < manifest.rows; y++) {
			for (int x = 0; x < manifest.columns; x++) {
				Item item = items[y][x];
				if (item != null) {
					item.update(deltaTime);
				}

			}
		}
		cleanUp();
		// Success is reported once endTimer reaches 0.8 of accumulated deltaTime after completion.
		if (this.isCompleted && endTimer >= 0.8) {
			gameListner.onSuccess();
		}

		// This fires only when not completed, so reaching zero moves on the winning shift still
		// succeeds.
		if (!isCompleted && moves < 1) {
			gameListner.onFailure();
		}

	}

	@Override
	public void render(SpriteBatch batch) {

		for (int y = 0; y < manifest.rows; y++) {
			for (int x = 0; x < manifest.columns; x++) {
				Tile tile = tiles[y][x];
				if (!tile.isDestroyed()) {
					tile.render(batch);
				}
			}
		}

		for (int y = 0; y < manifest.rows; y++) {
			for (int x = 0; x < manifest.columns; x++) {
				Item item = items[y][x];
				if (item != null) {
					item.render(batch);
				}
			}
		}

	}

	protected void checkMatch() {

		boolean allMatched = true;
		for (int y = 0; y < manifest.rows; y++) {
			for (int x = 0; x < manifest.columns; x++) {
				Tile tile = tiles[y][x];
				if (tile != null) {
					if (tile.isColorTile()) {
						// Only colour tiles count; a grid with none leaves allMatched true and
						// completes at once.
						allMatched = allMatched & tile.isMatched();
					}
				}
			}
		}

		// Levels flagged debug never complete.
		isCompleted = allMatched && !manifest.debug;

	}

	protected void endGame() {
		loseGame();

	}

	@Override
	protected void onloaded() {
		this.isLoaded = true;

	}

	@Override
	protected void onShowInstruction(Direction move) {

	}

	@Override
	public void touchDown(Vector2 point) {

	}

	protected Tile generateNewWall() {
		Tile wall = new Tile();
		return wall;
	}

	@Override
	public void ready() {

		super.ready();
	}

	@Override
	protected void setup(Level levelData) {
		manifest = LevelLoader.loadManifest(levelData);
		items = new Item[manifest.rows][manifest.columns];
		tiles = new Tile[manifest.rows][manifest.columns];
		// Cells are square and sized so the grid spans 3.0 world units across: with 4 columns each
		// cell is 0.75 wide, putting column 2 at x 1.5.
		float multiplier = (float) (3.0 / manifest.columns);
		float dimensionsX = multiplier;
		float dimensionsY = multiplier;
		this.moves = manifest.moves;

		for (int y = 0; y < manifest.rows; y++) {
			for (int x = 0; x < manifest.columns; x++) {
				Tile tile = generateTile(manifest.tiles[y][x]);
				tile.setDimension(dimensionsX, dimensionsY);
				tile.setPosition(x * dimensionsX, y * dimensionsY);
				tiles[y][x] = tile;

			}
		}

		for (int y = 0; y < manifest.rows; y++) {
			for (int x = 0; x < manifest.columns; x++) {

				// Cells holding FILLER keep a null item.
				if (!manifest.items[y][x].equals(FILLER)) {
					Item item = generateItem(manifest.items[y][x]);
					item.setDimension(dimensionsX, dimensionsY);
					item.setPosition(x * dimensionsX, y * dimensionsY);
					item.spawn();
					items[y][x] = item;
				}
			}
		}

		// The initial match marks items already on their colour before the first move.
		match();

	}

	private Item generateItem(String type) {
		Item item = new Item();
		item.setType(toObjectType(type));
		return item;
	}

	private Tile generateTile(String type) {
		Tile tile = null;
		if (type != "*") {
			tile = new Tile();
			tile.setType(toObjectType(type));
		}
		return tile;
	}

	/**
	 * Codes other than these six return null.
	 */
	private ObjectType toObjectType(String type) {
		ObjectType ot = null;
		switch (type) {
		case "*":
			ot = ObjectType.BLANK;
			break;
		case "R":
			ot = ObjectType.RED;
			break;
		case "G":
			ot = ObjectType.GREEN;
			break;
		case "B":
			ot = ObjectType.BLUE;
			break;
		case "Y":
			ot = ObjectType.YELLOW;
			break;
		case "X":
			ot = ObjectType.BLOCK;
			break;
		}

		return ot;
	}

	@Override
	protected void loseGame() {
		super.loseGame();
		gameListner.onFailure();

	}

	@Override
	protected void finishGame() {
		if (gameListner != null) {
			gameListner.onSuccess();
		}

	}

	@Override
	public void dispose() {

	}

	@Override
	public void cleanUp() {

	}

	@Override
	public void shift(Direction move) {
		boolean moved = false;

		if (move != null) {
			// After completion, shifts still refresh matches and the debug log, but move nothing
			// and cost nothing.
			if (!isCompleted) {
				moved = shiftItem(move);
				if (moved) {
					// A move is spent only when at least one item actually slid.
					moves--;
					AudioManager.instance.play(Assets.instance.sounds.swift);
				}

			}
			match();
			// Each direction's code is appended, so the log holds the whole move sequence.
			debugString += move.getDebugMove();
			Log.debug(debugString);

		}
	}

	/**
	 * All flags are cleared first because checkMatched touches only cells holding an item;
	 * otherwise a tile an item just left would stay matched.
	 */
	protected void match() {
		for (int y = 0; y < manifest.rows; y++) {
			for (int x = 0; x < manifest.columns; x++) {
				tiles[y][x].setMatched(false);
			}
		}

		for (int y = 0; y < manifest.rows; y++) {
			for (int x = 0; x < manifest.columns; x++) {
				checkMatched(y, x);
			}
		}
	}

	private boolean checkMatched(int row, int column) {
		boolean matched = false;
		Item item = items[row][column];
		Tile tile;
		if (item != null) {
			tile = tiles[row][column];

			// Matched means the item's type equals the tile's type.
			matched = item.objectType == tile.objectType;
			item.setMatched(matched);
			tile.setMatched(matched);

		}
		return false;

	}

	private boolean shiftItem(Direction move) {
		Item item;
		boolean shift = false;
		// Rows are scanned from the side items move toward, so a moved item is not visited again
		// and each item moves at most one cell per shift. A column of items behind a gap advances
		// together: with items at rows 0 and 1 and a gap at 2, row 1 moves up first, then row 0
		// fills row 1.
		if (move == Direction.UP) {
			for (int y = manifest.rows - 1; y >= 0; y--) {
				for (int x = 0; x < manifest.columns; x++) {
					item = items[y][x];
					if (item != null && y + 1 <= manifest.rows - 1) {
						if (isTileVacant(y + 1, x)) {
							items[y][x] = null;
							items[y + 1][x] = item;
							item.move(move);
							shift = true;
						}
					}
				}
			}
		} else if (move == Direction.DOWN) {
			for (int y = 0; y < manifest.rows; y++) {
				for (int x = 0; x < manifest.columns; x++) {
					item = items[y][x];
					if (item != null && y - 1 >= 0) {
						if (isTileVacant(y - 1, x)) {
							items[y][x] = null;
							items[y - 1][x] = item;
							item.move(move);
							shift = true;
						}
					}
				}
			}
		} else if (move == Direction.FORWARD) {
			for (int y = 0; y < manifest.rows; y++) {
				for (int x = manifest.columns - 1; x >= 0; x--) {
					item = items[y][x];
					if (item != null && x + 1 <= manifest.columns - 1) {
						if (isTileVacant(y, x + 1)) {
							items[y][x] = null;
							items[y][x + 1] = item;
							item.move(move);
							shift = true;
						}
					}
				}
			}
		} else if (move == Direction.BACKWARD) {
			for (int y = 0; y < manifest.rows; y++) {
				for (int x = 0; x < manifest.columns; x++) {
					item = items[y][x];
					if (item != null && x - 1 >= 0) {
						if (isTileVacant(y, x - 1)) {
							items[y][x] = null;
							items[y][x - 1] = item;
							item.move(move);
							shift = true;
						}
					}
				}
			}
		}
		return shift;

	}

	/**
	 * Vacant means no item and a tile that is not BLOCK; callers check bounds before calling.
	 */
	private boolean isTileVacant(int y, int x) {
		return items[y][x] == null
				&& tiles[y][x].objectType != ObjectType.BLOCK;
	}

	@Override
	public void updateScore(Level level) {
		int score = getStars();
		// The score is stored only when it beats the profile's best.
		if (score > getBestScore(level)) {
			Profile.instance.updateScore(level.levelNumber, score);
		}

	}

	@Override
	public int getStars() {
		float rate = (float) manifest.perfect / (manifest.moves - moves);
		// rate is perfect divided by moves used. With perfect 6: 7 used gives about 0.857 and 2
		// stars, 6 or fewer gives 3 stars, and 10 used gives 0.6 and 1 star.
		int score = rate >= 1 ? 3 : (rate < 1 && rate > (2.0 / 3.0)) ? 2 : 1;
		return score;
	}
}
