/*
 * Runs the gameplay of a driving game on AndEngine. load attaches the host activity's sprites to
 * the static scene and registers a frame handler. While pauseTouch is true, that handler steers
 * the player car from the activity's accX/accY readings, scrolls paired road, background and fog
 * sprites, spawns traffic, fuel cans and coin formations on frame-count schedules, resolves
 * collisions and refreshes the HUD. The activity's count field is the shared scroll speed: holding
 * a touch raises it and releasing lowers it within [700, 1500], and the road, backgrounds, traffic
 * and pickups all take their velocities from it. Fuel (consume), hits (life) and the clock (time
 * and distance) end the run through GameOver or Levelcompleted, which stop scene updates and lay a
 * menu child scene over the race.
 */
package com.example.demo1;

import android.annotation.SuppressLint;
import android.view.KeyEvent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;

@SuppressLint("ShowToast")
public class UnlimitedCarGameScene {

	/**
	 * Host activity, set in load. It owns every sprite, sound and text used here, plus the shared
	 * count that acts as the scroll speed, and the frame handler reads and writes its fields every
	 * frame.
	 */
	UnlimitedCarPlayActivity carPlayActivity;
	/**
	 * Gameplay scene shared by all instances and used by every method here. It must be assigned
	 * before load runs, or the first call on it throws a NullPointerException.
	 */
	static Scene scene;
	static Scene scene3;

	/**
	 * Gate for the scene touch listener; GameOver clears it, so touches stop changing event and
	 * the skid sprites.
	 */
	boolean sceneTouch = true;
	/**
	 * While true the frame handler runs the full game step. Once GameOver sets it false, each
	 * frame only unregisters the pause button's touch area.
	 */
	boolean pauseTouch = true;
	boolean inblinkingStage = false;
	/**
	 * Frame counter for this scene, incremented once per active update. The spawn schedules test
	 * it with modulo: fuel every 500, coins every 900, traffic every 50 or 200, Drive Slowly text
	 * every 800. It is separate from carPlayActivity.count, which is the scroll speed.
	 */
	int count = 0;
	/**
	 * Coins collected, raised by 5 per coin pickup and shown in coinTotal. Being static, the total
	 * is shared by every instance, and nothing in this class resets it.
	 */
	static int coin = 0;
	/**
	 * Score shown on screen. speedmeter adds to it every frame in the faster bands and once per
	 * tick rollover in the lowest band.
	 */
	int score = 0;
	boolean threadCount = false;
	/**
	 * Cause passed to GameOver: 1 for lives, 2 for fuel, 3 for time, mapped to tiles 0, 1 and 2 of
	 * overreason.
	 */
	int reason = 0;
	/**
	 * Fuel used since the last pickup. It rises by 3 every 100 frames, hides one fuel bar per
	 * threshold and ends the run at 40; any fuel pickup resets it to 0.
	 */
	int consume = 0;
	/**
	 * Displayed speed in KMPH, from 20 up to 100, chosen by speedmeter from the band
	 * carPlayActivity.count falls in.
	 */
	int speed = 20;
	/**
	 * Number of enemy hits: values 1 to 3 hide life1 to life3, and 3 also ends the run.
	 */
	int life = 0;
	public int i = 0;
	/**
	 * Fuel pickup counter cycling 1, 2, 3, 1; see spriteCollision.
	 */
	public int fuel = 1;
	int posX = 160;
	/**
	 * Shared by speedmeter and countDown; each bumps it and resets it to 0 once it passes 50.
	 */
	int tick = 0;
	/**
	 * Seconds left, starting at 60; countDown lowers it by one each time secondTick passes 50.
	 */
	int time = 60;
	/**
	 * The handler increments it after countDown has already checked it, so countDown always sees
	 * last frame's value and a second passes roughly every 51 frames while countDown's clock
	 * branch is active.
	 */
	int secondTick = 0;
	/**
	 * Kilometres left, starting at 8. countDown subtracts 0.1 per tick rollover, and reaching 0
	 * completes the level.
	 */
	float distance = 8;

	Random random = new Random();

	/**
	 * Re-rolled every active frame: nextInt(4) + 1 gives 1 to 4 for the lane indices and
	 * nextInt(6) + 1 gives 1 to 6 for enemyType, so these picks never select index 0 of the
	 * position arrays.
	 */
	int carLane;
	int bonus;
	int fuelLane;
	int enemyLane;
	int enemyType;

	/**
	 * True between a touch down and a touch up. The frame handler raises count by 20 per frame
	 * while it is true and lowers it by 10 otherwise.
	 */
	boolean event = false;
	boolean magnet = false;

	/**
	 * Every entry is -400, so whatever carLane is, spawned traffic starts at y -500 after the -100
	 * offset.
	 */
	float[] enemyStartY = { -400f, -400f, -400f, -400f, -400f, -400f, -400f };
	/**
	 * X positions for fuel cans, indexed by fuelLane 1 to 4, giving 130, 180, 200 or 250.
	 */
	float[] carPosX = { 80f, 130f, 180f, 200f, 250f, 300f, 350f };
	/**
	 * X positions for traffic, indexed by enemyLane or carLane 1 to 4, giving 45, 145, 255 or 355.
	 */
	float[] enemyPos = { 0f, 45f, 145f, 255f, 355f };

	/**
	 * Sprites the scene moves and collision-checks each frame. Entries are added on spawn and
	 * dropped only by the clear in load, so a collected or detached sprite stays listed and keeps
	 * receiving velocities.
	 */
	ArrayList<Sprite> fuelList = new ArrayList<Sprite>();
	ArrayList<AnimatedSprite> coinList = new ArrayList<AnimatedSprite>();
	ArrayList<Sprite> magnetList = new ArrayList<Sprite>();

	/**
	 * Traffic cars in spawn order; the hit timers in spriteCollision read entries back from this
	 * list by index.
	 */
	ArrayList<AnimatedSprite> enemyCar = new ArrayList<AnimatedSprite>();

	/**
	 * Empty; all state comes from the field initialisers and load.
	 */
	public UnlimitedCarGameScene() {

	}

	/**
	 * Set by both end screens; after that, a touch down no longer starts the engine music.
	 */
	boolean raceHalted = false;
	/**
	 * Frames since the last enemy hit; once it reaches 100 the hit cooldown ends.
	 */
	int carReset = 0;
	boolean carAnim = false;
	/**
	 * True during the 100-frame cooldown after a hit: enemy collisions are skipped and count is
	 * held at 700.
	 */
	boolean carCollide = false;
	final int MegaBytes = 1024 * 1024;

	/**
	 * Last read y of the two road tiles, used to decide which tile moves back above the other.
	 */
	public float roadY;
	public float fogX;
	public float road1Y;
	public float fog1X;

