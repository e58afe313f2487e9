/*
 * Manages a set of pooled UI elements. addIndicator takes one from the pool, spawns it, moves it
 * onto a target and appends it to items; update and render then walk every item, destroyed or not.
 * Subclasses must create items and supply generateNewObject, which the pool calls when it has no
 * free instance.
 */
package com.quadavo.candymove.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.candymove.game.objects.GameObject;
import com.quadavo.candymove.util.MemoryHelper;

public abstract class UIIndicator<T extends UIElement> {

	protected Array<T> items;

	protected final Pool<T> itemPool = new Pool<T>() {
		@Override
		protected T newObject() {
			return generateNewObject();
		}
	};

	public Array<T> getItems() {
		return items;
	}

	/**
	 * Builds a new array on each call holding only the items that are not destroyed; items itself
	 * is left unchanged.
	 */
	public Array<T> getActiveItems() {
		Array<T> activeItems = new Array<T>();
		for (T item : items) {
			if (!item.isDestroyed())
				activeItems.add(item);
		}
		return activeItems;
	}

	public void update(float deltaTime) {
		updateItems(deltaTime, items);
	}

	public void render(SpriteBatch batch) {
		renderItems(batch, items, itemPool);
	}

	protected void updateItems(float deltaTime, Array<T> items) {
		for (T item : items) {
			item.update(deltaTime);
		}
	}

	public T addIndicator(GameObject target) {
		return addToDisplay(target, itemPool, items);
	}

	protected T addToDisplay(GameObject target, Pool<T> pool, Array<T> items) {
		T item = pool.obtain();
		item.spawn();
		item.setTarget(target);
		items.add(item);
		return item;
	}

	public void cleanUp() {
		cleanUpItems(itemPool, items);
	}

	protected void renderItems(SpriteBatch batch, Array<T> items, Pool<T> pool) {
		for (int i = 0; i < items.size; i++) {
			T item = items.get(i);
			item.render(batch);
		}
	}

	private void cleanUpItems(Pool<T> pool, Array<T> items) {
		MemoryHelper.cleanUp(items, pool);
	}

	/**
	 * Marks every item destroyed but keeps each one in items.
	 */
	protected void restart() {
		for (T item : items) {
			item.destroy();
		}
	}

	public void dispose() {
		for (T item : items) {
			item.destroy();
			item.dispose();
		}
		items.clear();
		// This leaves items null, so the indicator must not be updated, rendered or given new
		// indicators after dispose.
		items = null;
		MemoryHelper.disposePool(itemPool);
	}

	public abstract void start();

	abstract protected T generateNewObject();

}
