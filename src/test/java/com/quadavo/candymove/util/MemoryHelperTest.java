package com.quadavo.candymove.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.candymove.game.objects.GameObject;

import org.junit.jupiter.api.Test;

class MemoryHelperTest {

	/** A pooled object that records whether its resources were released. */
	static class Piece extends GameObject {
		boolean released;

		@Override
		protected TextureRegion getTexture() {
			return null;
		}

		@Override
		protected void updateLifeSpan() {
		}

		@Override
		protected void cleanUp() {
		}

		@Override
		public void dispose() {
			released = true;
		}
	}

	/**
	 * free returns the active objects to the pool for reuse, so the pool hands them out again with
	 * their resources still held.
	 */
	@Test
	void freedObjectsComeBackFromThePoolStillUsable() {
		Pool<Piece> pool = new Pool<Piece>() {
			@Override
			protected Piece newObject() {
				return new Piece();
			}
		};
		Array<Piece> activeItems = new Array<Piece>();
		Piece piece = pool.obtain();
		activeItems.add(piece);

		MemoryHelper.free(activeItems, pool);

		assertEquals(0, activeItems.size);
		Piece reused = pool.obtain();
		assertSame(piece, reused);
		assertFalse(reused.released);
		assertFalse(reused.isDestroyed());
	}
}