	/**
	 * Prepares a run: resets the tracked-sprite lists, stores the activity, registers the
	 * per-frame handler, then attaches the activity's sprites to the scene layers.
	 */
	public void load(final UnlimitedCarPlayActivity carplay) {

		// The old lists are emptied and then swapped for new ones; neither step detaches their
		// sprites from the scene layers.
		fuelList.clear();
		coinList.clear();
		magnetList.clear();
		enemyCar.clear();

		fuelList = new ArrayList<Sprite>();
		coinList = new ArrayList<AnimatedSprite>();
		magnetList = new ArrayList<Sprite>();
		enemyCar = new ArrayList<AnimatedSprite>();

		carPlayActivity = carplay;
		// With binding enabled, a touch that starts on a registered area such as the pause button
		// keeps going to that area while the finger moves.
		scene.setTouchAreaBindingEnabled(true);

		// Runs once per engine frame, so every schedule below counts frames, not seconds.
		scene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {

				// Order within a frame matters. speedmeter and countDown read the count left by
				// the previous frame, and setTrafficSpeed applies last frame's countCAR. The new
				// count is worked out further down, before the road velocity is set.
				if (pauseTouch) {
					magnet();
					speedmeter();
					countDown();

					setTrafficSpeed();

					// A new listener is installed every frame. Each one reads the same fields, so
					// the latest simply replaces the previous one.
					setTouchListener();

					bullet();

					secondTick++;
					// Frame counter on the activity that drives the phase cycle below.
					carPlayActivity.timeForGamePhase++;

					System.out.println("==game phase=="
							+ carPlayActivity.timeForGamePhase);
					
						//================DayNight========================================
						if(carPlayActivity.timeForGamePhase > 2000 && carPlayActivity.timeForGamePhase <= 3000){
							// Frames 2001 to 3000 set phase 3 and show the fog; above 4000 the
							// cycle restarts at phase 1 with the counter back at 1. This handler
							// writes gamePhase only in these two branches, so from 3001 to 4000 it
							// stays 3 while the fog is hidden. At 3500, for example, the phase 3
							// backgrounds still show, without fog.
							GameType.gamePhase = 3;
							System.out.println("===game phase change");
							carPlayActivity.fog.setVisible(true);
							carPlayActivity.fog1.setVisible(true);
							
						}else if(carPlayActivity.timeForGamePhase > 4000){
							GameType.gamePhase = 1;
							carPlayActivity.timeForGamePhase = 1;
							carPlayActivity.fog.setVisible(false);
							carPlayActivity.fog1.setVisible(false);
						
							
							
						}else{
							carPlayActivity.fog.setVisible(false);
							carPlayActivity.fog1.setVisible(false);
							}
					
						//===========================================================
						
						
						//===========Runner Button=======================================
						
						if(event){
			    			
			    			
			    			// Holding a touch adds 20 per frame and releasing takes away 10. With
			    			// the clamp below, going from 700 to 1500 takes 40 held frames and
			    			// falling back takes 80 released frames.
			    			carPlayActivity.count = carPlayActivity.count+20;
			    			
			    			
			    		}else{
			    			
			    			carPlayActivity.count = carPlayActivity.count-10;
			    			
			    		}
						
						// Halved before the clamp, so for one frame it can reflect an out-of-range
						// count. For example, 1490 + 20 = 1510 gives 755 although count is then
						// cut to 1500, and 700 - 10 = 690 gives 345.
						carPlayActivity.countCAR = carPlayActivity.count/2;
						
						// Keeps the scroll speed in [700, 1500]. Once this has run, the (50, 700]
						// bands in countDown and speedmeter are met only at exactly 700.
						if(carPlayActivity.count>=1500){
			    			
			    			carPlayActivity.count = 1500;
			    			
			    		}else if(carPlayActivity.count <=700){
			    			
			    			carPlayActivity.count = 700;
			    		
			    		}
						
						//==============Background changing=====================
						
						if(GameType.gamePhase != 3){
							
							// Outside phase 3 the backgrd/backgrd1 pair is shown and leapfrogs
							// with the road, while the New pair is hidden.
							carPlayActivity.backgrdNew.setVisible(false);
							carPlayActivity.backgrd1New.setVisible(false);
							
							carPlayActivity.backgrd.setVisible(true);
							carPlayActivity.backgrd1.setVisible(true);
						//======================================
							
							roadY = carPlayActivity.road.getY();
							road1Y = carPlayActivity.road1.getY();
							
							// The two road tiles leapfrog: once one scrolls past y 930, it is
							// placed 2047 above the other, and its background tile follows. For
							// example, road at 931 with road1 at -1116 puts road and backgrd at
							// -3163.
							if (roadY > 930) {
								
								carPlayActivity.road.setPosition(
										-240f,
										carPlayActivity.road1
												.getY() - 2047);
								carPlayActivity.backgrd.setPosition(
										0f,
										carPlayActivity.road1
												.getY() - 2047);
								
							} else if (road1Y > 930) {
								carPlayActivity.road1.setPosition(
										-240f,
										carPlayActivity.road.getY()
												- 2047);
								carPlayActivity.backgrd1.setPosition(
										0f,
										carPlayActivity.road
												.getY() - 2047);
								
							}
						//===========================================
						
						}else if(GameType.gamePhase == 3){
							
							// Same leapfrog as above, but in phase 3 the New background pair is
							// shown and repositioned instead.
							carPlayActivity.backgrdNew.setVisible(true);
							carPlayActivity.backgrd1New.setVisible(true);
							
							carPlayActivity.backgrd.setVisible(false);
							carPlayActivity.backgrd1.setVisible(false);
						//======================================
							
							roadY = carPlayActivity.road.getY();
							road1Y = carPlayActivity.road1.getY();
							
							if (roadY > 930) {
								
								carPlayActivity.road.setPosition(
										-240f,
										carPlayActivity.road1
												.getY() - 2047);
								carPlayActivity.backgrdNew.setPosition(
										0f,
										carPlayActivity.road1
												.getY() - 2047);
								
							} else if (road1Y > 930) {
								carPlayActivity.road1.setPosition(
										-240f,
										carPlayActivity.road.getY()
												- 2047);
								carPlayActivity.backgrd1New.setPosition(
										0f,
										carPlayActivity.road
												.getY() - 2047);
								
							}
						//===========================================
							
						}
						
						
					// In phases 3 and 4 the fog scrolls, and a Drive Slowly text is spawned every
					// 800 frames at y -200. Each spawn replaces slowText, so only the newest text
					// has its velocity updated here, moving down at count px/s like the road.
					if (GameType.gamePhase == 3
							|| GameType.gamePhase == 4) {

						if (count % 800 == 0)
						{
							// ChangeableText's last argument, 200, is the most characters the text
							// can hold.
							carPlayActivity.slowText = new ChangeableText(90, -200,carPlayActivity.mFont2, " Drive Slowly   ", 200);
							
							scene.getBottomLayer().addEntity(
									carPlayActivity.slowText);
						}
						fogX = carPlayActivity.fog.getX();
						fog1X = carPlayActivity.fog1.getX();

						carPlayActivity.slowText.setVelocity(0,carPlayActivity.count);
						
						// The two fog sprites drift left at 30 px/s and leapfrog: when one passes
						// x -970 it is placed one fog width to the right of the other, at y -50.
						if (fogX <= -970) {

							carPlayActivity.fog.setPosition(
									carPlayActivity.fog1.getX()
											+ carPlayActivity.fog.getWidth(),
									-50);

						} else if (fog1X <= -970) {
							carPlayActivity.fog1.setPosition(
									carPlayActivity.fog.getX()
											+ carPlayActivity.fog.getWidth(),
									-50);
						}

						carPlayActivity.fog.setVelocity(-30, 0);
						carPlayActivity.fog1.setVelocity(-30, 0);

					}

					// Hit cooldown: for 100 frames after a collision, count is forced to 700,
					// overriding the touch change made above, so the road runs at its slowest
					// speed.
					if (carCollide) {
						carReset += 1;
						carPlayActivity.count = 700;
						

						if (carReset >= 100) {

							carCollide = false;
						}
					}
					
					// With culling on, the engine skips drawing the car while it is outside the
					// camera.
					carPlayActivity.car.setCullingEnabled(true);
					

					// Displays taller than 1000 px use the tall layout, where tilt moves sY; other
					// displays move sX.
					if (carPlayActivity.disheight > 1000) {
						updateSpritePositionTall();
					} else {
						updateSpritePositionCompact();
					}

					// Runs after the car has moved this frame, so hits are tested against its new
					// position.
					spriteCollision();

					// =====================car creation====================================
					carLane = random.nextInt(4) + 1;
					fuelLane = random.nextInt(4) + 1;
					enemyLane = random.nextInt(4) + 1;
					enemyType = random.nextInt(6) + 1;

					// The Drive Slowly test above runs before this increment, so it can fire at
					// count 0, while the spawn tests below always see at least 1.
					count++;

					// =======================================================================

					carPlayActivity.speedValue.setText(speed + "KMPH");
					carPlayActivity.score.setText(score + "");
					carPlayActivity.coinTotal.setText(" " + coin);
					carPlayActivity.secondV.setText(time + "SEC");
					// The pattern prints at most two decimals and no trailing zeros, so float
					// drift from repeated 0.1f steps stays hidden; a value like 7.9000001 shows as
					// 7.9KM.
					DecimalFormat decimalFormat = new DecimalFormat("##.##");
					String kmS = (decimalFormat.format(distance).concat("KM"));
					carPlayActivity.kmV.setText(kmS);

					// The road scrolls down at count px/s; traffic and pickups move at the other
					// rates set by setTrafficSpeed and speed.
					carPlayActivity.road.setVelocity(0, carPlayActivity.count);
					carPlayActivity.road1
							.setVelocity(0, carPlayActivity.count);

					// The hidden background pair is frozen, so it stays where the leapfrog left
					// it.
					if (GameType.gamePhase != 3) {
						carPlayActivity.backgrd
								.setVelocity(0, carPlayActivity.count);
						carPlayActivity.backgrd1.setVelocity(0,
								carPlayActivity.count);

						carPlayActivity.backgrdNew.setVelocity(0, 0);
						carPlayActivity.backgrd1New.setVelocity(0, 0);

					} else if (GameType.gamePhase == 3) {
						carPlayActivity.backgrdNew.setVelocity(0,
								carPlayActivity.count);
						carPlayActivity.backgrd1New.setVelocity(0,
								carPlayActivity.count);

						carPlayActivity.backgrd.setVelocity(0, 0);
						carPlayActivity.backgrd1.setVelocity(0, 0);
					}

					
					
					
					// Fuel burn: consume goes 3, 6, 9 and so on every 100 frames. Counting from a
					// zero consume, Fuel1 hides at 12 (frame 400), Fuel2 at 21 (frame 700), Fuel3
					// hides and FuelRed shows at 33 (frame 1100), and the run ends at 42 (frame
					// 1400).
					if (count % 100 == 0)
						consume += 3;
					if (count % 500 == 0) {

						// lastIndexOf(enemyCar) compares the list with its own elements, none of
						// which equals it, so it yields -1 and the can starts at y -51.
						carPlayActivity.FuelFull = new Sprite(
								carPosX[fuelLane], enemyCar.lastIndexOf(enemyCar)-50,
								carPlayActivity.fuelRegion4);

						// speed() runs before the can is added to fuelList, so the new can stays
						// still until the next frame's setTrafficSpeed.
						speed();
						scene.getTopLayer().addEntity(carPlayActivity.FuelFull);
						fuelList.add(carPlayActivity.FuelFull);
					}

					// ===========================coin genrate=================

					if (count % 900 == 0) {
						coinPlacement();

					}
					
					//=====================================================

					//================race count==============================================
					
					 if(carPlayActivity.count > 1000){
						  // Traffic spawns every 50 frames while count is above 1000, and every
						  // 200 frames otherwise. Odd enemyType values take x from enemyLane and
						  // even ones from carLane, and every car starts at y -500. Each sprite is
						  // also stored in the matching car field on the activity, overwriting the
						  // previous one.
						  if (count % 50 == 0) {
	
								if (enemyType == 1) {
									carPlayActivity.car1 = new AnimatedSprite(
											enemyPos[enemyLane], enemyStartY[carLane]
													- 100, carplay.carTextReg1);
									speed();
									scene.getBottomLayer().addEntity(
											carPlayActivity.car1);
									enemyCar.add(carPlayActivity.car1);
	
								}
								if (enemyType == 2) {
									carPlayActivity.car3 = new AnimatedSprite(
											enemyPos[carLane], enemyStartY[carLane]
													- 100, carplay.carTextReg2);
									speed();
									scene.getBottomLayer().addEntity(
											carPlayActivity.car3);
									enemyCar.add(carPlayActivity.car3);
	
								}
								if (enemyType == 3) {
									carPlayActivity.car4 = new AnimatedSprite(
											enemyPos[enemyLane], enemyStartY[carLane]
													- 100, carplay.carTextReg3);
	
									speed();
									scene.getBottomLayer().addEntity(
											carPlayActivity.car4);
									enemyCar.add(carPlayActivity.car4);
								}
	
								if (enemyType == 4) {
									carPlayActivity.car5 = new AnimatedSprite(
											enemyPos[carLane], enemyStartY[carLane]
													- 100, carplay.carTextReg4);
									speed();
									scene.getBottomLayer().addEntity(
											carPlayActivity.car5);
									enemyCar.add(carPlayActivity.car5);
								}
	
								if (enemyType == 5) {
									carPlayActivity.car6 = new AnimatedSprite(
											enemyPos[enemyLane], enemyStartY[carLane]
													- 100, carplay.carTextReg5);
									speed();
									scene.getBottomLayer().addEntity(
											carPlayActivity.car6);
									enemyCar.add(carPlayActivity.car6);
								}
	
								if (enemyType == 6) {
									carPlayActivity.car8 = new AnimatedSprite(
											enemyPos[carLane], enemyStartY[carLane]
													- 100, carplay.carTextReg6);
	
									speed();
									scene.getBottomLayer().addEntity(
											carPlayActivity.car8);
									enemyCar.add(carPlayActivity.car8);
								}
	
							}
						 
					 }else{

							// The same six spawn cases at the slower 200-frame rate.
							if (count % 200 == 0) {

								if (enemyType == 1) {
									carPlayActivity.car1 = new AnimatedSprite(
											enemyPos[enemyLane], enemyStartY[carLane]
													- 100, carplay.carTextReg1);
									speed();
									scene.getBottomLayer().addEntity(
											carPlayActivity.car1);
									enemyCar.add(carPlayActivity.car1);

								}
								if (enemyType == 2) {
									carPlayActivity.car3 = new AnimatedSprite(
											enemyPos[carLane], enemyStartY[carLane]
													- 100, carplay.carTextReg2);
									speed();
									scene.getBottomLayer().addEntity(
											carPlayActivity.car3);
									enemyCar.add(carPlayActivity.car3);

								}
								if (enemyType == 3) {
									carPlayActivity.car4 = new AnimatedSprite(
											enemyPos[enemyLane], enemyStartY[carLane]
													- 100, carplay.carTextReg3);

									speed();
									scene.getBottomLayer().addEntity(
											carPlayActivity.car4);
									enemyCar.add(carPlayActivity.car4);
								}

								if (enemyType == 4) {
									carPlayActivity.car5 = new AnimatedSprite(
											enemyPos[carLane], enemyStartY[carLane]
													- 100, carplay.carTextReg4);
									speed();
									scene.getBottomLayer().addEntity(
											carPlayActivity.car5);
									enemyCar.add(carPlayActivity.car5);
								}

								if (enemyType == 5) {
									carPlayActivity.car6 = new AnimatedSprite(
											enemyPos[enemyLane], enemyStartY[carLane]
													- 100, carplay.carTextReg5);
									speed();
									scene.getBottomLayer().addEntity(
											carPlayActivity.car6);
									enemyCar.add(carPlayActivity.car6);
								}

								if (enemyType == 6) {
									carPlayActivity.car8 = new AnimatedSprite(
											enemyPos[carLane], enemyStartY[carLane]
													- 100, carplay.carTextReg6);

									speed();
									scene.getBottomLayer().addEntity(
											carPlayActivity.car8);
									enemyCar.add(carPlayActivity.car8);
								}

							}
						 
					 }
					
				
					

					//=========================================================================
					// fuel cunsumption===========

					if (consume > 10 && consume < 20) {
						// Each bar hides only inside its window. consume 30 matches no window, so
						// Fuel3 waits until 33.
						carPlayActivity.Fuel1.setVisible(false);

					}

					if (consume > 20 && consume < 30) {
						carPlayActivity.Fuel2.setVisible(false);

					}

					if (consume > 30 && consume < 40) {
						carPlayActivity.Fuel3.setVisible(false);
						carPlayActivity.FuelRed.setVisible(true);
					}
					// GameOver resets consume to 0 and stops updates, so the fuel ending fires
					// once, though the rest of this frame still runs.
					if (consume >= 40) {
						carPlayActivity.FuelRed.setVisible(false);
						reason = 2;
						GameOver();

					}

					// ================================ ==magnet
					// action========================================
					if (magnet) {
						coinList.get(i).setVelocity(0,
								carPlayActivity.count - 400);
					}
					

					// ===================life========================================
					if (life <= 3) {
						// One life icon hides per hit. The third hit ends the run with reason 1,
						// and GameOver then resets life to 0.
						if (life == 1) {
							carPlayActivity.life1.setVisible(false);
						}
						if (life == 2) {
							carPlayActivity.life2.setVisible(false);
						}
						if (life == 3) {
							carPlayActivity.life3.setVisible(false);
							reason = 1;
							GameOver();

						}
					}

				} else {
					// Reached only after pauseTouch is false; the pause area is unregistered again
					// on every such frame.
					scene.unregisterTouchArea(carPlayActivity.pause);
				}
			}

			private void magnet() {

			}

			// Nothing to restore when the engine resets this handler.
			@Override
			public void reset() {

			}
		});
		// /==========================================================================

		scene.getBottomLayer().addEntity(carPlayActivity.road);
		scene.getBottomLayer().addEntity(carPlayActivity.road1);

		scene.getTopLayer().addEntity(carPlayActivity.backgrd);
		scene.getTopLayer().addEntity(carPlayActivity.backgrd1);

		scene.getTopLayer().addEntity(carPlayActivity.backgrdNew);
		scene.getTopLayer().addEntity(carPlayActivity.backgrd1New);

		scene.getTopLayer().addEntity(carPlayActivity.fog);
		scene.getTopLayer().addEntity(carPlayActivity.fog1);

		scene.getBottomLayer().addEntity(carPlayActivity.slowText);
		scene.getBottomLayer().addEntity(carPlayActivity.skid);
		scene.getBottomLayer().addEntity(carPlayActivity.skid1);
		scene.getTopLayer().addEntity(carPlayActivity.car);
		scene.getTopLayer().addEntity(carplay.meter);

		scene.getTopLayer().addEntity(carPlayActivity.Fuel1);
		scene.getTopLayer().addEntity(carPlayActivity.Fuel2);
		scene.getTopLayer().addEntity(carPlayActivity.Fuel3);
		scene.getTopLayer().addEntity(carPlayActivity.FuelBox);
		scene.getTopLayer().addEntity(carPlayActivity.FuelRed);

		scene.getTopLayer().addEntity(carplay.blueSprite);

		scene.getTopLayer().addEntity(carPlayActivity.speed1);
		scene.getTopLayer().addEntity(carPlayActivity.speed2);
		scene.getTopLayer().addEntity(carPlayActivity.speed3);
		scene.getTopLayer().addEntity(carPlayActivity.speed4);
		scene.getTopLayer().addEntity(carPlayActivity.speed5);
		scene.getTopLayer().addEntity(carPlayActivity.speed6);

		// life4 to life6 are added before life1 to life3, so the icons that hits hide draw above
		// them.
		scene.getTopLayer().addEntity(carPlayActivity.life4);
		scene.getTopLayer().addEntity(carPlayActivity.life5);
		scene.getTopLayer().addEntity(carPlayActivity.life6);

		scene.getTopLayer().addEntity(carPlayActivity.life1);
		scene.getTopLayer().addEntity(carPlayActivity.life2);
		scene.getTopLayer().addEntity(carPlayActivity.life3);

		scene.getTopLayer().addEntity(carPlayActivity.score);
		scene.getTopLayer().addEntity(carPlayActivity.speedValue);
		scene.getTopLayer().addEntity(carPlayActivity.coinTotal);
		scene.getTopLayer().addEntity(carPlayActivity.secondV);
		scene.getTopLayer().addEntity(carPlayActivity.kmV);

		scene.getTopLayer().addEntity(carPlayActivity.pause);
		// The pause button is registered once here and unregistered in the paused branch of the
		// update handler.
		scene.registerTouchArea(carPlayActivity.pause);
		scene.getTopLayer().addEntity(carPlayActivity.coin2);
	}

	protected void bullet() {

	}

	/**
	 * Runs the end checks first, then advances distance and time. Distance falls in 0.1f steps and
	 * need not land exactly on 0, so once it reaches or passes 0 the else branch snaps it to 0,
	 * and the equality tests end the level on the next frame.
	 */
	protected void countDown() {

		if (time > 0 && distance == 0) {
			Levelcompleted();

		} else if (time == 0 && distance > 0) {

			reason = 3;
			GameOver();

		} else if (time == 0 && distance == 0) {

			Levelcompleted();
		}

		if (distance > 0 && time > 0) {

			// Distance and time advance only when count is in (50, 700] or above 1000; between 701
			// and 1000 both stay frozen. In this lower band speedmeter also bumps tick, so tick
			// climbs by 2 per frame and the two methods take turns catching the rollover.
			if (carPlayActivity.count > 50 && carPlayActivity.count <= 700) {
				tick++;

				if (tick > 50) {

					if (distance > 0) {
						distance = distance - 0.1f;
					}
					tick = 0;
				}

				if (secondTick > 50) {

					if (time > 0) {

						time = time - 1;
					}

					if (time <= 0) {
						time = 0;
					}

					secondTick = 0;
				}

			}

			// Above 1000 only this method bumps tick, by 2 per frame, so it passes 50 every 26
			// frames (2, 4 up to 52). The 8 km then take about 80 rollovers, roughly 2080 frames.
			if (carPlayActivity.count > 1000) {
				tick = tick + 2;

				if (tick > 50) {

					if (distance > 0) {
						distance = distance - 0.1f;
					}

					tick = 0;
				}

				if (secondTick > 50) {

					if (time > 0) {

						time = time - 1;
					}

					if (time <= 0) {
						time = 0;
					}

					secondTick = 0;
				}

			}

		} else {

			distance = 0;
		}

	}

	/**
	 * Maps count to a displayed speed, shows that many of the six speed bars, and adds score per
	 * frame, from 3 at speed 30 up to 18 at speed 100. For example, count 1250 gives speed 80,
	 * five bars and +15 per frame. In the lowest band, score instead rises by 1 per tick rollover.
	 */
	protected void speedmeter() {

		// This band overlaps the next one at exactly 700, so that value both bumps tick and sets
		// speed 20.
		if (carPlayActivity.count > 50 && carPlayActivity.count <= 700) {

			// tick is shared with countDown, so both advance and reset the same counter.
			tick++;

			if (tick > 50) {

				score = score + 1;
				tick = 0;
			}

		}

		if (carPlayActivity.count >= 700 && carPlayActivity.count <= 800) {

			speed = 20;

			carPlayActivity.speed1.setVisible(false);
			carPlayActivity.speed2.setVisible(false);
			carPlayActivity.speed3.setVisible(false);
			carPlayActivity.speed4.setVisible(false);
			carPlayActivity.speed5.setVisible(false);
			carPlayActivity.speed6.setVisible(false);
		}

		if (carPlayActivity.count > 800 && carPlayActivity.count <= 900) {

			speed = 30;
			score = score + 3;

			carPlayActivity.speed1.setVisible(true);
			carPlayActivity.speed2.setVisible(false);
			carPlayActivity.speed3.setVisible(false);
			carPlayActivity.speed4.setVisible(false);
			carPlayActivity.speed5.setVisible(false);
			carPlayActivity.speed6.setVisible(false);
		}

		if (carPlayActivity.count > 900 && carPlayActivity.count <= 1000) {

			speed = 40;
			score = score + 6;

			carPlayActivity.speed1.setVisible(true);
			carPlayActivity.speed2.setVisible(true);
			carPlayActivity.speed3.setVisible(false);
			carPlayActivity.speed4.setVisible(false);
			carPlayActivity.speed5.setVisible(false);
			carPlayActivity.speed6.setVisible(false);
		}

		if (carPlayActivity.count > 1000 && carPlayActivity.count <= 1100) {

			speed = 50;
			score = score + 9;

			carPlayActivity.speed1.setVisible(true);
			carPlayActivity.speed2.setVisible(true);
			carPlayActivity.speed3.setVisible(true);
			carPlayActivity.speed4.setVisible(false);
			carPlayActivity.speed5.setVisible(false);
			carPlayActivity.speed6.setVisible(false);
		}

		if (carPlayActivity.count > 1100 && carPlayActivity.count <= 1200) {

			speed = 60;
			score = score + 12;

			carPlayActivity.speed1.setVisible(true);
			carPlayActivity.speed2.setVisible(true);
			carPlayActivity.speed3.setVisible(true);
			carPlayActivity.speed4.setVisible(true);
			carPlayActivity.speed5.setVisible(false);
			carPlayActivity.speed6.setVisible(false);
		}

		if (carPlayActivity.count > 1200 && carPlayActivity.count <= 1300) {

			speed = 80;
			score = score + 15;

			carPlayActivity.speed1.setVisible(true);
			carPlayActivity.speed2.setVisible(true);
			carPlayActivity.speed3.setVisible(true);
			carPlayActivity.speed4.setVisible(true);
			carPlayActivity.speed5.setVisible(true);
			carPlayActivity.speed6.setVisible(false);
		}

		if (carPlayActivity.count > 1300) {

			speed = 100;
			score = score + 18;

			carPlayActivity.speed1.setVisible(true);
			carPlayActivity.speed2.setVisible(true);
			carPlayActivity.speed3.setVisible(true);
			carPlayActivity.speed4.setVisible(true);
			carPlayActivity.speed5.setVisible(true);
			carPlayActivity.speed6.setVisible(true);
		}

	}

	/**
	 * demoRun2, demoRun1 and getScene all return the same static scene.
	 */
	public Scene demoRun2() {

		return scene;
	}

	public Scene demoRun1() {
		return scene;

	}

	public Scene getScene() {

		return scene;
	}

	private void updateSpritePositionCompact() { // For devices with a display height
											// of at most 1000

		if (carPlayActivity.accX != 0 || carPlayActivity.accY != 0) {
			// Positive accY moves the car left. The right limit is CAMERA_WIDTH minus car width
			// minus 40; for example, 480 wide with a 60 px car gives 380, so sX stays in [30,
			// 380].
			int leftLimit = 30;
			float rightLimit = carPlayActivity.CAMERA_WIDTH
					- (int) carPlayActivity.car.getWidth()
					- 40;

			// The two steps below can both apply accY in one frame, so a single reading moves the
			// car twice; the clamp that follows brings sX back inside [leftLimit, rightLimit].
			if (carPlayActivity.sX >= leftLimit) {
				carPlayActivity.sX -= carPlayActivity.accY;
			} else {
				carPlayActivity.sX = leftLimit;
			}
			if (carPlayActivity.sX <= rightLimit) {
				carPlayActivity.sX -= carPlayActivity.accY;
			} else {
				carPlayActivity.sX = rightLimit;
			}

			if (carPlayActivity.sX < leftLimit) {
				carPlayActivity.sX = leftLimit;
			} else if (carPlayActivity.sX > rightLimit) {
				carPlayActivity.sX = rightLimit;

			}

		
			// The car's y is fixed 200 px above the bottom; only x follows tilt.
			carPlayActivity.car.setPosition(
					carPlayActivity.sX,
					carPlayActivity.CAMERA_HEIGHT - 200);

			// Skid marks sit 8 px left and 25 px right of the car's x, 20 px above its bottom
			// edge.
			carPlayActivity.skid.setPosition(carPlayActivity.sX -8,
					carPlayActivity.CAMERA_HEIGHT
							- 220 + carPlayActivity.car.getHeight());

			if (CarStore.carSelectForPlay == 2) {

				carPlayActivity.skid1.setPosition(carPlayActivity.sX + 25,
						carPlayActivity.CAMERA_HEIGHT
								- 220 + carPlayActivity.car.getHeight());
			} else{

				carPlayActivity.skid1.setPosition(carPlayActivity.sX +  25,
						carPlayActivity.CAMERA_HEIGHT
								- 220 + carPlayActivity.car.getHeight());

			}
			
			
			// The brake sound starts on a strong tilt (|accY| at least 5) only while the car is
			// strictly inside the limits and the sound isn't already playing, so pressing against
			// an edge stays silent.
			if ((carPlayActivity.accY <= -5 || carPlayActivity.accY >= 5)
					&& (carPlayActivity.sX > leftLimit && carPlayActivity.sX < rightLimit)
					&& !(carPlayActivity.soundBreak.isPlaying())) {
				carPlayActivity.soundBreak.play();
			}
		}
	}

	/**
	 * Tall layout: tilt on accY drives sY, which sets the car's x (sY - 400); its y stays fixed at
	 * carY.
	 */
	private void updateSpritePositionTall() { // only Big size or large height
											// devices
		if (carPlayActivity.accX != 0 || carPlayActivity.accY != 0) {

			// Here the limits bound sY, and the car's x is sY - 400. For example, CAMERA_HEIGHT
			// 800 with a 100 px tall car keeps sY in [420, 805], so x runs from 20 to 405.
			float leftLimit = carPlayActivity.CAMERA_HEIGHT / 2.0f + 20;
			// The car's fixed y: CAMERA_WIDTH minus car width plus 200; for example, 480 - 60 +
			// 200 = 620.
			float carY = carPlayActivity.CAMERA_WIDTH
					- (int) carPlayActivity.car.getWidth() + 200;
			float rightLimit = carPlayActivity.CAMERA_HEIGHT
					- (int) carPlayActivity.car.getHeight() + 105;

			// As in the compact routine, accY can be applied twice before the final clamp keeps sY
			// within [leftLimit, rightLimit].
			if (carPlayActivity.sY >= leftLimit) {
				carPlayActivity.sY -= carPlayActivity.accY;
			} else {
				carPlayActivity.sY = leftLimit;
			}
			if (carPlayActivity.sY <= rightLimit) {
				carPlayActivity.sY -= carPlayActivity.accY;
			} else {
				carPlayActivity.sY = rightLimit;
			}

			if (carPlayActivity.sY < leftLimit) {
				carPlayActivity.sY = leftLimit;
			} else if (carPlayActivity.sY > rightLimit) {
				carPlayActivity.sY = rightLimit;
			}

			carPlayActivity.car.setPosition(carPlayActivity.sY - 400, carY);

			// Skid marks sit 5 px left and 25 px right of the car's x, 20 px above its bottom
			// edge.
			carPlayActivity.skid.setPosition(carPlayActivity.sY - 405, (carPlayActivity.car.getHeight()  + carY) -20);

			if (CarStore.carSelectForPlay == 2) {

				carPlayActivity.skid1.setPosition(carPlayActivity.sY -  375,  (carPlayActivity.car.getHeight() + carY )-20);
			} else {
				carPlayActivity.skid1.setPosition(carPlayActivity.sY - 375,   (carPlayActivity.car.getHeight() + carY )-20);
			}

			// Same brake-sound rule as the compact layout, tested on sY.
			if ((carPlayActivity.accY <= -5 || carPlayActivity.accY >= 5)
					&& (carPlayActivity.sY > leftLimit && carPlayActivity.sY < rightLimit)
					&& !(carPlayActivity.soundBreak.isPlaying())) {
				carPlayActivity.soundBreak.play();

			}
		}

	}

	/**
	 * Ends the run as a win. Updates stop, counters reset, the engine music pauses and the second
	 * track plays, and a child scene with the level-complete image and the next, restart1 and
	 * mainmenu1 buttons is laid over the frozen race.
	 */
	public void Levelcompleted() {
		raceHalted = true;
		// With the scene ignoring updates, its handlers stop running, including the frame handler
		// and any pending hit timers.
		scene.setIgnoreUpdate(true);

		consume = 0;
		life = 0;
		roadY = 0;
		road1Y = 0;

		// Scene(2) builds a scene with two layers, reached through getBottomLayer and getTopLayer.
		Scene gameover = new Scene(2);

		carPlayActivity.myMusic.pause();
		carPlayActivity.soundBreak.stop();
		carPlayActivity.skid.setVisible(false);
		carPlayActivity.skid1.setVisible(false);

		 scene.setChildScene(gameover);

		 // restart and mainmenu are placed relative to resume, while the child scene shows
		 // restart1, mainmenu1 and next at their current positions.
		 carPlayActivity.restart.setPosition(105,carPlayActivity.resume.getY()+200);
		 carPlayActivity.mainmenu.setPosition(105,carPlayActivity.restart.getY()+70);

		carPlayActivity.myMusic1.play();

		gameover.registerTouchArea(carPlayActivity.restart1);
		gameover.registerTouchArea(carPlayActivity.mainmenu1);
		gameover.registerTouchArea(carPlayActivity.next);

		gameover.getBottomLayer().addEntity(carPlayActivity.levelComplete);

		gameover.getTopLayer().addEntity(carPlayActivity.next);
		gameover.getTopLayer().addEntity(carPlayActivity.restart1);
		gameover.getTopLayer().addEntity(carPlayActivity.mainmenu1);
		 
		 gameover.setBackgroundEnabled(false);
	}

	/**
	 * Ends the run as a loss. It shows the reason tile, removes the pause button, stops updates
	 * and lays a game-over child scene over the race. A reason other than 1, 2 or 3 leaves
	 * overreason on its current tile.
	 */
	public void GameOver() {

		if (reason == 1) {
			carPlayActivity.overreason.setCurrentTileIndex(0);

		} else if (reason == 2) {

			carPlayActivity.overreason.setCurrentTileIndex(1);
		}

		else if (reason == 3) {

			carPlayActivity.overreason.setCurrentTileIndex(2);
		}
		// Clearing both flags stops touches from driving the car and sends the frame handler into
		// its paused branch if updates resume.
		sceneTouch = false;
		pauseTouch = false;
		scene.getTopLayer().removeEntity(carPlayActivity.pause);
		scene.setIgnoreUpdate(true);

		raceHalted = true;

		consume = 0;
		life = 0;
		roadY = 0;
		road1Y = 0;

		Scene gameover = new Scene(2);

		carPlayActivity.myMusic.pause();
		carPlayActivity.soundBreak.pause();

		scene.unregisterTouchArea(carPlayActivity.pause);
		scene.setChildScene(gameover);

		// overreason is centred vertically on the top edge of gameOverbg; restart1 sits 220 px
		// below that edge and mainmenu1 120 px below restart1.
		carPlayActivity.overreason.setPosition(103,carPlayActivity.gameOverbg.getY()-carPlayActivity.overreason.getHeight()/2);
		carPlayActivity.restart1.setPosition(50,
				carPlayActivity.gameOverbg.getY() + 220);
		carPlayActivity.mainmenu1.setPosition(50,
				carPlayActivity.restart1.getY() + 120);

		carPlayActivity.myMusic1.play();

		gameover.registerTouchArea(carPlayActivity.restart1);
		gameover.registerTouchArea(carPlayActivity.mainmenu1);

		gameover.getBottomLayer().addEntity(carPlayActivity.gameOverbg);

		gameover.getTopLayer().addEntity(carPlayActivity.overreason);
		gameover.getTopLayer().addEntity(carPlayActivity.restart1);
		gameover.getTopLayer().addEntity(carPlayActivity.mainmenu1);

		gameover.setBackgroundEnabled(false);

	}

	// ====================CoinPlacement===================

	protected void coinPlacement() {

		// Lays out one of four coin formations, chosen by nextInt(4) + 1. Every coin starts at
		// (240, -80) and is offset by its index; indices 0 and 1 get no offset, so those two
		// overlap at the start point.
		int pattern = random.nextInt(4) + 1;

		if (pattern == 1) {

			for (int j = 0; j <= 37; j++) {

				// Pattern 1 places 38 coins plus coin1. Indices 2 to 18 form a figure around the
				// start, and coin1 at index 19 sits 590 above it at (240, -670), while index 19's
				// own coin stays at the start. Indices 20 to 37 repeat the figure relative to
				// coin1; for example, index 13 is at (220, -490) and index 31 at (220, -1080).
				carPlayActivity.coin = new AnimatedSprite(240, -80,
						carPlayActivity.coinRegion);

				if (j == 2) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() + 50,
							carPlayActivity.coin.getY() - 50);
				}

				if (j == 3) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() + 110,
							carPlayActivity.coin.getY() - 110);
				}

				if (j == 4) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() + 170,
							carPlayActivity.coin.getY() - 170);
				}

				if (j == 5) {
					carPlayActivity.coin.setPosition(carPlayActivity.coin.getX(),
							carPlayActivity.coin.getY() - 350);
				}

				if (j == 6) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 50,
							carPlayActivity.coin.getY() - 50);
				}

				if (j == 7) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 110,
							carPlayActivity.coin.getY() - 110);
				}

				if (j == 8) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 170,
							carPlayActivity.coin.getY() - 170);
				}

				if (j == 9) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 110,
							carPlayActivity.coin.getY() - 230);
				}

				if (j == 10) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 50,
							carPlayActivity.coin.getY() - 290);
				}

				if (j == 11) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() + 110,
							carPlayActivity.coin.getY() - 230);
				}

				if (j == 12) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() + 50,
							carPlayActivity.coin.getY() - 290);
				}

				if (j == 13) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 20,
							carPlayActivity.coin.getY() - 410);
				}

				if (j == 14) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() + 20,
							carPlayActivity.coin.getY() - 410);
				}

				if (j == 15) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 50,
							carPlayActivity.coin.getY() - 470);
				}

				if (j == 16) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() + 50,
							carPlayActivity.coin.getY() - 470);
				}

				if (j == 17) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 20,
							carPlayActivity.coin.getY() - 530);
				}

				if (j == 18) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() + 20,
							carPlayActivity.coin.getY() - 530);
				}

				if (j == 19) {
					// coin1 has to exist before indices 20 to 37 read its position, which is why
					// it is created at index 19.
					carPlayActivity.coin1 = new AnimatedSprite(carPlayActivity.coin.getX(), carPlayActivity.coin.getY() - 590,
							carPlayActivity.coinRegion);
				}

				if (j == 20) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin1.getX() + 50,
							carPlayActivity.coin1.getY() - 50);
				}

				if (j == 21) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin1.getX() + 110,
							carPlayActivity.coin1.getY() - 110);
				}

				if (j == 22) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin1.getX() + 170,
							carPlayActivity.coin1.getY() - 170);
				}

				if (j == 23) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin1.getX(),
							carPlayActivity.coin1.getY() - 350);
				}

				if (j == 24) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin1.getX() - 50,
							carPlayActivity.coin1.getY() - 50);
				}

				if (j == 25) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin1.getX() - 110,
							carPlayActivity.coin1.getY() - 110);
				}

				if (j == 26) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin1.getX() - 170,
							carPlayActivity.coin1.getY() - 170);
				}

				if (j == 27) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin1.getX() - 110,
							carPlayActivity.coin1.getY() - 230);
				}

				if (j == 28) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin1.getX() - 50,
							carPlayActivity.coin1.getY() - 290);
				}

				if (j == 29) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin1.getX() + 110,
							carPlayActivity.coin1.getY() - 230);
				}

				if (j == 30) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin1.getX() + 50,
							carPlayActivity.coin1.getY() - 290);
				}

				if (j == 31) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin1.getX() - 20,
							carPlayActivity.coin1.getY() - 410);
				}

				if (j == 32) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin1.getX() + 20,
							carPlayActivity.coin1.getY() - 410);
				}

				if (j == 33) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin1.getX() - 50,
							carPlayActivity.coin1.getY() - 470);
				}

				if (j == 34) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin1.getX() + 50,
							carPlayActivity.coin1.getY() - 470);
				}

				if (j == 35) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin1.getX() - 20,
							carPlayActivity.coin1.getY() - 530);
				}

				if (j == 36) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin1.getX() + 20,
							carPlayActivity.coin1.getY() - 530);
				}

				if (j == 37) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin1.getX(),
							carPlayActivity.coin1.getY() - 590);
				}



				// 100 ms per animation frame. speed() runs before each coin is added, so every
				// coin except the last gets a velocity here, and setTrafficSpeed sets all of them
				// on the next frame.
				carPlayActivity.coin.animate(100);

				speed();

				scene.getBottomLayer().addEntity(carPlayActivity.coin);
				coinList.add(carPlayActivity.coin);
				// coin1, made at index 19, anchors the second figure and is one of its coins.
				if (j == 19) {
					scene.getBottomLayer().addEntity(carPlayActivity.coin1);
					coinList.add(carPlayActivity.coin1);
				}

			}
		}

		else if (pattern == 2) {

			// Pattern 2 places 22 coins in a zig-zag that climbs 30 px per index while x swings
			// 240, 140, 240, 140, 240. For example, index 6 is at (140, -230) and index 21 at
			// (240, -680).
			for (int j = 0; j <= 21; j++) {

				carPlayActivity.coin = new AnimatedSprite(240, -80,
						carPlayActivity.coinRegion);

				if (j == 2) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 20,
							carPlayActivity.coin.getY() - 30);
				}

				if (j == 3) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 40,
							carPlayActivity.coin.getY() - 60);
				}

				if (j == 4) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 60,
							carPlayActivity.coin.getY() - 90);
				}

				if (j == 5) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 80,
							carPlayActivity.coin.getY() - 120);
				}

				if (j == 6) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 100,
							carPlayActivity.coin.getY() - 150);
				}

				if (j == 7) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 80,
							carPlayActivity.coin.getY() - 180);
				}

				if (j == 8) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 60,
							carPlayActivity.coin.getY() - 210);
				}

				if (j == 9) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 40,
							carPlayActivity.coin.getY() - 240);
				}

				if (j == 10) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 20,
							carPlayActivity.coin.getY() - 270);
				}

				if (j == 11) {
					carPlayActivity.coin.setPosition(carPlayActivity.coin.getX(),
							carPlayActivity.coin.getY() - 300);
				}

				if (j == 12) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 20,
							carPlayActivity.coin.getY() - 330);
				}

				if (j == 13) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 40,
							carPlayActivity.coin.getY() - 360);
				}

				if (j == 14) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 60,
							carPlayActivity.coin.getY() - 390);
				}

				if (j == 15) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 80,
							carPlayActivity.coin.getY() - 420);
				}

				if (j == 16) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 100,
							carPlayActivity.coin.getY() - 450);
				}

				if (j == 17) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 80,
							carPlayActivity.coin.getY() - 480);
				}

				if (j == 18) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 60,
							carPlayActivity.coin.getY() - 510);
				}

				if (j == 19) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 40,
							carPlayActivity.coin.getY() - 540);
				}

				if (j == 20) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 20,
							carPlayActivity.coin.getY() - 570);
				}

				if (j == 21) {
					carPlayActivity.coin.setPosition(carPlayActivity.coin.getX(),
							carPlayActivity.coin.getY() - 600);
				}



				carPlayActivity.coin.animate(100);

				speed();


				scene.getBottomLayer().addEntity(carPlayActivity.coin);
				coinList.add(carPlayActivity.coin);

			}
		}

		else if (pattern == 3) {

			// Pattern 3 places 21 coins. Indices 2 to 5 climb straight up to (240, -210). Indices
			// 6 to 10 run from (140, -80) and 11 to 15 from (340, -80), both ending on (240,
			// -210). Indices 16 to 20 extend below the start, down to (240, 80).
			for (int j = 0; j <= 20; j++) {

				carPlayActivity.coin = new AnimatedSprite(240, -80,
						carPlayActivity.coinRegion);

				if (j == 2) {
					carPlayActivity.coin.setPosition(carPlayActivity.coin.getX(),
							carPlayActivity.coin.getY() - 40);
				}

				if (j == 3) {
					carPlayActivity.coin.setPosition(carPlayActivity.coin.getX(),
							carPlayActivity.coin.getY() - 70);
				}

				if (j == 4) {
					carPlayActivity.coin.setPosition(carPlayActivity.coin.getX(),
							carPlayActivity.coin.getY() - 100);
				}

				if (j == 5) {
					carPlayActivity.coin.setPosition(carPlayActivity.coin.getX(),
							carPlayActivity.coin.getY() - 130);
				}

				if (j == 6) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 100,
							carPlayActivity.coin.getY());
				}

				if (j == 7) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 80,
							carPlayActivity.coin.getY() - 40);
				}

				if (j == 8) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 60,
							carPlayActivity.coin.getY() - 70);
				}

				if (j == 9) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 40,
							carPlayActivity.coin.getY() - 100);
				}

				if (j == 10) {
					carPlayActivity.coin.setPosition(carPlayActivity.coin.getX(),
							carPlayActivity.coin.getY() - 130);
				}

				if (j == 11) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() + 100,
							carPlayActivity.coin.getY());
				}

				if (j == 12) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() + 80,
							carPlayActivity.coin.getY() - 40);
				}

				if (j == 13) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() + 60,
							carPlayActivity.coin.getY() - 70);
				}

				if (j == 14) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() + 40,
							carPlayActivity.coin.getY() - 100);
				}

				if (j == 15) {
					carPlayActivity.coin.setPosition(carPlayActivity.coin.getX(),
							carPlayActivity.coin.getY() - 130);
				}

				if (j == 16) {
					carPlayActivity.coin.setPosition(carPlayActivity.coin.getX(),
							carPlayActivity.coin.getY() + 40);
				}

				if (j == 17) {
					carPlayActivity.coin.setPosition(carPlayActivity.coin.getX(),
							carPlayActivity.coin.getY() + 70);
				}

				if (j == 18) {
					carPlayActivity.coin.setPosition(carPlayActivity.coin.getX(),
							carPlayActivity.coin.getY() + 100);
				}

				if (j == 19) {
					carPlayActivity.coin.setPosition(carPlayActivity.coin.getX(),
							carPlayActivity.coin.getY() + 130);
				}

				if (j == 20) {
					carPlayActivity.coin.setPosition(carPlayActivity.coin.getX(),
							carPlayActivity.coin.getY() + 160);
				}

				carPlayActivity.coin.animate(100);

				speed();


				scene.getBottomLayer().addEntity(carPlayActivity.coin);
				coinList.add(carPlayActivity.coin);

			}
		}

		else if (pattern == 4) {

			// Pattern 4 places 22 coins in columns at x 160 and 320 running from y -200 to 40,
			// joined by rows at y -110 and -50 that cross the start column. For example, index 10
			// is at (160, -200) and index 17 at (320, 40).
			for (int j = 0; j <= 21; j++) {

				carPlayActivity.coin = new AnimatedSprite(240, -80,
						carPlayActivity.coinRegion);

				if (j == 2) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() + 40,
							carPlayActivity.coin.getY() - 30);
				}

				if (j == 3) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() + 80,
							carPlayActivity.coin.getY() - 30);
				}

				if (j == 4) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 40,
							carPlayActivity.coin.getY() - 30);
				}

				if (j == 5) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 80,
							carPlayActivity.coin.getY() - 30);
				}

				if (j == 6) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 80,
							carPlayActivity.coin.getY() - 60);
				}

				if (j == 7) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 80,
							carPlayActivity.coin.getY() - 90);
				}

				if (j == 8) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() + 80,
							carPlayActivity.coin.getY() - 60);
				}

				if (j == 9) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() + 80,
							carPlayActivity.coin.getY() - 90);
				}

				if (j == 10) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 80,
							carPlayActivity.coin.getY() - 120);
				}

				if (j == 11) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() + 80,
							carPlayActivity.coin.getY() - 120);
				}

				if (j == 12) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 80,
							carPlayActivity.coin.getY() + 60);
				}

				if (j == 13) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 80,
							carPlayActivity.coin.getY() + 90);
				}

				if (j == 14) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() + 80,
							carPlayActivity.coin.getY() + 60);
				}

				if (j == 15) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() + 80,
							carPlayActivity.coin.getY() + 90);
				}

				if (j == 16) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 80,
							carPlayActivity.coin.getY() + 120);
				}

				if (j == 17) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() + 80,
							carPlayActivity.coin.getY() + 120);
				}

				if (j == 18) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() + 40,
							carPlayActivity.coin.getY() + 30);
				}

				if (j == 19) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() + 80,
							carPlayActivity.coin.getY() + 30);
				}

				if (j == 20) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 40,
							carPlayActivity.coin.getY() + 30);
				}

				if (j == 21) {
					carPlayActivity.coin.setPosition(
							carPlayActivity.coin.getX() - 80,
							carPlayActivity.coin.getY() + 30);
				}

				carPlayActivity.coin.animate(100);
				speed();


				scene.getBottomLayer().addEntity(carPlayActivity.coin);
				coinList.add(carPlayActivity.coin);

			}
		}

	}

	// ===========================================================

	protected void speed() {

		// Sets every tracked sprite's downward speed from count in three bands: above 1000 it is
		// count - 1000, from 800 to 1000 it is count - 100, and below 800 it is count itself. So
		// 1200 gives 200, 900 gives 800 and 700 gives 700, until the next frame's setTrafficSpeed
		// overrides it.
		for (int i = 0; i < enemyCar.size(); i++) {

			if (carPlayActivity.count > 1000) {
				enemyCar.get(i).setVelocity(0, carPlayActivity.count - 1000);

			}else if(carPlayActivity.count >= 800){
				
				enemyCar.get(i).setVelocity(0, carPlayActivity.count - 100);
				
			}else{

				enemyCar.get(i).setVelocity(0, carPlayActivity.count);
			}
		}

		for (int i = 0; i < fuelList.size(); i++) {

			if (carPlayActivity.count > 1000) {
				fuelList.get(i).setVelocity(0, carPlayActivity.count - 1000);
			}else if(carPlayActivity.count >= 800){
				
				fuelList.get(i).setVelocity(0, carPlayActivity.count - 100);
				
			} else {
				fuelList.get(i).setVelocity(0, carPlayActivity.count);
			}
		}
		for (int i = 0; i < coinList.size(); i++) {

			if (carPlayActivity.count > 1000) {
				coinList.get(i).setVelocity(0, carPlayActivity.count - 1000);
			}else if(carPlayActivity.count >= 800){
				
				coinList.get(i).setVelocity(0, carPlayActivity.count - 100);
				
			} else {
				coinList.get(i).setVelocity(0, carPlayActivity.count);
			}
		}
		for (int i = 0; i < magnetList.size(); i++) {

			if (carPlayActivity.count > 1000) {
				magnetList.get(i).setVelocity(0, carPlayActivity.count - 1000);
			}else if(carPlayActivity.count >= 800){
				
				magnetList.get(i).setVelocity(0, carPlayActivity.count - 100);
				
			} else {
				magnetList.get(i).setVelocity(0, carPlayActivity.count);
			}
		}

	}

	/**
	 * Runs near the start of every active frame and sets every tracked sprite to countCAR, half of
	 * last frame's count. At count 1500 that is 750 px/s while the road moves at 1500, so traffic
	 * and pickups slide down more slowly than the road.
	 */
	protected void setTrafficSpeed() {

		for (int i = 0; i < enemyCar.size(); i++) {

			enemyCar.get(i).setVelocity(0, carPlayActivity.countCAR);
		}

		for (int i = 0; i < fuelList.size(); i++) {

			fuelList.get(i).setVelocity(0, carPlayActivity.countCAR);
		}
		for (int i = 0; i < coinList.size(); i++) {

			coinList.get(i).setVelocity(0, carPlayActivity.countCAR);
		}
		for (int i = 0; i < magnetList.size(); i++) {

			magnetList.get(i).setVelocity(0, carPlayActivity.countCAR);
		}

	}
	//==========================Runner Button========================================
	
	private void setTouchListener() {
		// Only down and up change state; moves are ignored, and returning true marks every touch
		// as handled.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {

				if (sceneTouch) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						
						
							event = true;
							carPlayActivity.skid.setVisible(true);
							carPlayActivity.skid1.setVisible(true);
							// After an end screen, raceHalted keeps a new press from restarting
							// the engine music.
							if (!raceHalted) {
								carPlayActivity.myMusic.play();

							}
						

					} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						
							event = false;
							carPlayActivity.skid.setVisible(false);
							carPlayActivity.skid1.setVisible(false);
							carPlayActivity.myMusic.pause();
							if (!raceHalted) {

							}
						

					}
				}
				return true;
			}
		});

	}
	
	//================================================================================

	protected void spriteCollision() {

		for (int i = 0; i < fuelList.size(); i++) {
			if ((fuelList.get(i)).collidesWith(carPlayActivity.car)) {

				// A can touching the car refills the gauge: all three bars show again, FuelRed
				// hides and consume goes back to 0.
				carPlayActivity.sound.play();
				carPlayActivity.FuelRed.setVisible(false);

				// fuel cycles 1 -> 2 -> 3 -> 1 per pickup, and every pickup resets consume to 0,
				// so every bar shows again.
				if (fuel < 3) {
					fuel++;

					System.out.println("==fuel collected==" + fuel);
				} else if (fuel >= 3) {
					fuel = 1;
				}

				if (fuel == 1) {
					consume = 0;
					carPlayActivity.Fuel3.setVisible(true);
				} else if (fuel == 2) {
					consume = 0;
					carPlayActivity.Fuel2.setVisible(true);
				} else if (fuel == 3) {
					consume = 0;
					carPlayActivity.Fuel1.setVisible(true);
				}
				carPlayActivity.Fuel1.setVisible(true);
				carPlayActivity.Fuel2.setVisible(true);
				carPlayActivity.Fuel3.setVisible(true);

				// The can stays in fuelList, so it is moved far left as well as detached, which
				// keeps later frames from counting it again.
				fuelList.get(i).setPosition(-1000, 100);
				scene.getTopLayer().removeEntity(fuelList.get(i));

			}

		}

		// The carCollide guard means at most one hit counts per frame, and none during the
		// 100-frame cooldown the first hit starts below.
		for (int i = 0; i < enemyCar.size(); i++) {
			if (!carCollide) {
				final int j = i;
				float carx = carPlayActivity.car.getX();

				if (enemyCar.get(i).collidesWith(carPlayActivity.car)) {

					life++;
					// life is raised only here; the frame handler turns its value into hidden
					// icons and, at 3, the game over.
					carPlayActivity.sound2.play();

					// The scene's timers run these steps on the update thread 100 and 200 ms
					// after the hit, so no thread waits. The index j is read back from enemyCar,
					// so the list must not shrink before the steps run.
					scene.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							scene.unregisterUpdateHandler(pTimerHandler);
							// 100 ms after the hit, the enemy car is pushed down with an
							// acceleration of 50 and set spinning, and the player's skid marks and
							// engine music stop.
							enemyCar.get(j).accelerate(0,50);
							enemyCar.get(j).setAngularVelocity(100);
							carPlayActivity.skid.setVisible(false);
							carPlayActivity.skid1.setVisible(false);
							carPlayActivity.myMusic.pause();
						}
					}));
					scene.registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() {
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							scene.unregisterUpdateHandler(pTimerHandler);
							enemyCar.get(j).accelerate(0,0);
							enemyCar.get(j).setAngularVelocity(0);
							// The second timer stops the hit car's spin and starts the player's
							// blink.
							visibleUnvisiblePlayer("");
						}
					}));

					// Starts the cooldown that the frame handler counts down.
					carReset = 0;
					carCollide = true;
					carPlayActivity.vibe.vibrate(200);
					// The extra 100 applies to this frame only: the road velocity set later in the
					// frame uses it, and from the next frame the cooldown holds count at 700.
					carPlayActivity.count = (carPlayActivity.count + 100);

					// The hit car is moved away and detached only if it is already right of x 400,
					// at or left of x 0, or below y 800; otherwise it stays in play.
					if (enemyCar.get(i).getX() > 400) {
						enemyCar.get(i).setPosition(-2000, -3000);
						scene.getBottomLayer().removeEntity(enemyCar.get(i));

					} else if (enemyCar.get(i).getX() <= 0) {
						enemyCar.get(i).setPosition(-2000, -3000);
						scene.getBottomLayer().removeEntity(enemyCar.get(i));
					}
					if (enemyCar.get(i).getY() > 800) {

						enemyCar.get(i).setPosition(-2000, -3000);
						scene.getBottomLayer().removeEntity(enemyCar.get(i));
					}
				}
			}

		}

		// Each coin touching the car adds 5 and is moved off to x -2000, where it no longer
		// overlaps the car, before being detached.
		for (int i = 0; i < coinList.size(); i++) {
			if ((coinList.get(i)).collidesWith(carPlayActivity.car)) {

				carPlayActivity.sound1.play();
				coin = coin + 5;
				coinList.get(i).setPosition(-2000, 100);
				scene.getBottomLayer().removeEntity(coinList.get(i));
			}

		}

		for (int i = 0; i < magnetList.size(); i++) {
			if ((magnetList.get(i)).collidesWith(carPlayActivity.car)) {
				// A magnet touching the car is moved away and detached from the top layer.
				magnetList.get(i).setPosition(-2000, 100);
				scene.getTopLayer().removeEntity(magnetList.get(i));
				for (int frame = 0; frame <= 60; frame++) {

					magnet = true;

				}
				magnet = false;

			}

		}

		// For any car below CAMERA_HEIGHT - 100, every car overlapping it is moved to (-200, -500)
		// and detached. Since j also takes the value i, the car itself is among them.
		for (int i = 0; i < enemyCar.size(); i++) {

			if (enemyCar.get(i).getY() > carPlayActivity.CAMERA_HEIGHT - 100) {
				for (int j = 0; j < enemyCar.size(); j++) {

					if (enemyCar.get(i).collidesWith(enemyCar.get(j))) {

						enemyCar.get(j).setPosition(-200, -500);
						scene.getTopLayer().removeEntity(enemyCar.get(j));

					}

				}
			}

		}

		// Fuel cans overlapping traffic are hidden but stay in fuelList.
		for (int i = 0; i < enemyCar.size(); i++) {

			for (int j = 0; j < fuelList.size(); j++) {

				if (enemyCar.get(i).collidesWith(fuelList.get(j))) {
					fuelList.get(j).setVisible(false);

				}
			}

		}

		// Sprites below y 800 are detached from the bottom layer but stay in their lists, so they
		// keep getting velocities.
		for (int i = 0; i < enemyCar.size(); i++) {

			if (enemyCar.get(i).getY() > 800) {

				scene.getBottomLayer().removeEntity(enemyCar.get(i));
			}
		}
		for (int i = 0; i < fuelList.size(); i++) {

			if (fuelList.get(i).getY() > 800) {

				scene.getBottomLayer().removeEntity(fuelList.get(i));
			}
		}
		for (int i = 0; i < coinList.size(); i++) {

			if (coinList.get(i).getY() > 800) {

				scene.getBottomLayer().removeEntity(coinList.get(i));
			}
		}

	}

	/**
	 * Blinks the player car for about a second on a separate thread: ten 100 ms sleeps alternate
	 * its alpha between 0 and 1.
	 */
	void visibleUnvisiblePlayer(final String state) {
		inblinkingStage = true;
		Thread t1 = new Thread() {
			@Override
			public void run() {

				for (int i = 0; i < 10; i++) {

					if (i % 2 == 0) {

						/* delay() for 100 milli-second */
						try {
							sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// Even steps hide the car and odd steps show it, so after the last step
						// (9) it ends fully visible.
						carPlayActivity.car.setAlpha(0);
					} else {
						/* sleep() for 100 milli-second */
						try {
							sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						carPlayActivity.car.setAlpha(1);
					}

				}
				// Cleared only after all ten steps, so it stays true for the whole blink.
				inblinkingStage = false;
			}
		};
		t1.start();

	}

	/**
	 * The Home key stops the level screen's media and pauses the three game tracks; every key,
	 * Home or not, is reported as handled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			
			LevelScreen.media.stop();
			carPlayActivity.myMusic.pause();
			carPlayActivity.myMusic1.pause();
			carPlayActivity.soundBreak.pause();
		}
		return true;
	}

}
