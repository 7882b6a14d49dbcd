/*
 * Drives the player character: an animated sprite whose position follows a Box2D body through a
 * physics connector that also runs the per-frame game rules. Each physics step updates the camera,
 * records the last safe ground position, triggers onDie on falling off the bottom, applies
 * fast-fall gravity and drag, and pushes the body left or right while running, dragging the
 * camera's left bound and a blocking line body along. Public methods drive jumps, growth and
 * shrinking, shooting frames, shields and star power, pipe, balloon, cloud and level-end
 * sequences, and respawn. Most of these share the flags isInPipe2, resizing, footContacts,
 * jumpedCount and playerState. Sequences switch the body to kinematic, animate the sprite with
 * entity modifiers, then teleport the body and make it dynamic again after a 0.3 s timer that
 * follows the scene transition.
 */
package com.bellelio.object;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.bellelio.manager.ResourcesManager;
import com.bellelio.scene.GameScene;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;

public abstract class Player extends AnimatedSprite 
{
	/**
	 * Set to true when the pipe exit sequence in animateExitPipe completes; nothing in this class
	 * clears it.
	 */
	public boolean bonusExit=false;
	
	private Body body;
	/**
	 * The main polygon fixture of the body, stored by createPhysicsBody.
	 */
	Fixture bodyFixture;
	
	// Камера, следующая за игроком
	private BoundCamera camera;
	
	// Физический коннектор
	PhysicsConnector connector;
	
	// Граница экрана слева
	private Body lineBody;
	
	/**
	 * Kept so unregisterPhysicsConnector can detach the connector registered in createPhysics.
	 */
	private PhysicsWorld physicsWorld;
	
	// запущено ли движение
	private boolean canRun = false;
	
	// направление движения
	private boolean direction = true;
	
	// запущено ли ускорение
	private boolean fastRun = false;
	
	// Идёт изменение размера
	public boolean resizing = false;
	
	// Находится ли игрок в воздухе или на земле
	public int footContacts = 0;
	
	// Колчество прыжков в воздухе
	public long jumpedCount = 0;
	
	// Количество жизней 
	private int lifes = 0;
	
	// Имеет ли щит
	private boolean isProtected = false;
	
	// Имеет ли звезду
	private boolean isProtectedStar = false;
	
	
	/**
	 * Read by cancelRun to decide whether to freeze on the idle tile; this class never writes it.
	 */
	public boolean onGround = false;		// На земле ли игрок
	/**
	 * Gate for recordPos on land; while false, the respawn point only updates while swimming.
	 */
	public boolean canRecordPlayerPos = false;
	public boolean dead = false;
	
	
	/**
	 * Horizontal speed while swimming with the feet on something.
	 */
	private int swimmoveSpeed = 5;
	/**
	 * Horizontal speed while swimming with nothing under the feet.
	 */
	private int swimmoveSpeed2 = 8;
	/**
	 * Normal running speed. setRunFast raises it to 18, and a resize sets it to 0 for the
	 * duration. The value 11 is what getMoveSpeed and startAnimation test for slow running.
	 */
	private int moveSpeed =  11;
	
	/**
	 * Selects a row of 11 tiles in the sprite sheet: idle tiles are 0, 11 and 22, jump tiles 9, 20
	 * and 31, shot tiles 10, 21 and 32.
	 */
	public int playerState=0;	 		// Статус игрока (0 - маленький, 1 и 2 - увеличенный)

	
	/**
	 * Both scales are 0.90, so growing changes the tiles shown but not the sprite size.
	 */
	private final float smallXScale=0.90f;
	private float smallYScale=smallXScale;
	private float bigScale=0.90f;

	public boolean isSwimming=false;
	/**
	 * True during pipe, balloon and cloud sequences; it blocks the fall-off death check and a
	 * second pipe sequence from starting.
	 */
	public boolean isInPipe2=false;
	/**
	 * Forces startAnimation to restart the swim stroke once even if an animation is still running;
	 * set when shrinking mid-swim.
	 */
	private boolean lowered=false;

	/**
	 * Respawn point in pixels, written by recordPos and read by relive.
	 */
	public float lastGroundX=0, lastGroundY=0;
	
    /**
     * Frame time in ms for slow running.
     */
    long aDur = 60;
    /**
     * Per-tile durations for animate(long[]): the leading zero entries give the earlier tiles no
     * display time, so this array cycles tiles 1 to 8.
     */
    long[] dur00={0,aDur,aDur,aDur,aDur,aDur,aDur,aDur,aDur};
    /**
     * Twelve zeros, then eight frames: runs tiles 12 to 19, the running tiles of state 1.
     */
    long[] dur01={0,0,0,0,0,0,0,0,0,0,0,0,aDur,aDur,aDur,aDur,aDur,aDur,aDur,aDur,};
    /**
     * Twenty-three zeros, then eight frames: runs tiles 23 to 30, the running tiles of state 2.
     */
    long[] dur02={0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,aDur,aDur,aDur,aDur,aDur,aDur,aDur,aDur};

    
    /**
     * Frame time in ms for fast running; the dur1x arrays are chosen when moveSpeed is not 11.
     */
    long bDur = 30;
    long[] dur10={0,bDur,bDur,bDur,bDur,bDur,bDur,bDur,bDur};
    long[] dur11={0,0,0,0,0,0,0,0,0,0,0,0,bDur,bDur,bDur,bDur,bDur,bDur,bDur,bDur,};
    long[] dur12={0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,bDur,bDur,bDur,bDur,bDur,bDur,bDur,bDur};
	
    /**
     * Frame time in ms for walking on the ground while swimming; the dur2x arrays are chosen when
     * isSwimming.
     */
    long cDur = 100;
    long[] dur20={0,cDur,cDur,cDur,cDur,cDur,cDur,cDur,cDur,};
    long[] dur21={0,0,0,0,0,0,0,0,0,0,0,0,cDur,cDur,cDur,cDur,cDur,cDur,cDur,cDur};
    long[] dur22={0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,cDur,cDur,cDur,cDur,cDur,cDur,cDur,cDur};
	
	
	/**
	 * Any value set before construction ends is overwritten, because the constructor assigns lifes
	 * = 2 last.
	 */
	public void setLifeStart(int lifes)
	{
		this.lifes = lifes;
	}

