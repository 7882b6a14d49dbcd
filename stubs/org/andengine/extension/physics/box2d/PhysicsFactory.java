// Stand-in for AndEngine's org.andengine.extension.physics.box2d.PhysicsFactory: fixture definitions, and bodies made from pixel positions and sizes (centre, y up) or from entities, at 32 pixels to the metre.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.IEntity;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public final class PhysicsFactory implements PhysicsConstants {
    public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction) {
        return createFixtureDef(pDensity, pElasticity, pFriction, false);
    }

    public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction, boolean pSensor) {
        FixtureDef def = new FixtureDef();
        def.density = pDensity;
        def.restitution = pElasticity;
        def.friction = pFriction;
        def.isSensor = pSensor;
        return def;
    }

    public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction, boolean pSensor,
            short pCategoryBits, short pMaskBits, short pGroupIndex) {
        FixtureDef def = createFixtureDef(pDensity, pElasticity, pFriction, pSensor);
        def.filter.categoryBits = pCategoryBits;
        def.filter.maskBits = pMaskBits;
        def.filter.groupIndex = pGroupIndex;
        return def;
    }

    public static Body createBoxBody(PhysicsWorld pPhysicsWorld, IEntity pEntity, BodyType pBodyType, FixtureDef pFixtureDef) {
        Body body = createBoxBody(pPhysicsWorld, pEntity.getX(), pEntity.getY(), pEntity.getWidth(), pEntity.getHeight(), pBodyType, pFixtureDef);
        body.setTransform(body.getPosition(), (float) -Math.toRadians(pEntity.getRotation()));
        return body;
    }

    public static Body createBoxBody(PhysicsWorld pPhysicsWorld, float pCenterX, float pCenterY, float pWidth, float pHeight,
            BodyType pBodyType, FixtureDef pFixtureDef) {
        PolygonShape box = new PolygonShape();
        box.setAsBox(pWidth * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT, pHeight * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT);
        return createBody(pPhysicsWorld, pCenterX, pCenterY, pBodyType, pFixtureDef, box);
    }

    public static Body createCircleBody(PhysicsWorld pPhysicsWorld, IEntity pEntity, BodyType pBodyType, FixtureDef pFixtureDef) {
        return createCircleBody(pPhysicsWorld, pEntity.getX(), pEntity.getY(), pEntity.getWidth() * 0.5f, pBodyType, pFixtureDef);
    }

    public static Body createCircleBody(PhysicsWorld pPhysicsWorld, float pCenterX, float pCenterY, float pRadius, BodyType pBodyType,
            FixtureDef pFixtureDef) {
        CircleShape circle = new CircleShape();
        circle.setRadius(pRadius / PIXEL_TO_METER_RATIO_DEFAULT);
        return createBody(pPhysicsWorld, pCenterX, pCenterY, pBodyType, pFixtureDef, circle);
    }

    /** A static body holding one edge between two pixel points. */
    public static Body createLineBody(PhysicsWorld pPhysicsWorld, float pX1, float pY1, float pX2, float pY2, FixtureDef pFixtureDef) {
        EdgeShape edge = new EdgeShape();
        edge.set(pX1 / PIXEL_TO_METER_RATIO_DEFAULT, pY1 / PIXEL_TO_METER_RATIO_DEFAULT, pX2 / PIXEL_TO_METER_RATIO_DEFAULT, pY2 / PIXEL_TO_METER_RATIO_DEFAULT);
        return createBody(pPhysicsWorld, 0, 0, BodyType.StaticBody, pFixtureDef, edge);
    }

    /** A body at the entity's centre whose polygon vertices are given in metres around that centre. */
    public static Body createPolygonBody(PhysicsWorld pPhysicsWorld, IEntity pEntity, Vector2[] pVertices, BodyType pBodyType,
            FixtureDef pFixtureDef) {
        PolygonShape polygon = new PolygonShape();
        polygon.set(pVertices);
        return createBody(pPhysicsWorld, pEntity.getX(), pEntity.getY(), pBodyType, pFixtureDef, polygon);
    }

    private static Body createBody(PhysicsWorld pPhysicsWorld, float pCenterX, float pCenterY, BodyType pBodyType, FixtureDef pFixtureDef,
            Shape pShape) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = pBodyType;
        bodyDef.position.set(pCenterX / PIXEL_TO_METER_RATIO_DEFAULT, pCenterY / PIXEL_TO_METER_RATIO_DEFAULT);
        Body body = pPhysicsWorld.createBody(bodyDef);
        pFixtureDef.shape = pShape;
        body.createFixture(pFixtureDef);
        pShape.dispose();
        return body;
    }
}
