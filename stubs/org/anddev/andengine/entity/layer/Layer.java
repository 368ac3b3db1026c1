package org.anddev.andengine.entity.layer;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;

/** Stand-in for AndEngine's scene layer: the entities it holds, each once, updated in order. */
public class Layer {

	private final List<Entity> mEntities = new ArrayList<Entity>();

	public void addEntity(Entity entity) {
		if (!mEntities.contains(entity)) {
			mEntities.add(entity);
		}
	}

	public boolean removeEntity(Entity entity) {
		return mEntities.remove(entity);
	}

	public void clear() {
		mEntities.clear();
	}

	public boolean contains(Entity entity) {
		return mEntities.contains(entity);
	}

	public void onUpdate(float secondsElapsed) {
		for (Entity entity : new ArrayList<Entity>(mEntities)) {
			entity.onUpdate(secondsElapsed);
		}
	}
}