	// Создаем игрока
	public Player(float pX, float pY, VertexBufferObjectManager vbo, 
			BoundCamera camera, PhysicsWorld physicsWorld, FixtureDef fixtureDef, FixtureDef fixtureDef2, FixtureDef sensorFixture, int playerState) {
		// Tiles come from the shared player texture region held by ResourcesManager.
		super(pX, pY, ResourcesManager.getInstance().player_region, vbo);
		
		this.physicsWorld=physicsWorld;
		this.playerState = playerState;
		
		// With the scale center at the bottom edge, scaling keeps the feet in place.
		setScaleCenterY(0.0f); 
		if(playerState>0)
			setScale(bigScale);
		else
		{
			setScaleX(smallXScale);
			setScaleY(smallYScale);
		}

		
		
		// Invisible child box (alpha 0), half the sprite's width and 70% of its height, centered
		// 10 px below the sprite's middle; it is public for use from outside this class.
		playerRect = new Rectangle(getWidth()/2, getHeight()/2-10, 			getWidth()*0.5f, getHeight()*0.7f, vbo);
		playerRect.setAlpha(0);
		attachChild(playerRect);


		// Must run after scaling, because createPhysicsBody sizes the polygon from getWidth and
		// getHeight.
		createPhysics(camera, physicsWorld, fixtureDef, fixtureDef2, sensorFixture);
				
		// Камера следует за игроком
		camera.setChaseEntity(this);
		
		lifes = 2;

	}
	
