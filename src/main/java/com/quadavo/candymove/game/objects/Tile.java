/*
 * Board cell drawn in two layers: the plain tile texture at the cell's opacity (0.9 after init),
 * then a type texture at full opacity unless the type is BLANK. The type texture switches to a
 * candy-wrap variant once the tile is matched. hitTest checks a point against a circle centered on
 * the cell.
 */
package com.quadavo.candymove.game.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.candymove.game.Assets;
import com.quadavo.candymove.util.MathEx;

public class Tile extends GameObject {
	public static Vector2 center = new Vector2();
	public ObjectType objectType;
	Vector2 movePosition;
	private boolean matched;
	
	@Override
	public void init () {
		super.init();
		
		dimension.set (0.6f, 0.6f);
		origin.set (dimension.x/2, dimension.y/2);
		bounds.set (0,0, dimension.x, dimension.y);	
		opacity = 0.9f;
		matched = false;
	}
	
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
	}
	
	@Override
	public void render(SpriteBatch spriteBatch) {
		// Batch alpha is set back to 1 before the second layer, so only the background is
		// translucent.
		if (this.getOpacity() != 1f){
			Color color = spriteBatch.getColor();
			spriteBatch.setColor(color.r, color.g, color.b, this.getOpacity());
		}
		
		float relX = 0;
		float relY = 0;
		
		TextureRegion tex = Assets.instance.assetGame.tile;
		
		draw (spriteBatch, tex, relX, relY);
		
		if (this.getOpacity() != 1f){
			Color color = spriteBatch.getColor();
			spriteBatch.setColor(color.r, color.g, color.b, 1f);
		}
		
		if (objectType != ObjectType.BLANK) {
			tex = getTexture();
			draw (spriteBatch, tex, relX, relY);
		}
		
	}
	
	/**
	 * Position is the lower-left corner here, unlike GameObject.render, which centers on it.
	 */
	protected void draw (SpriteBatch spriteBatch, TextureRegion tex, float relX, float relY) {
		spriteBatch.draw(tex.getTexture(), position.x+ relX, position.y +relY, origin.x,
				origin.y, dimension.x, dimension.y, scale.x,
				scale.y, getAngle(), tex.getRegionX(),
				tex.getRegionY(), tex.getRegionWidth(), tex.getRegionHeight(),
				false,false);
		
	}

	@Override
	protected void updateLifeSpan() {
	}

	@Override
	protected TextureRegion getTexture() {
		TextureAtlas.AtlasRegion tex = null;
		// BLOCK uses the block tile whatever matched is, and BLANK and any other type fall back to
		// the plain tile.
		switch (objectType) {
		case RED:{
			tex = matched ? Assets.instance.assetGame.redcandywrap : Assets.instance.assetGame.redwrap;
			break;
		}
		case BLUE:{
			tex = matched ? Assets.instance.assetGame.bluecandywrap : Assets.instance.assetGame.bluewrap;
			break;
		}
		case GREEN:{
			tex = matched ? Assets.instance.assetGame.greencandywrap : Assets.instance.assetGame.greenwrap;
			break;
		}
		case YELLOW:{
			tex = matched ? Assets.instance.assetGame.yellowcandywrap : Assets.instance.assetGame.yellowwrap;
			break;
		}
		case BLOCK:{
			tex = Assets.instance.assetGame.blocktile;
			break;
		}
		default:
			tex = Assets.instance.assetGame.tile;
			break;

		}
		
		return tex;
	}

	@Override
	protected void cleanUp() {
	}

	public void setEventListner(GameObjectEventListner gameObjectEventListner) {
		this.eventListner = gameObjectEventListner;
	}
	
	/**
	 * Every tile is worth 1 point regardless of type.
	 */
	public int getScore(){
		int points = 1;
		
		return points;
	}
	
	/**
	 * The center is position plus half the size, and the radius is half the scaled width. For
	 * example, a default tile at (1, 1) tests a circle at (1.3, 1.3) with radius 0.3. center is a
	 * static shared by all tiles and is overwritten on each call.
	 */
	public boolean hitTest(Vector2 target) {
		center.set(getPosition().x + dimension.x/2, getPosition().y + dimension.y/2);
		float radius = getRadius();
		boolean touched = MathEx.pointInCircle(center, target, radius);
		
		return touched;
	}

	public void setType(ObjectType type) {
		objectType = type;
	}
	
	public ObjectType getObjectType () {	
		return objectType;
	}

	/**
	 * True for the four candy colors only; BLOCK and BLANK are not color tiles.
	 */
	public boolean isColorTile() {
		return (objectType == ObjectType.RED || objectType == ObjectType.GREEN ||objectType == ObjectType.BLUE || objectType == ObjectType.YELLOW );
	}

	public void setMatched(boolean matched) {
		this.matched = matched;
	}

	public boolean isMatched() {
		return matched;
	}
}
