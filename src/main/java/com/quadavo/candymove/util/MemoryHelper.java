package com.quadavo.candymove.util;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.candymove.game.objects.GameObject;

public class MemoryHelper {

    public static <T extends GameObject> void cleanUp(Array<T> activeItems, Pool<T> pool) {
        int len = activeItems.size;
        // Runs backwards so that removeIndex never shifts items that have not been visited yet.
        for (int i = len; --i >= 0; ) {
            T item = activeItems.get(i);
            if (item.isDestroyed()) {
                activeItems.removeIndex(i);
                pool.free(item);
            }
        }
    }

    public static <T extends GameObject> void disposePool(Pool<T> pool) {
        // Every free item is taken out and disposed. The clear call then drops the pool's own
        // references.
        int size = pool.getFree();
        for (int i = 0; i < size; i++) {
            T item = pool.obtain();
            item.dispose();
        }
        pool.clear();
    }

    public static <T extends GameObject> void dispose(Array<T> activeItems, Pool<T> pool) {
        // ensure all nodes are in pool
        for (T obj : activeItems) {
            obj.destroy();
            obj.dispose();
        }
        cleanUp(activeItems, pool);
        disposePool(pool);
    }

    public static <T extends GameObject> void free(Array<T> activeItems, Pool<T> pool) {
        // cleanUp only moves items whose isDestroyed() is true, so each one is destroyed first. They
        // are not disposed: the pool hands them out again.
        for (T obj : activeItems) {
            obj.destroy();
        }
        cleanUp(activeItems, pool);
    }
}