	/**
	 * Set only by animateLevelFinish; it makes startAnimation use the slow run cycle even at fast
	 * speed.
	 */
	boolean levelFinished = false;

	
	// Создание физики игрока
	private void createPhysics(final BoundCamera camera,
			PhysicsWorld physicsWorld, FixtureDef fixtureDef, FixtureDef fixtureDef2, FixtureDef sensorFixture) 
	{
		
		// Stored for updateLineBody and the pipe, balloon and respawn sequences, which reset
		// camera bounds.
		this.camera = camera;
		
		boolean isSmall=false;
		if(playerState>0)
			isSmall=false;

		// The body is tagged "player" and the main fixture "playerBody" so contact handling can
		// tell them apart from the "foot" sensor.
		body = createPhysicsBody(physicsWorld, fixtureDef,isSmall);
		body.setUserData("player");
		// Fixed rotation keeps the box upright. Bullet mode enables continuous collision, so fast
		// falls do not tunnel through thin ground.
		body.setFixedRotation(true);
		Fixture main = (body.getFixtureList().get(0));	
		main.setUserData("playerBody");
				 

		body.setBullet(true);

		// Присоединяем сенсор к ноге
		PolygonShape cs = new PolygonShape();
		// Box 1.212 × 0.625 physics units, centered 1.36 units below the body origin, so it
		// overlaps the ground under the feet.
		cs.setAsBox(0.606f,0.3125f,new Vector2(0,-1.36f),0);
		sensorFixture.shape=cs;
		Fixture playerSensorFixture= body.createFixture(sensorFixture);
		playerSensorFixture.setUserData("foot");
		cs.dispose();


		
		
		//Создаем границу экрана
		 lineBody = PhysicsFactory.createLineBody(
					physicsWorld, 
				0, 0,  
					0, 
						2000, 
					fixtureDef2);
		// Vertical line from 0 to 2000 px at the camera's left bound; it stops the player walking
		// back past the scrolled edge.
		lineBody.setUserData("line");

		
		// The connector copies the body position onto the sprite but not its rotation, then runs
		// the per-step game logic below.
		connector = new PhysicsConnector(this, body, true, false) {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);
				// The camera is updated after the sprite moves, so the chase follows the current
				// position instead of lagging a frame.
				camera.onUpdate(pSecondsElapsed);
				recordPos();
				// During pipe and transition sequences the sprite is moved by modifiers, so the
				// fall-off death check is skipped.
				if(!isInPipe2)
				{
					// Dies once the sprite's y is at or below minus half its height; the dead flag
					// stops onDie repeating every step.
					if (!dead&&getY()<=0-getHeight()/2)
					{
						onDie();
					}
				}

				// Ускоренное падение и затухание скорости
				if(body.getLinearVelocity().y<0&&body.isActive()&&body.getType() == BodyType.DynamicBody)
				{
					// While falling, drag is removed and 1.5 is subtracted from vertical speed
					// each step, so falls speed up beyond gravity; water falls skip the extra
					// pull.
					body.setLinearDamping(0);
					if(!isSwimming)
						body.setLinearVelocity(body.getLinearVelocity().x,body.getLinearVelocity().y-1.5f);
				}
				else if(!resizing)
					{
					// Rising or standing gets damping 3, except during a resize, where stopBody
					// and resumeBody manage the motion.
					body.setLinearDamping(3f);
					}
				// The run is applied only while alive and only to an active dynamic body, so
				// kinematic sequences and a disabled body are not pushed.
				if(canRun&&!(lifes<=0))
				{
					// The boost is 4 when fastRun is set, otherwise 0.
					int increase = 0;
					if(fastRun)
						increase = 4;
					
					if(body.isActive()&&body.getType() == BodyType.DynamicBody)
					{
						if(!direction)
						{
							if(isSwimming)
							{
								if(footContacts>0)
									body.setLinearVelocity(new Vector2(-(swimmoveSpeed+increase), body.getLinearVelocity().y));
								else
									body.setLinearVelocity(new Vector2(-(swimmoveSpeed2+increase), body.getLinearVelocity().y));
							
							}
							else
								body.setLinearVelocity(new Vector2(-(moveSpeed+increase), body.getLinearVelocity().y));
							setFlippedHorizontal(true);
						}
						else 
						{
							if(isSwimming)
							{
								if(footContacts>0)
									body.setLinearVelocity(new Vector2(swimmoveSpeed+increase, body.getLinearVelocity().y));
								else
									body.setLinearVelocity(new Vector2(swimmoveSpeed2+increase, body.getLinearVelocity().y));
							}
							else
								body.setLinearVelocity(new Vector2(moveSpeed+increase, body.getLinearVelocity().y));
							// Only rightward running scrolls the camera's left bound; leftward
							// running never moves it.
							if(getX()>600)
							{
								// Сдвигаем левую границу камеры вслед за игроком
								if(camera.getBoundsXMin()<getX()-600&&getX()<camera.getBoundsXMax()-600)
								{
									// Keeps the left bound 600 px behind the player until the
									// right end is within 600 px. For example, at x = 1000 with
									// bounds 300..3000, the bound becomes 400 and the line moves
									// to 400 / 32 = 12.5 units.
									camera.setBounds(
											getX()-600, 0, camera.getBoundsXMax(), camera.getBoundsYMax());
									// The wall line follows the new bound, so the player cannot
									// walk back off screen.
									lineBody.setTransform(new Vector2((camera.getBoundsXMin())/32f, lineBody.getWorldCenter().y), 0);
								}
							}
						
							setFlippedHorizontal(false);
						}
					}
				}
			}
		};
		// Nothing above runs until the connector is registered with the world.
		physicsWorld.registerPhysicsConnector(connector);
		
		
	}
	
	/**
	 * Moves the left wall line to the camera's current left bound; callers must call it after
	 * changing camera bounds directly.
	 */
	public void updateLineBody()
	{
		lineBody.setTransform(new Vector2((camera.getBoundsXMin())/32f, lineBody.getWorldCenter().y), 0);
	}

	// Физическое Тело
	private Body createPhysicsBody(PhysicsWorld physicsWorld, FixtureDef fixture, boolean small) {
		float x0=0.0f;
		float y0=0.0f;
		        
		// The polygon is derived from the sprite size, converted to physics units by dividing by
		// 32, the same factor used for every body transform in this class.
		float x1=getWidth()*0.6f;
		float y1=getHeight()*0.45f;
		        
		        
		float x11=(x0+x1)/32;
		float y11=(y0+y1)/32;
		
	    float addx=0.0f;
	    float addy=0.0f;
	    
        // Half-width is 0.34 × x11; the box spans from 0.98 × y11 below the origin to 0.56 × y11
        // above it. For a 64 px wide sprite, x1 = 38.4, x11 = 1.2 and the half-width is 0.408
        // units.
        float[] PolyPoints=new float[]
        {
        		x11*1.7f/5+addx,-y11*4.9f/5+addy,			//правый нижний угол
        		x11*1.7f/5+addx,+y11*0.56f+addy,			//правый верхний угол
        		-x11*1.7f/5+addx,+y11*0.56f+addy,	  //левый верхний угол
        		-x11*1.7f/5+addx,-y11*4.9f/5+addy,			//левый нижний угол
        };
	        
        // Turns the flat x,y list into four Vector2 corners in the order right-bottom, right-top,
        // left-top, left-bottom.
        Vector2[] vertices=new Vector2[PolyPoints.length/2];
        for(int i=0;i<vertices.length;i++)
        {
        	vertices[i]=new Vector2(PolyPoints[2*i],PolyPoints[2*i+1]);
        }
	        
	    Body body = PhysicsFactory.createPolygonBody(physicsWorld, this, 
	    		vertices, BodyType.DynamicBody, fixture);
		// The polygon is the body's first fixture; createPhysics relies on index 0 being this
		// fixture.
		bodyFixture = body.getFixtureList().get(0);
	    return body;
	}
	
	public void setRunFast()
	{
		// A moveSpeed of 0 means a resize is in progress; it is left alone there and restored by
		// the resize listener.
		if(moveSpeed != 0)
			moveSpeed = 18;
		// Restarts a running animation so the faster bDur cycle takes effect immediately.
		if(isAnimationRunning())
			startAnimation();
	}
	
	/**
	 * Hitbox-sized rectangle attached to the sprite in the constructor.
	 */
	public Rectangle playerRect;
	
	//Метод возвращающий скорость
	public int getMoveSpeed()
	{
		// Returns 1 at the normal speed of 11 and 2 for any other value, including 18 and the 0
		// used during a resize.
		return moveSpeed == 11 ? 1 : 2 ;
	}
	
	/**
	 * Mirror of setRunFast: returns to speed 11 and switches a running animation back to the slow
	 * cycle.
	 */
	public void setRunSlow()
	{
		if(moveSpeed != 0)
			moveSpeed = 11;
		if(isAnimationRunning())
			startAnimation();
	}
	
	/**
	 * Plays the pickup sound even when newState is neither 1 nor 2, in which case nothing else
	 * changes.
	 */
	public void increasePlayerState(int newState) 
	{
		if(ResourcesManager.getInstance().mushroom_catch_sound!=null)
			ResourcesManager.getInstance().mushroom_catch_sound.play();
		{
			// startStateUpAnimation must run before playerState is updated, because it computes
			// the target tile from type minus the old state.
			if (newState==1)
			{
				startStateUpAnimation(1);
				playerState=1;
			}
			else if (newState==2)
			{
				startStateUpAnimation(2);
				playerState=2;
			}
		}
	} 
 
	/**
	 * Any hit while big drops straight to state 0; only the argument value 1 does anything.
	 */
	public void decreasePlayerState(int newState) 
	{
		{
			if (newState==1)
			{
				if(ResourcesManager.getInstance().player_decrease_size!=null)
					ResourcesManager.getInstance().player_decrease_size.play();
				// From state 2 the target tile is 22 lower, for example 30 to 8.
				startStateUpAnimation(0);
				playerState=0;
			}
		}
	} 
	
	
	
	/**
	 * Pipe entry into a bonus area: sinks 150 px over 1.5 s, fades the scene, then after 0.3 s
	 * swaps music, camera bounds and position to the bonus area. The player is invulnerable
	 * throughout.
	 */
	public void animateEnterPipe(final float pipeEnterX, final float maxXBounds, final GameScene gameScene, final float maxXBounds2)
	{
		// Ignored while any other pipe, balloon or cloud sequence is still running.
		if(!isInPipe2)
		{
			finishProtectByStarNow();
			if(ResourcesManager.getInstance().pipe_enter_sound!=null)
				ResourcesManager.getInstance().pipe_enter_sound.play();
			// A kinematic body ignores gravity, so the modifier alone controls the descent.
			body.setType(BodyType.KinematicBody);
			setProtectedInfinite(true);
			isInPipe2 = true;
			
			registerEntityModifier(new MoveYModifier(3.0f/ 2, 
					getY(), getY() - 150.0f, 
					new IEntityModifierListener()
			{

						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier,
								IEntity pItem) {
							setSquatTileIndex();
						}

						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier,
								IEntity pItem) {
							// Syncs the body to where the modifier left the sprite, before the
							// transition starts.
							body.setTransform(getX()/32f, getY()/32f,0);
							ResourcesManager.getInstance().gameScene.makeTransition();
							registerUpdateHandler(new TimerHandler(3f/10.0f, new ITimerCallback() 
							{
										public void onTimePassed(final TimerHandler pTimerHandler)
										{
											ResourcesManager.getInstance().gameScene.bonusBackEntity.setVisible(true);
											// The level music is saved here so animateExitPipe or
											// animateExitClouds can restore it.
											gameMusicBack = ResourcesManager.getInstance().gameScene.music;
											if(ResourcesManager.getInstance().gameScene.music!=null)
												ResourcesManager.getInstance().gameScene.music.pause();
											
											// Bonus type 0 plays underground music and type 2
											// plays water music; any other type keeps the current
											// track.
											if(gameScene.bonusType==0)
												ResourcesManager.getInstance().gameScene.music = ResourcesManager.getInstance().underground_music;
											else if(gameScene.bonusType==2)
												ResourcesManager.getInstance().gameScene.music = ResourcesManager.getInstance().water_music;

											if(ResourcesManager.getInstance().gameScene.music!=null)
												ResourcesManager.getInstance().gameScene.music.seekTo(0);
											if(!dead&&ResourcesManager.getInstance().gameScene.music!=null)
												ResourcesManager.getInstance().gameScene.music.play();
											body.setType(BodyType.DynamicBody);
           
											Log.e("",""+maxXBounds+" "+maxXBounds2);
											// Camera bounds switch to the bonus area's x range,
											// with the left edge 64 px past maxXBounds.
											camera.setBounds(maxXBounds+64, 0, maxXBounds2, camera.getBoundsYMax());
											Log.e("aa",""+pipeEnterX);
											// The y value is fixed at 23.4375 units, which is 750
											// px.
											body.setTransform(pipeEnterX/32f, 23.4375f,0);
											gameScene.sortLayersBack();
											isInPipe2 = false;
											if(isSwimming)
												setJumpTileIndex();
											else
											{
												
												// Marking the feet as grounded lets startAnimation
												// play running frames immediately; swimming keeps
												// the airborne swim frames.
												footContacts=1;
												setJumpTileIndex();
											}	
											setProtectedInfinite(false);

						}
				    }));
			}
			}));
		}
	}
	
	// Music
	Music gameMusic;
	/**
	 * Level music saved on entering a bonus area and restored on leaving it.
	 */
	private Music gameMusicBack;
	
	/**
	 * Bonus-area exit through a pipe: sinks 150 px, restores the saved level music, fades,
	 * teleports to the pipe end, then rises 192 px out of the pipe before control returns.
	 */
	public void animateExitPipe(final float pipeEndX, final float pipeEndY, final float maxXBounds, final GameScene gameScene)
	{
		if(!isInPipe2)
		{
			if(ResourcesManager.getInstance().pipe_enter_sound!=null)
				ResourcesManager.getInstance().pipe_enter_sound.play();
			// Running is cancelled so the connector does not push the body once it turns dynamic
			// again.
			body.setType(BodyType.KinematicBody);
			cancelRun();
			setSquatTileIndex();
			isInPipe2 = true;
			setProtectedInfinite(true);
			Log.e("aa","exiting");
			gameScene.sortLayers();
			
			registerEntityModifier(new MoveYModifier(3.0f/ 2, 
					getY(), getY() - 150.0f, 
					new IEntityModifierListener()
			{

						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier,
								IEntity pItem) {
							setSquatTileIndex();
						}

						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier,
								IEntity pItem) {
							if(ResourcesManager.getInstance().gameScene.music!=null)
								ResourcesManager.getInstance().gameScene.music.pause();
							// Restores the track saved by animateEnterPipe or animateBaloon; it is
							// null if neither ran.
							ResourcesManager.getInstance().gameScene.music = gameMusicBack;
							if(ResourcesManager.getInstance().gameScene.music!=null)
								ResourcesManager.getInstance().gameScene.music.seekTo(0);
							if(!dead&&ResourcesManager.getInstance().gameScene.music!=null)
								ResourcesManager.getInstance().gameScene.music.play();
							// Syncs the body to the sprite so the transition starts from where the
							// sinking animation ended.
							body.setTransform(getX()/32f, getY()/32f,0);
							ResourcesManager.getInstance().gameScene.makeTransition();
							registerUpdateHandler(new TimerHandler(3f/10.0f, new ITimerCallback() 
							{
										public void onTimePassed(final TimerHandler pTimerHandler)
										{
											// The body is placed at the pipe end before the camera
											// bounds change, so the chase target is already in
											// range.
											body.setTransform(pipeEndX/32f, pipeEndY/32f,0);
											// Left bound is 600 px behind the pipe end, matching
											// the scroll rule in the connector.
											camera.setBounds(
													pipeEndX-600, 0, maxXBounds, camera.getBoundsYMax());
											updateLineBody();
											
											// Rises from 572 - pipeEndY to 764 - pipeEndY, 192 px
											// in 1.5 s. For pipeEndY = 200, that is 372 to 564.
											registerEntityModifier(new MoveYModifier(3.0f/ 2, 
													572-pipeEndY, 704-pipeEndY+60, 
													new IEntityModifierListener()
											{	
								
														@Override
														public void onModifierStarted(IModifier<IEntity> pModifier,
																IEntity pItem) {
															setIdleTileIndex();
														}
								
														@Override
														public void onModifierFinished(IModifier<IEntity> pModifier,
																IEntity pItem) {
															ResourcesManager.getInstance().gameScene.bonusBackEntity.setVisible(false);
															// Only the y is taken from the sprite; x is reset to
															// the pipe end so the body lines up with the pipe.
															body.setTransform(pipeEndX/32f, getY()/32f,0);
															body.setType(BodyType.DynamicBody);
															gameScene.sortLayersBack();
															setProtectedInfinite(false);

															isInPipe2 = false;
															footContacts=1;
															setIdleTileIndex();
															setProtectedInfinite(false);
															// Set on the scene's current player through
															// ResourcesManager rather than on this object
															// directly.
															ResourcesManager.getInstance().gameScene.player.bonusExit = true;
														}
														}));
										}
								    }));
							}
							}));

			
	}
	}
	
	/**
	 * Leaves a cloud bonus area: there is no sink animation and no isInPipe2 guard. After the 0.3
	 * s transition delay it teleports the player to the given point, restores the saved music and
	 * resets the camera bounds.
	 */
	public void animateExitClouds(final float pipeEndX, final float pipeEndY, final float maxXBounds)
	{
			// Set so the fall-off death check in the connector is skipped while the sprite is
			// between areas.
			isInPipe2 = true;
			
			body.setTransform(getX()/32f, getY()/32f,0);
					ResourcesManager.getInstance().gameScene.makeTransition();
					registerUpdateHandler(new TimerHandler(3f/10.0f, new ITimerCallback() 
					{
								public void onTimePassed(final TimerHandler pTimerHandler)
								{
									ResourcesManager.getInstance().gameScene.bonusBackEntity.setVisible(false);
									// Running is stopped and the velocity zeroed so the player
									// appears standing at the exit point.
									body.setTransform(pipeEndX/32f, pipeEndY/32f,0);
									cancelRun();
									body.setLinearVelocity(0,0);
									if(ResourcesManager.getInstance().gameScene.music!=null)
										ResourcesManager.getInstance().gameScene.music.pause();
									ResourcesManager.getInstance().gameScene.music = gameMusicBack;
									if(ResourcesManager.getInstance().gameScene.music!=null)
										ResourcesManager.getInstance().gameScene.music.seekTo(0);
									if(!dead&&ResourcesManager.getInstance().gameScene.music!=null)
										ResourcesManager.getInstance().gameScene.music.play();
									camera.setBounds(
											pipeEndX-600, 0, maxXBounds, camera.getBoundsYMax());
									updateLineBody();
									
									isInPipe2 = false;
									// Treats the player as grounded so animations and squat tiles
									// work at once.
									footContacts=1;
					}
			    }));
	
	}
	
	/**
	 * Stops the per-step logic, which also stops camera chase updates and fall-off death checks.
	 */
	public void unregisterPhysicsConnector() {
		physicsWorld.unregisterPhysicsConnector(connector);
	}
	
	
	/**
	 * Level end: slides down the flagpole at 300 px/s, then walks right for 1 s, fades out over
	 * 1.5 s, and finally calls the scene's levelFinishPlayer.
	 */
	public void animateLevelFinish(final float flagStand, final GameScene gameScene)
	{
		finishProtectByStarNow();
		// The HUD is removed so input controls disappear during the ending.
		camera.setHUD(null);
		levelFinished = true;
		cancelRun();
		// The inactive body is skipped by the connector's run and fall logic, which leaves the
		// modifiers in charge of the sprite.
		body.setActive(false);
		direction = true;
		
		// Duration equals distance over 300 px/s. For a player at y = 600 and a flag base at 300,
		// the slide takes 1 s.
		float yFin = (getY()-flagStand)/300;
		Log.e("aa",""+flagStand+" "+getY());
		
		registerEntityModifier(new MoveYModifier(yFin, getY(), flagStand, 
				new IEntityModifierListener()
		{

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						footContacts = 1;
						startAnimation();
						// Walk distance to the end point; the small state walks 423 px instead of
						// 431.
						float moveXX = 431f;
						
						if(playerState<1)
							moveXX = 423;
						if(ResourcesManager.getInstance().levelcomplete_sound!=null)
							ResourcesManager.getInstance().levelcomplete_sound.play();
						
						// Restarting the animation before this step shows the run cycle during the
						// 1 s walk.
						registerEntityModifier(new MoveXModifier(1, 
								getX(), getX() + moveXX, 
								new IEntityModifierListener()
						{

									@Override
									public void onModifierStarted(IModifier<IEntity> pModifier,
											IEntity pItem) {
									}

									@Override
									public void onModifierFinished(IModifier<IEntity> pModifier,
											IEntity pItem) {
										registerEntityModifier(new AlphaModifier(1.5f, 1, 0));
										stopAnimation();
										setIdleTileIndex();
										// The timer matches the 1.5 s fade, so the scene is
										// notified once the sprite is invisible.
										registerUpdateHandler(new TimerHandler(1.5f, new ITimerCallback() 
										{
												public void onTimePassed(final TimerHandler pTimerHandler)
												{
													gameScene.levelFinishPlayer();
												}
										}));
									}
						}));
					}
		}));

	
	}
	/**
	 * Balloon ride to a cloud bonus area: snaps the player under the balloon, rises with it over
	 * aSpeed seconds, then after the transition swaps to cloud music and moves to newX, newY with
	 * new camera bounds.
	 */
	public void animateBaloon(final Sprite baloon, float aSpeed, final float newX, final float newY, final float maxXBounds, final float maxXBounds2)
	{
		finishProtectByStarNow();
		setProtectedInfinite(true);
		if(ResourcesManager.getInstance().baloon_sound!=null)
			ResourcesManager.getInstance().baloon_sound.play();
		isInPipe2 = true;
		body.setType(BodyType.KinematicBody);
		cancelRun();
	
		float X, Y;
		// Offsets that put the player under the balloon sprite; they differ between the small and
		// big tile sets.
		if(playerState<1)
		{
			X = baloon.getX()-29;
			Y = baloon.getY()-getHeight()/2+37;
		}
		else
		{
			X = baloon.getX()-31;
			Y = baloon.getY()-getHeight()/2+16;
		}
		// Both the body and the sprite are moved so the connector does not snap the sprite back to
		// the old body position.
		body.setTransform(X/32f, Y/32f,0);
		setY(Y);
		setX(X);
		setFlippedHorizontal(false);
		// The target y is 900 minus the gap to the balloon. Since Y = balloonY - h/2 + 37 when
		// small, the target is 863 + h/2; for h = 100, that is 913.
		float modifierToY = (900 - (baloon.getY()-getY()));
		
		registerEntityModifier(new MoveYModifier(aSpeed, 
				getY(), modifierToY, 
				new IEntityModifierListener()
		{

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					setJumpTileIndex();
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						body.setTransform(getX()/32f, getY()/32f,0);
							ResourcesManager.getInstance().gameScene.makeTransition();
							registerUpdateHandler(new TimerHandler(3f/10.0f, new ITimerCallback() 
							{
										public void onTimePassed(final TimerHandler pTimerHandler)
										{
											// Saves the level music for animateExitClouds or
											// animateExitPipe.
											gameMusicBack = ResourcesManager.getInstance().gameScene.music;
											if(ResourcesManager.getInstance().gameScene.music!=null)
												ResourcesManager.getInstance().gameScene.music.pause();
											ResourcesManager.getInstance().gameScene.music = ResourcesManager.getInstance().clouds_music;
											if(ResourcesManager.getInstance().gameScene.music!=null)
												ResourcesManager.getInstance().gameScene.music.seekTo(0);
											if(!dead&&ResourcesManager.getInstance().gameScene.music!=null)
												ResourcesManager.getInstance().gameScene.music.play();
											ResourcesManager.getInstance().gameScene.bonusBackEntity.setVisible(true);
											body.setTransform(newX/32f, newY/32f,0);
											body.setType(BodyType.DynamicBody);
											Log.e("a", ""+maxXBounds+"  "+maxXBounds2);
											// Camera bounds switch to the cloud area, with the
											// left edge 64 px past maxXBounds as in
											// animateEnterPipe.
											camera.setBounds(maxXBounds+64, 0, maxXBounds2, camera.getBoundsYMax());
											isInPipe2 = false;
											setProtectedInfinite(false);

							}
					    }));
					}
		
		}));
	}


	/**
	 * Velocity saved by stopBody; resumeBody reuses only its vertical part.
	 */
	private Vector2 velocityOnStop = new Vector2();
	private boolean pausedBody=false;
	
	/**
	 * Freezes the body in place by making it kinematic with zero velocity; pausedBody also blocks
	 * addJump meanwhile.
	 */
	private void stopBody()
	{
		pausedBody=true;
		velocityOnStop = new Vector2(body.getLinearVelocity());
		body.setType(BodyType.KinematicBody);
		body.setLinearVelocity(0, 0);
	}
	
	private void resumeBody()
	{
		// Horizontal speed is dropped and only the vertical speed comes back; the connector
		// restores running speed on the next step if canRun is set.
		body.setLinearVelocity(0, velocityOnStop.y);
		body.setType(BodyType.DynamicBody);
		pausedBody=false;
	}
	
	// Анимация изменения размера
	public void startStateUpAnimation(final int type) {
		// Blinks between the old and new size tiles five times at 0.1 s each and freezes movement
		// meanwhile. It grants 1 s of invulnerability, and callers must not have updated
		// playerState yet.
		resizing = true;
		setProtectedInfinite(true);
		int loopsCount=5;
		
		// The current tile's position in its row is kept. For example, tile 5 at state 0 growing
		// to state 1 gives 5 + 11 = 16.
		final int fromTile=getCurrentTileIndex();
		final int toTile=fromTile+(type-playerState)*11;
		
		boolean donghua=true;
		// Shrinking from state 1 while swimming in the air skips the blink; the frame switch is
		// left to the swim animation by setting lowered.
		if(playerState==1&&type==0&&isSwimming&&footContacts<=0)
		{
			donghua=false;
			setScaleX(smallXScale);
			setScaleY(smallYScale);
			lowered=true;
			startAnimation();
			resizing = false;
			
		}
		
		if(donghua)
		registerEntityModifier(new LoopEntityModifier(
				 
				 new DelayModifier(0.10f, new IEntityModifierListener() 
				 {
					// Counts loop starts: even counts show the old tile and odd counts show the
					// new one, and every loop ends on the new tile.
					int count=0;
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier,
								IEntity pItem) {
							setCurrentTileIndex(count%2==0?fromTile:toTile);
							count++;
						}
				
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier,
								IEntity pItem) {
							setCurrentTileIndex(toTile);
						}
				 }),
				 loopsCount, new IEntityModifierListener() 
			{
				// Captures moveSpeed when the modifier is built, so the speed is put back after
				// the resize.
				int lastMove=moveSpeed;
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier,
						IEntity pItem) 
				{
					// A speed of 0 both stops the run and prevents setRunFast or setRunSlow from
					// changing the speed mid-resize.
					moveSpeed = 0;
					Log.e("",body.getLinearVelocity().y+"");
					// On a jump tile (9, 20 or 31) the body is frozen in the air instead of
					// stopping the animation, so the player does not fall during the blink.
					if(getCurrentTileIndex()!=9&&getCurrentTileIndex()!=20&&getCurrentTileIndex()!=31){
						stopAnimation(getCurrentTileIndex());
					}
					else
						stopBody();
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier,
						IEntity pItem) 
				{
					// Only resumes a body that stopBody froze; otherwise the animation resumes
					// only if still running on the ground.
					if(pausedBody)
						resumeBody();
					moveSpeed = lastMove;
					resizing = false;
					if(getCurrentTileIndex()!=9&&getCurrentTileIndex()!=20&&getCurrentTileIndex()!=31&&canRun){
						startAnimation();
					}

				}
			}));
		
		// Runs on both branches, including the instant swim shrink, ending the invulnerability
		// after 1 s.
		registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() 
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				setProtectedInfinite(false);
				
			}
	    }));
	}
	
	
	public void playLandSound()
	{
		// Plays the landing sound only while still moving downward.
		if(body.getLinearVelocity().y<0&&ResourcesManager.getInstance().hit_sound!=null)
			ResourcesManager.getInstance().hit_sound.play(); 

	}

	/**
	 * true runs right, false runs left; the connector applies the speed on each physics step.
	 */
	public void setRun(boolean direction) {
		this.direction = direction;
		canRun = true;
	}
	
	public boolean runEnabled()
	{
		return canRun;
	}

	// Конец движения
	public void cancelRun() {
		// Has no effect once lifes is 0, so the body keeps its last motion after death.
		if(!(lifes<=0))
		{
			canRun = false;
			if(onGround)
			{
				if(playerState==2)
					stopAnimation(22);
				else if(playerState==1)
					stopAnimation(11);
				else
					stopAnimation(0);
			}
			
			body.setLinearVelocity(new Vector2(0, body.getLinearVelocity().y));
		}
	}
	
	/**
	 * Shows the shot tile for 0.16 s and then chooses a follow-up tile; nothing happens while
	 * swimming unless the feet touch something.
	 */
	public void startShotAnimation()
	{
		if(!isSwimming||footContacts==1)
		{
			// Captured so a player who stopped mid-air can return to the tile shown before the
			// shot.
			final int tileIndex=getCurrentTileIndex();
			stopAnimation();
			if(playerState==2)
				setCurrentTileIndex(32);
			else if(playerState==1)
				setCurrentTileIndex(21);
			else
				setCurrentTileIndex(10);
		
			// Checked after the delay: moving horizontally restarts the run if vertical speed is
			// 0, otherwise the jump tile is shown.
			registerUpdateHandler(new TimerHandler(4f/25.0f, new ITimerCallback() 
			{
				public void onTimePassed(final TimerHandler pTimerHandler)
				{
					if(body.getLinearVelocity().x!=0)
					{
						if(body.getLinearVelocity().y==0)
							startAnimation();
						else
							setJumpTileIndex();
					}
					else
					{
						// If the saved tile was itself a shot tile, restoring it would keep the
						// shot pose, so the idle tile is used.
						if(!(tileIndex==32||tileIndex==21||tileIndex==10))
						{
							if(body.getLinearVelocity().y==0)
							{
								if(playerState==2)
									setCurrentTileIndex(22);
								else if(playerState==1)
									setCurrentTileIndex(11);
								else
									setCurrentTileIndex(0);
							}
							else
								setCurrentTileIndex(tileIndex);
						}
						else
						{
							if(playerState==2)
								setCurrentTileIndex(22);
							else if(playerState==1)
								setCurrentTileIndex(11);
							else
								setCurrentTileIndex(0);
						}
					}
				}
					
			}));
		}
	}
	

	/**
	 * Loops the run cycle for the current state and speed when grounded, alive and not resizing.
	 * Otherwise, only while swimming, it plays the four-tile swim stroke once.
	 */
	public void startAnimation()
	{
		// Swimming on the ground uses the slow dur2x cycle; moveSpeed 18 uses the fast cycle
		// unless the level has finished.
		if(footContacts>=1&&!(lifes<=0)&&!resizing)
		{
			if(playerState==2)
			{
				if(isSwimming)
					animate(dur22);
				else if(moveSpeed!=11&&!levelFinished)
					animate(dur12);
				else
					animate(dur02);
			}
			else if(playerState==1)
			{
				if(isSwimming)
					animate(dur21);
				else if(moveSpeed!=11&&!levelFinished)
					animate(dur11);
				else
					animate(dur01);
			}
			else
			{
				if(isSwimming)
					animate(dur20);
				else if(moveSpeed!=11&&!levelFinished)
					animate(dur10);
				else
					animate(dur00);
			}
		}
		else
		{
				// Outside water, an airborne or resizing player keeps the current frame.
				if(isSwimming)
				{
				if(playerState==2)
				{
					long[] dur = {120,120,120,120};
					// Tiles 36–39, 40–43 and 44–47 are the swim strokes per state. A running
					// animation is not restarted unless lowered forces it.
					if(!isAnimationRunning()||lowered)
					{
						animate(dur,44,47,false);
						lowered=false;
					}
				}
				else if(playerState==1)
				{
					long[] dur = {120,120,120,120};
					if(!isAnimationRunning()||lowered)
					{
						animate(dur,40,43,false);
						lowered=false;
					}
				}
				else
				{
					long[] dur = {120,120,120,120};
					if(!isAnimationRunning()||lowered)
					{
						animate(dur,36,39,false);
						lowered=false;
					}
				}
			}
		}
			
		
	}
	

	
	/**
	 * Upward speed for an enemy bounce; the first and second jumps add 6 and 7 to it.
	 */
	int distance = 20;
	/**
	 * Upward speed of a swim stroke; strokes are not limited per jump.
	 */
	int distanceSwimm = 17;
	
	//Прыжок
	float jumpStart = 0f;
	/**
	 * True only between a first jump and the first call to addJump or a second jump.
	 */
	boolean canJumpHigh = false;
	/**
	 * Once set by addJump, a second jump is refused.
	 */
	public boolean jumpedhigh = false;

	/**
	 * Swimming always strokes upward. On land, the first jump uses speed 26 and a second mid-air
	 * jump uses 27; jumpedCount is reset by increaseFootContacts. The jump sound plays only when
	 * dist is 1.
	 */
	public boolean jump(int dist) {
		boolean out = false;
		if(isSwimming) 
		{
			// The bubble starts a third of the sprite width ahead in the facing direction.
			float XX=getX()+getWidth()/3f;
			if(isFlippedHorizontal())
				XX=getX()-getWidth()/3f;
			final Sprite bubble = new Sprite(XX, getY()+getHeight(), ResourcesManager.getInstance().swim_bubble_region, 
					ResourcesManager.getInstance().vbom);
			bubble.setCullingEnabled(true);
			// The bubble rises 600 px over 2 s and is then hidden.
			bubble.registerEntityModifier(new MoveYModifier(2, 
					getY(), getY()+600, new IEntityModifierListener() {

						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier,
								IEntity pItem) {
							
						}

						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier,
								IEntity pItem) {
							bubble.setVisible(false);
							
						}
				
			}));
			bubble.setScale(0.90f);
			ResourcesManager.getInstance().gameScene.attachChild(bubble);
			// Sets vertical speed outright instead of adding to it, so every stroke gives the same
			// lift.
			body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, distanceSwimm));
			animateJump();
			if(ResourcesManager.getInstance().jump_water_sound!=null)
				ResourcesManager.getInstance().jump_water_sound.play();
		} 
		else if (jumpedCount==0 && !(lifes<=0)) 
		{
			// The start height is recorded so addJump can limit a held jump to 163 px of climb.
			jumpStart = getY();
			body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, distance+6));
			
			jumpedCount++;
			canJumpHigh = true;
			if(dist==1&&ResourcesManager.getInstance().jump_sound!=null)
				ResourcesManager.getInstance().jump_sound.play();
			System.out.println("testtest:jump1"+jumpedhigh);
		} 
		else if (jumpedCount==1 && !jumpedhigh && !(lifes<=0)) 
		{
			// A second jump is possible only if the first was not extended by addJump.
			body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, distance+7));
			jumpedCount++;
			canJumpHigh = false;
			if(dist==1&&ResourcesManager.getInstance().jump_sound!=null)
				ResourcesManager.getInstance().jump_sound.play();
			System.out.println("testtest:jump2");
		} 

		return out;
	}
	
	//Увеличение прыжка
	public void addJump()
	{
		// Extends the first jump to speed 27 while still rising faster than 3 and less than 163 px
		// above the take-off point. Each call that passes these checks resets the speed.
		if(!isSwimming&&!resizing&&!pausedBody&&canJumpHigh&&(getY()-jumpStart)<163f&&body.getLinearVelocity().y>3)
		{
			body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, distance+7));
			jumpedhigh = true;
			System.out.println("testtest:jumpedhigh");
		}

	}
	
	//Отскок от врага
	public void enemyBounce()
	{
		// During star power the bounce is skipped; jumpedCount still rises, so a bounce counts as
		// one of the two air jumps.
		if(!(lifes<=0)&&!isProtectedStar)
		{
			jumpedCount++;
			canJumpHigh = false;
			body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, distance));
			if(playerState==2)
				stopAnimation(31);
			else if(playerState==1)
				stopAnimation(20);
			else
				stopAnimation(9);
		}
	}
	
	// Индекс таила приседания
	public void setSquatTileIndex()
	{
		// Only shown when the feet touch something; the squat tiles are 48, 49 and 50 for states
		// 0, 1 and 2.
		if(footContacts>0)
		{
			if(playerState==2)
				setCurrentTileIndex(50);
			else if(playerState==1)
				setCurrentTileIndex(49);
			else
				setCurrentTileIndex(48);
		}
	}

	// Ноги коснулись опоры
	public void increaseFootContacts()
	{
		// Sets the count to 1 rather than adding, so contacts are not counted; touching down
		// re-enables both jumps.
		footContacts = 1;
		jumpedCount=0;
		Log.i("testtest","increaseFootContacts");
	}
	
	// Ноги оторвались от опоры
	public void decreaseFootContacts()
	{
		// Any single separation marks the player airborne.
		footContacts = 0;
		Log.i("testtest","decreaseFootContacts");
	}

	// Игрок бежит или нет
	public boolean isRunning() {
		return canRun;
	}

	public void setIdleTileIndex() {
		if(playerState==2)
			setCurrentTileIndex(22);
		else if(playerState==1)
			setCurrentTileIndex(11);
		else
			setCurrentTileIndex(0);
	}

	

	/**
	 * On land it shows the still jump tile; in water it plays the swim stroke. Either way only a
	 * dynamic body is affected, so kinematic sequences keep their tiles.
	 */
	public void setJumpTileIndex() 
	{
		if(!isSwimming)
		{
			if(body.getType()==BodyType.DynamicBody)
			{
				if(playerState==2)
					setCurrentTileIndex(31);
				
				
				else if(playerState==1)
					setCurrentTileIndex(20);
				else
					setCurrentTileIndex(9);
			}
		}
		else
		{
			if(body.getType()==BodyType.DynamicBody)
				animateJump();

		}
	}
	
	/**
	 * Same tiles as setJumpTileIndex, but the swim stroke does not restart an animation that is
	 * already running.
	 */
	public void animateJump()
	{		
		if(isSwimming)
		{
			if(playerState==2)
			{
				long[] dur = {120,120,120,120};
				if(!isAnimationRunning())
				animate(dur,44,47,true);
			}
			else if(playerState==1)
			{
				long[] dur = {120,120,120,120};
				if(!isAnimationRunning())
					animate(dur,40,43,true);
			}
			else
			{
				long[] dur = {120,120,120,120};
				if(!isAnimationRunning())
					animate(dur,36,39,true);
			}
		}
		else
		{
			if(body.getType()==BodyType.DynamicBody)
			{
				
				if(playerState==2)
					setCurrentTileIndex(31);
				else if(playerState==1)
					setCurrentTileIndex(20);
				else
					setCurrentTileIndex(9);
			}
		}
	}

	// Возвращает тело
	public Body getBody() {
		return body;
	}
	
	/**
	 * Respawn at the last recorded ground point: resets position, velocity, state, lifes and
	 * fixtures, pulls the camera back if needed, and blinks for 3 s.
	 */
	public void relive(boolean isSwimming)
	{
		// Определяем в воздухе игрок или нет
		System.out.println("testtest:"+footContacts);
		// Airborne without having jumped means the player walked off an edge, so the respawn point
		// is moved 60 px back from the edge in the facing direction.
		if (footContacts==0 && jumpedCount==0)
		{
			if(direction)
				setX(lastGroundX - 60);
			else
				setX(lastGroundX + 60);
		}
		else
		{
			setX(lastGroundX);
		}
		
		// A swim respawn at y ≤ 5 would be at the death line, so it is raised to 60.
		if(isSwimming&&lastGroundY<=5)
			lastGroundY=60;
		setY(lastGroundY);
		// The body follows the sprite, otherwise the connector would snap the sprite back on the
		// next step.
		body.setTransform(getX()/32f, getY()/32f, 0);
		body.setLinearVelocity(0, 0);
		setIdleTileIndex();
		lifes = 2;
		dead = false;
		canRun = false;
		playerState=0;
		this.isSwimming = isSwimming;
		ResourcesManager.getInstance().gameScene.beginBeforeEnd = 0;
		
		// Every fixture except the "foot" sensor becomes solid again.
		for(int i=0;i<getBody().getFixtureList().size();i++)
		{
			getBody().getFixtureList().get(i).setSensor("foot".equals(getBody().getFixtureList().get(i).getUserData()));
		}
		this.getBody().setActive(true);
		camera.setChaseEntity(this);
		
		// When the respawn point is at or left of the camera's left bound, the bound is moved 200
		// px left of the player and the wall line follows it.
		if(camera.getBoundsXMin() >= getX()&&getX()<camera.getBoundsXMax()-600)
		{
			camera.setBounds(
					getX()-200, 0, camera.getBoundsXMax(), camera.getBoundsYMax());
			lineBody.setTransform(new Vector2((camera.getBoundsXMin())/32f, lineBody.getWorldCenter().y), 0);
		}
		// Thirty loops of 0.1 s make a 3 s blink: the sprite is at half alpha during even loops
		// and back to full alpha at the end of each loop.
		registerEntityModifier(new LoopEntityModifier(
				 
				 new DelayModifier(0.10f, new IEntityModifierListener() 
				 {
					int count=0;
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier,
								IEntity pItem) {
								if(count%2==0)
								{
									setAlpha(0.5f);
								}
							count++;
						}
				
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier,
								IEntity pItem) {
								setAlpha(1f);
						}
				 }),
				 30, new IEntityModifierListener() 
			{

				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier,
						IEntity pItem) {
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier,
						IEntity pItem) {
					// Clears any shield flag when the blink ends.
					setProtectedInfinite(false);
					if(isSwimming)
					{
					}
				}
			}));
		System.out.println("testtestrelive pos:"+lastGroundX+","+lastGroundY);

	}

	// Обновление последней позиции стояния на земле
	public void recordPos()
	{
		// On land the point is recorded only before any jump, so respawn never lands in mid-air;
		// in water it is recorded every step.
		if(canRecordPlayerPos && !dead && !isSwimming&&jumpedCount==0)
		{
			lastGroundX = getX();
			lastGroundY = getY();
		}
		if(isSwimming&&!dead){
			lastGroundX = getX();
			lastGroundY = getY();
		}

	}
	
	/**
	 * Marks death without calling onDie; cancelRun and jump do nothing afterwards because lifes is
	 * 0.
	 */
	public void setDead()
	{
		lifes = 0;
		dead = true;
	}
	
	/**
	 * Returns 1 if the hit was absorbed by shrinking, and 0 when already small, in which case the
	 * caller handles the death; lifes is not changed.
	 */
	public int decreaseLife()
	{
		int out = 0;
		if(playerState>0)
		{
			decreasePlayerState(1);
			out = 1;
		}
		
		
		return out;
	}
	
	public int getLifes()
	{
		return lifes;
	}
	
	public boolean isProtected ()
	{
		return isProtected;
	}
	
	/**
	 * Shield with a fade blink: each loop takes 0.2 s, so 10 loops last 2 s, and the flag clears
	 * at the end.
	 */
	public void setProtected(final int loops)
	{
		isProtected = true;
		registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.1f, 1, 0), new AlphaModifier(0.1f, 0, 1)), 
				loops, new IEntityModifierListener() 
		{

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) 
			{
				isProtected = false;
			}	
		}));
	
	}
	
	/**
	 * Set to 15 for star power and 0 when it ends; only read from outside this class.
	 */
	public float protectedBlood=0;
	
	/**
	 * Star power: swaps to star music and flashes pink at 0.3 s per loop, with both protection
	 * flags set. When the loop ends it restores the saved music, which resumes 0.6 s later.
	 */
	public void setProtectedByStar(final int loops)
	{
		// The level track is saved so it can be restored when the star ends.
		gameMusic = ResourcesManager.getInstance().gameScene.music;
		if(ResourcesManager.getInstance().gameScene.music!=null)
			ResourcesManager.getInstance().gameScene.music.pause();
		ResourcesManager.getInstance().gameScene.music = ResourcesManager.getInstance().star_music;
		if(ResourcesManager.getInstance().gameScene.music!=null)
			ResourcesManager.getInstance().star_music.seekTo(0);
		
		isProtected = true;
		isProtectedStar = true;
		protectedBlood=15;
	
		// Star music starts playing when the loop starts, not before.
		registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ColorModifier(3f/20, getColor(), Color.PINK),new ColorModifier(3f/20, Color.PINK, getColor())), 
				loops, new IEntityModifierListener() 
		{

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) 
			{
				if(ResourcesManager.getInstance().star_music!=null)
					ResourcesManager.getInstance().star_music.play();
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) 
			{
				// Skipped if finishProtectByStarNow already ended the star early.
				if(isProtectedStar)
				{
					protectedBlood = 0;
					isProtectedStar = false;
					isProtected = false;
					ResourcesManager.getInstance().gameScene.music = gameMusic;
					// The 0.6 s delay is checked again afterwards, so music stays silent if the
					// level finished or the player died in between.
					registerUpdateHandler(new TimerHandler(6f/10.0f, new ITimerCallback() 
					{
								public void onTimePassed(final TimerHandler pTimerHandler)
								{
								
									if(ResourcesManager.getInstance().gameScene.music!=null)
										ResourcesManager.getInstance().gameScene.music.seekTo(0);
									if(!ResourcesManager.getInstance().gameScene.levelFinished&&!dead&&ResourcesManager.getInstance().gameScene.music!=null)
										ResourcesManager.getInstance().gameScene.music.resume();
								}
						    }));
				}
			}	
		}));
	
	}
	
	/**
	 * Ends star power at once; the restored level track is rewound but not played here.
	 */
	public void finishProtectByStarNow()
	{
		if(isProtectedStar)
		{
			if(ResourcesManager.getInstance().star_music!=null)
				ResourcesManager.getInstance().star_music.pause();
			isProtectedStar=false;
			isProtected=false;
			ResourcesManager.getInstance().gameScene.music = gameMusic;
			if(ResourcesManager.getInstance().gameScene.music!=null)
				ResourcesManager.getInstance().gameScene.music.seekTo(0);
			}
	}
	
	public boolean isProtectedByStar()
	{
		return isProtectedStar;
	}
	
	/**
	 * Sets the shield flag directly, overriding any running timed shield or star protection state.
	 */
	public void setProtectedInfinite(boolean protect)
	{
		isProtected = protect;
	}
	
	// Вызывается при смерти игрока
	public abstract void onDie();
}
