/*
 * Runs one race level on a shared AndEngine scene. load puts the road, player car and HUD sprites
 * on the scene and registers a frame handler. While the race runs, that handler turns touch into
 * road speed (carPlayActivity.count, clamped to 700..1500), scrolls the road, moves traffic and
 * pickups, and updates speed, score, fuel, distance and time. Enemy cars, fuel cans and coin
 * patterns are spawned on frame counts, and spriteCollision tests them against the player car each
 * frame. Empty fuel, a third hit, or the clock running out with distance left lead to GameOver;
 * covering the distance leads to Levelcompleted, and both stop scene updates and lay a two-layer
 * child scene with buttons over the race.
 */
package com.example.demo1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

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
public class CarGameScene 
{
	/**
	 * Static, so all instances share one race scene. Nothing in this class assigns it, so it must
	 * already hold a Scene when load runs, or the first call on it there throws a
	 * NullPointerException.
	 */
	static Scene scene,scene3;
	/**
	 * Static coin total, kept across instances and levels within the process. Each coin picked up
	 * adds 5, and the HUD shows the total every frame.
	 */
	static int coin = 0;
	CarPlayActivity carPlayActivity;
	boolean inblinkingStage=false;
	/**
	 * count is this scene's frame counter, raised once per frame in the handler. The spawn and
	 * fuel timers test it with modulo: enemies every 50 or 200 frames, fuel cost every 100, fuel
	 * cans every 500, coin patterns every 900. score grows in speedmeter, faster at higher road
	 * speed.
	 */
	int count=0,score=0;
	boolean threadCount=false;
	/**
	 * reason picks the game-over picture (1 hits, 2 fuel, 3 time). consume is fuel used: it rises
	 * by 3 every 100 frames and a fuel pickup resets it to 0. speed is only the km/h figure shown,
	 * and life counts hits, with 3 ending the race.
	 */
	int reason = 0,consume = 0,speed=20,life = 0;
	public int i = 0,fuel=1;
	/**
	 * frameTick is shared by speedmeter and countDown, which both add to it and reset it. time is
	 * the clock in seconds, starting at 60, and secondTick counts frames toward the next second.
	 */
	int posX = 160,frameTick=0,time=60,secondTick=0;
	/**
	 * Kilometres still to cover. countDown takes 0.1 off per tick, so 8 km takes 80 ticks.
	 */
	float distance=8;
	/**
	 * Each is redrawn every frame as 1..4 and used as an index into enemyPos, carPosX and
	 * enemyStartY.
	 */
	int laneA,laneB,laneC,carLane;
	Random random = new Random();
	boolean event = false,magnet = false;
	float[] enemyStartY = {-400,-400,-400,-400,-400,-400,-400};
	/**
	 * x positions for fuel cans, indexed by carLane (1..4), so only indexes 1 to 4 are read.
	 */
	float[] carPosX = {80,130,180,200,250,300,350};
	/**
	 * x positions for enemy cars, indexed by laneA or laneB (1..4), which gives 45, 145, 255 or
	 * 355; index 0 is never read.
	 */
	float[] enemyPos = {0,45,145,255,355};
	/**
	 * The four lists hold every object spawned in this level. In this class they are only added
	 * to, and emptied by load. Picked-up or passed objects are moved off screen or taken off a
	 * layer but stay listed, so every per-frame loop keeps visiting them.
	 */
	ArrayList<Sprite> fuelList = new ArrayList<Sprite>();
	ArrayList<AnimatedSprite> coinList = new ArrayList<AnimatedSprite>();
	ArrayList<Sprite> magnetList = new ArrayList<Sprite>();
	ArrayList<AnimatedSprite> enemyCar = new ArrayList<AnimatedSprite>();
	/**
	 * Set when the race ends. After that a touch down no longer starts the engine music.
	 */
	boolean raceHalted = false;
	/**
	 * After a hit, carCollide is true and carReset counts frames. For 100 frames further hits are
	 * ignored and road speed is held at 700.
	 */
	int carReset = 0;
	boolean carAnim = false;
	boolean carCollide = false;
	/**
	 * Must be called after scene is set and after the activity has built every sprite, text and
	 * sound used below, since they are added to the scene here without checks. Calling it again
	 * empties the four lists and registers another frame handler on the same scene.
	 */
	public void load(final CarPlayActivity carplay) {
		// Emptying and then replacing the lists drops objects from any earlier load, so the speed
		// and collision loops only see this level's objects.
		fuelList.clear();
		coinList.clear();
		magnetList.clear();
		enemyCar.clear();
		
		fuelList = new ArrayList<Sprite>();
		coinList = new ArrayList<AnimatedSprite>();
		magnetList = new ArrayList<Sprite>();
		enemyCar = new ArrayList<AnimatedSprite>();
		carPlayActivity = carplay ;
		// With binding on, the move and up events of a touch that began on a registered area keep
		// going to that area, here the pause button.
		scene.setTouchAreaBindingEnabled(true);
		// Runs once per engine frame until GameOver or Levelcompleted calls setIgnoreUpdate(true).
		scene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {

			}
			
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// pauseTouch becomes false only in GameOver. After that a frame only drops the
				// pause button's touch area.
				if(pauseTouch){
					
					// Order matters here. speedmeter runs before countDown and both share
					// frameTick. setTrafficSpeed sets every object's velocity before the spawns
					// further down, so a velocity given by speed() at spawn time lasts only until
					// the next frame.
					magnet();
					speedmeter();
					countDown();
					setTrafficSpeed();
					// Installs a fresh scene touch listener each frame, replacing the previous
					// one.
					setTouchListener();
					bullet();
					// secondTick counts frames; countDown takes one second off the clock once it
					// passes 50.
					secondTick++;
					
//********************************************Road speed	
					if(event){
						// Holding a touch adds 20 per frame, and no touch takes off 10. From 700,
						// ten held frames reach 900, and after release those 200 decay over 20
						// frames.
						carPlayActivity.count=carPlayActivity.count+20;
					}
					else{
						carPlayActivity.count=carPlayActivity.count-10;
					}
					// countCAR is taken before the clamp, so it ranges 345..760. At 1500 with a
					// touch held, count goes to 1520, countCAR becomes 760, and then count is
					// clamped back to 1500.
					carPlayActivity.countCAR=(carPlayActivity.count/2);
					if(carPlayActivity.count>=1500){
						carPlayActivity.count=1500;	
					}
					else if(carPlayActivity.count<=700){
						carPlayActivity.count=700;
					}
					
//*******************************Road Images
					roadY = carPlayActivity.road.getY();
					road1Y = carPlayActivity.road1.getY();
					
					// The two road images leapfrog: whichever has scrolled past y 930 is put 2047
					// above the other, and its background image goes with it. Only one of them can
					// be moved per frame.
					if(roadY > 930){
						carPlayActivity.road.setPosition(-240, carPlayActivity.road1.getY()-2047);
						carPlayActivity.backgrd.setPosition(0, carPlayActivity.road1.getY()-2047);
					}
					else if(road1Y > 930) {
						carPlayActivity.road1.setPosition(-240, carPlayActivity.road.getY()-2047);
						carPlayActivity.backgrd1.setPosition(0, carPlayActivity.road.getY()-2047);
					}
//***************************end here
					
//*****************************Fog here
					if(LevelScreen.levelCount==3 || LevelScreen.levelCount==4){
						// Fog and the slow-down banner run only on levels 3 and 4. count is still
						// 0 on the first frame, so a banner is made at once and then every 800
						// frames. Only the newest banner has its falling speed updated.
						if(count%800==0){
							carPlayActivity.slowText = new ChangeableText(90, -200, carPlayActivity.mFont2, " Drive Slowly   ", 200);
							scene.getBottomLayer().addEntity(carPlayActivity.slowText);
						}
						carPlayActivity.slowText.setVelocity(0, carPlayActivity.count);
						
						// The two fog strips drift left at 30 per second. When one reaches x -970
						// or less, it is placed right after the other at y -50.
						fogX = carPlayActivity.fog.getX();
						fog1X = carPlayActivity.fog1.getX();
						
						if(fogX<=-970){
							carPlayActivity.fog.setPosition(carPlayActivity.fog1.getX()+carPlayActivity.fog.getWidth(), -50);
						}
						else if(fog1X<=-970){
							carPlayActivity.fog1.setPosition(carPlayActivity.fog.getX()+carPlayActivity.fog.getWidth(), -50);
						}
						
						carPlayActivity.fog.setVelocity(-30.0f, 0.0f);
						carPlayActivity.fog1.setVelocity(-30.0f, 0.0f);	
					}
//***********************************Fog End
					
					if(carCollide){
						carReset++;
						carPlayActivity.count = 700;
						if(carReset>=100){
							carCollide = false;
						}
					}
					carPlayActivity.car.setCullingEnabled(true);
					/*
					 * Car steering, layout depends on display height
					 */
					if(carPlayActivity.disheight>1000){
						updateSpritePositionTall();
					}
					else {
						updateSpritePositionCompact();
					}
					
//************************spriteCollision start here
					spriteCollision();
					
					/*Random Numbers
					 */
					laneA = random.nextInt(4 - 1+1)+1;
					// nextInt(4 - 1 + 1) + 1 is nextInt(4) + 1, so each lane value is 1..4.
					// enemyType uses 6 the same way and gets 1..6.
					carLane = random.nextInt(4 - 1+1)+1;
					laneB = random.nextInt(4 - 1+1)+1;
					enemyType = random.nextInt(6 - 1+1)+1;
					
//*************************************Count
					count++;
					// count is raised just before this, after the fog check and before the spawn
					// checks, so the first spawn tests see count 1. The HUD texts are then
					// rewritten from the current values.
					carPlayActivity.speedValue.setText(speed+"KMPH");
			    	carPlayActivity.score.setText(score+"");
			    	carPlayActivity.coinTotal.setText(" "+coin);
			    	carPlayActivity.secondV.setText(time+"SEC");
			    	// The pattern keeps at most two decimals, so a float such as 7.9000001 shows
			    	// as "7.9KM".
			    	carPlayActivity.kmV.setText(new DecimalFormat("##.##").format(distance).concat("KM"));
//********************************Road Velocity
			    	carPlayActivity.road.setVelocity(0, carPlayActivity.count);
		            // The road and both background images scroll down at count units per second,
		            // while traffic and pickups move at countCAR.
		            carPlayActivity.road1.setVelocity(0, carPlayActivity.count);
		            carPlayActivity.backgrd.setVelocity(0, carPlayActivity.count);
		            carPlayActivity.backgrd1.setVelocity(0, carPlayActivity.count);
					
		            
		            // consume rises by 3 every 100 frames. Without pickups it reaches 12 at frame
		            // 400, 21 at 700, 33 at 1100 and 42 at 1400, which is where the checks below
		            // hide bars and end the race.
		            if(count%100==0){
		            	consume+=3;
		            }
					
					
//******************************************Fuel Spawn
		            if (count%500==0) {
		            	// A fuel can is placed at carPosX[carLane] every 500 frames. enemyCar
		            	// holds sprites rather than lists, so lastIndexOf(enemyCar) returns -1 and
		            	// the can starts at y -51.
		            	carPlayActivity.FuelFull = new Sprite(carPosX[carLane], enemyCar.lastIndexOf(enemyCar)-50, carPlayActivity.fuelRegion4);
						// speed() runs before the add, so the new can gets its velocity from
						// setTrafficSpeed on the next frame.
						speed();
						scene.getTopLayer().addEntity(carPlayActivity.FuelFull);
						fuelList.add(carPlayActivity.FuelFull);
					}
		            
//******************************************************Coin Spawn
		            if(count%900==0){
		            	coinPlacement();
		            }
//*************************************************Car Spawn					
					
					if (carPlayActivity.count>1000) {
						// Above road speed 1000 an enemy comes every 50 frames, otherwise every
						// 200. Since the slower branch is an else-if, a frame never spawns from
						// both.
						if (count%50==0) {
							if (enemyType==1) {
								// All enemies start at y = -500 because enemyStartY holds -400 at
								// every index. Odd types take x from laneB and even types from
								// laneA.
								carPlayActivity.car1 = new AnimatedSprite(enemyPos[laneB], enemyStartY[laneA]-100, carplay.carTextReg1);
								speed();
								scene.getBottomLayer().addEntity(carPlayActivity.car1);
								enemyCar.add(carPlayActivity.car1);
							}
							// Each type reuses one activity field, so that field only points at
							// the newest car of its type; enemyCar keeps the older ones.
							if (enemyType==2) {
								carPlayActivity.car3 = new AnimatedSprite(enemyPos[laneA], enemyStartY[laneA]-100, carplay.carTextReg2);
								speed();
								scene.getBottomLayer().addEntity(carPlayActivity.car3);
								enemyCar.add(carPlayActivity.car3);
							}
							if (enemyType==3) {
								carPlayActivity.car4 = new AnimatedSprite(enemyPos[laneB], enemyStartY[laneA]-100, carplay.carTextReg3);
								speed();
								scene.getBottomLayer().addEntity(carPlayActivity.car4);
								enemyCar.add(carPlayActivity.car4);
							}
							if (enemyType==4) {
								carPlayActivity.car5 = new AnimatedSprite(enemyPos[laneA], enemyStartY[laneA]-100, carplay.carTextReg4);
								speed();
								scene.getBottomLayer().addEntity(carPlayActivity.car5);
								enemyCar.add(carPlayActivity.car5);
							}
							if (enemyType==5) {
								carPlayActivity.car6 = new AnimatedSprite(enemyPos[laneB], enemyStartY[laneA]-100, carplay.carTextReg5);
								speed();
								scene.getBottomLayer().addEntity(carPlayActivity.car6);
								enemyCar.add(carPlayActivity.car6);
							}
							if (enemyType==6) {
								carPlayActivity.car8 = new AnimatedSprite(enemyPos[laneA], enemyStartY[laneA]-100, carplay.carTextReg6);
								speed();
								scene.getBottomLayer().addEntity(carPlayActivity.car8);
								enemyCar.add(carPlayActivity.car8);
							}
						}
					}
					else if (count%200==0) {
						// Same six types as above, at the slower interval.
						if (enemyType==1) {
							carPlayActivity.car1 = new AnimatedSprite(enemyPos[laneB], enemyStartY[laneA]-100, carplay.carTextReg1);
							speed();
							scene.getBottomLayer().addEntity(carPlayActivity.car1);
							enemyCar.add(carPlayActivity.car1);
						}
						if (enemyType==2) {
							carPlayActivity.car3 = new AnimatedSprite(enemyPos[laneA], enemyStartY[laneA]-100, carplay.carTextReg2);
							speed();
							scene.getBottomLayer().addEntity(carPlayActivity.car3);
							enemyCar.add(carPlayActivity.car3);
						}
						if (enemyType==3) {
							carPlayActivity.car4 = new AnimatedSprite(enemyPos[laneB], enemyStartY[laneA]-100, carplay.carTextReg3);
							speed();
							scene.getBottomLayer().addEntity(carPlayActivity.car4);
							enemyCar.add(carPlayActivity.car4);
						}
						if (enemyType==4) {
							carPlayActivity.car5 = new AnimatedSprite(enemyPos[laneA], enemyStartY[laneA]-100, carplay.carTextReg4);
							speed();
							scene.getBottomLayer().addEntity(carPlayActivity.car5);
							enemyCar.add(carPlayActivity.car5);
						}
						if (enemyType==5) {
							carPlayActivity.car6 = new AnimatedSprite(enemyPos[laneB], enemyStartY[laneA]-100, carplay.carTextReg5);
							speed();
							scene.getBottomLayer().addEntity(carPlayActivity.car6);
							enemyCar.add(carPlayActivity.car6);
						}
						if (enemyType==6) {
							carPlayActivity.car8 = new AnimatedSprite(enemyPos[laneA], enemyStartY[laneA]-100, carplay.carTextReg6);
							speed();
							scene.getBottomLayer().addEntity(carPlayActivity.car8);
							enemyCar.add(carPlayActivity.car8);
						}
					}
					
					// consume moves in steps of 3, so the value 30 matches none of these ranges
					// and leaves the bars unchanged for that frame. A pickup resets consume to 0
					// and shows all bars again.
					if(consume>10 && consume<20){
						carPlayActivity.Fuel1.setVisible(false);
					}
					if(consume>20 && consume<30){
						carPlayActivity.Fuel2.setVisible(false);
					}
					if(consume>30 && consume<40){
						carPlayActivity.Fuel3.setVisible(false);
						carPlayActivity.FuelRed.setVisible(true);
					}
					// 40 or more ends the race with reason 2. Without pickups that happens at 42,
					// 1400 frames in.
					if (consume >= 40) {
						carPlayActivity.FuelRed.setVisible(false);
						reason=2;
						GameOver();
					}
					if(magnet){
						coinList.get(i).setVelocity(0, carPlayActivity.count-400);
					}
					// Each hit hides one life icon, and life 3 also ends the race with reason 1.
					// GameOver and Levelcompleted set life back to 0.
					if(life<=3){
						if(life==1){
							carPlayActivity.life1.setVisible(false);
						}
						if(life==2){
							carPlayActivity.life2.setVisible(false);
						}
						if(life==3){
							carPlayActivity.life3.setVisible(false);
							reason=1;
							GameOver();
						}
					}
				}else   
				{
					scene.unregisterTouchArea(carPlayActivity.pause);
				}
			}

			private void magnet() {
			}
			
		});
		// Bottom-layer entities are drawn under top-layer ones. So the background images, fuel
		// cans, player car and HUD are drawn over the road, enemies and coins.
		scene.getBottomLayer().addEntity(carPlayActivity.road);
		scene.getBottomLayer().addEntity(carPlayActivity.road1);
		scene.getTopLayer().addEntity(carPlayActivity.backgrd);
		scene.getTopLayer().addEntity(carPlayActivity.backgrd1);
		
		
		// The fog strips are only added on levels 3 and 4, matching the fog updates in the frame
		// handler.
		if(LevelScreen.levelCount==3 || LevelScreen.levelCount==4){
			scene.getTopLayer().addEntity(carPlayActivity.fog);
			scene.getTopLayer().addEntity(carPlayActivity.fog1);
		}
		// slowText is added on every level. On fog levels the handler adds more banners.
		scene.getBottomLayer().addEntity(carPlayActivity.slowText);
		scene.getBottomLayer().addEntity(carPlayActivity.skid);
		scene.getBottomLayer().addEntity(carPlayActivity.skid1);
		
		scene.getTopLayer().addEntity(carPlayActivity.car);
		
//*******************************************Add HUD sprites and text
		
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
		scene.getTopLayer().addEntity(carPlayActivity.life4);
		scene.getTopLayer().addEntity(carPlayActivity.life5);
		scene.getTopLayer().addEntity(carPlayActivity.life6);
		scene.getTopLayer().addEntity(carPlayActivity.life1);
		scene.getTopLayer().addEntity(carPlayActivity.life2);
		scene.getTopLayer().addEntity(carPlayActivity.life3);
		scene.getTopLayer().addEntity(carPlayActivity.score);
		scene.getTopLayer().addEntity(carPlayActivity.speedValue);
	    scene.getTopLayer().addEntity(carPlayActivity.secondV);
	    scene.getTopLayer().addEntity(carPlayActivity.kmV);
	    scene.getTopLayer().addEntity(carPlayActivity.coinTotal);
		
		// The pause button is the only touch area registered on the race scene, and GameOver
		// removes it.
		scene.getTopLayer().addEntity(carPlayActivity.pause);
		scene.registerTouchArea(carPlayActivity.pause);
		scene.getTopLayer().addEntity(carPlayActivity.coin2);

	}
	protected void bullet() {

	}
	/**
	 * Runs each frame before the new road speed is computed, so it sees the count left by the
	 * previous frame.
	 */
	protected void countDown() {
		// When both values are positive none of the end checks fire. time == 0 with distance left
		// ends the race with reason 3; otherwise reaching distance 0 completes the level.
		if(time>0 && distance==0){
			Levelcompleted();
		}
		else if(time==0 && distance>0){
			// Once time reaches 0 with distance left, this fires on the next frame. GameOver then
			// stops updates, even though the snap below still sets distance to 0 in this call.
			reason=3;
			GameOver();
		}
		else if(time==0 && distance==0){
			Levelcompleted();
		}
		// Float steps of 0.1 do not land exactly on 0, so this snap to 0 is what lets the == 0
		// checks above match on the next frame.
		if(distance<=0 || time<=0)
			distance=0;
		
		// The handler clamps count to at least 700, so in practice the first band means count ==
		// 700. Between 701 and 1000, neither distance nor clock moves, but secondTick keeps
		// growing, so the clock drops a second as soon as count is back in a band.
		if(distance>0 && time>0){
			if(carPlayActivity.count>50 && carPlayActivity.count<=700) {
				// At 700, speedmeter also adds 1 to frameTick just before this, so it climbs by 2
				// per frame and the two resets alternate. Distance drops 0.1 and score gains 1,
				// each about once every 51 frames.
				frameTick++;
				if(frameTick>50){
					if (distance>0) {
						distance-=0.1f;
					}
					frameTick=0;
				}
				// secondTick grows once per frame in the handler after this call. So a second
				// passes every 51 frames, with the first one after 52.
				if(secondTick>50){
					if (time>0) {
						time--;	
					}
					if (time<=0) {
						time=0;
					}
					secondTick=0;
				}
			}
			// Above 1000, speedmeter leaves frameTick alone and this adds 2, so distance drops 0.1
			// every 26 frames. The 8 km start takes 80 such steps, about 2080 frames.
			if(carPlayActivity.count>1000){
				frameTick+=2;
				if(frameTick>50){
					if (distance>0) {
						distance-=0.1f;
					}
					frameTick=0;
				}
				if(secondTick>50){
					if (time>0) {
						time--;	
					}
					if (time<=0) {
						time=0;
					}
					secondTick=0;
				}
			}
		}
	}
	/**
	 * Turns road speed into a km/h figure and gauge sprites, and adds score by band. A count of
	 * exactly 700 falls in the first two blocks, so it both feeds the slow score tick and hides
	 * every gauge sprite.
	 */
	protected void speedmeter() {
		if (carPlayActivity.count>50 && carPlayActivity.count<=700) {
			frameTick++;
			if (frameTick>50) {
				score++;
				frameTick=0;
			}
		}
		if (carPlayActivity.count>=700 && carPlayActivity.count<=800) {
			speed=20;
			carPlayActivity.speed1.setVisible(false);
			carPlayActivity.speed2.setVisible(false);
			carPlayActivity.speed3.setVisible(false);
			carPlayActivity.speed4.setVisible(false);
			carPlayActivity.speed5.setVisible(false);
			carPlayActivity.speed6.setVisible(false);
		}
		// From here score rises every frame, by 3 at 801..900 up to 18 above 1300. Each band turns
		// on one more gauge sprite.
		if (carPlayActivity.count>800 && carPlayActivity.count<=900) {
			speed=30;
			score+=3;
			carPlayActivity.speed1.setVisible(true);
			carPlayActivity.speed2.setVisible(false);
			carPlayActivity.speed3.setVisible(false);
			carPlayActivity.speed4.setVisible(false);
			carPlayActivity.speed5.setVisible(false);
			carPlayActivity.speed6.setVisible(false);
		}
		if (carPlayActivity.count>900 && carPlayActivity.count<=1000) {
			speed=40;
			score+=6;
			carPlayActivity.speed1.setVisible(true);
			carPlayActivity.speed2.setVisible(true);
			carPlayActivity.speed3.setVisible(false);
			carPlayActivity.speed4.setVisible(false);
			carPlayActivity.speed5.setVisible(false);
			carPlayActivity.speed6.setVisible(false);
		}
		if (carPlayActivity.count>1000 && carPlayActivity.count<=1100) {
			speed=50;
			score+=9;
			carPlayActivity.speed1.setVisible(true);
			carPlayActivity.speed2.setVisible(true);
			carPlayActivity.speed3.setVisible(true);
			carPlayActivity.speed4.setVisible(false);
			carPlayActivity.speed5.setVisible(false);
			carPlayActivity.speed6.setVisible(false);
		}
		if (carPlayActivity.count>1100 && carPlayActivity.count<=1200) {
			speed=60;
			score+=12;
			carPlayActivity.speed1.setVisible(true);
			carPlayActivity.speed2.setVisible(true);
			carPlayActivity.speed3.setVisible(true);
			carPlayActivity.speed4.setVisible(true);
			carPlayActivity.speed5.setVisible(false);
			carPlayActivity.speed6.setVisible(false);
		}
		if (carPlayActivity.count>1200 && carPlayActivity.count<=1300) {
			speed=80;
			score+=15;
			carPlayActivity.speed1.setVisible(true);
			carPlayActivity.speed2.setVisible(true);
			carPlayActivity.speed3.setVisible(true);
			carPlayActivity.speed4.setVisible(true);
			carPlayActivity.speed5.setVisible(true);
			carPlayActivity.speed6.setVisible(false);
		}
		if (carPlayActivity.count>1300) {
			speed=100;
			score+=18;
			carPlayActivity.speed1.setVisible(true);
			carPlayActivity.speed2.setVisible(true);
			carPlayActivity.speed3.setVisible(true);
			carPlayActivity.speed4.setVisible(true);
			carPlayActivity.speed5.setVisible(true);
			carPlayActivity.speed6.setVisible(true);
		}
	}
	/**
	 * getScene, demoRun1 and demoRun2 all return the same static scene.
	 */
	public Scene getScene(){
		return scene;
	}
	public Scene demoRun1(){
		return scene;
	}
	public Scene demoRun2(){
		return scene;
	}
    /**
     * Redrawn each frame as 1..6 and used to pick which enemy texture spawns.
     */
    int enemyType;
    /**
     * sceneTouch gates the touch listener, and pauseTouch gates the race work in the frame
     * handler. GameOver clears both.
     */
    boolean sceneTouch = true,pauseTouch=true;
    final int MegaBytes = 1024 * 1024;
    /**
     * roadY and road1Y hold the road images' y, read each frame; fogX and fog1X hold the fog
     * strips' x.
     */
    public float roadY=0,fogX=0,road1Y=0,fog1X=0;
	/**
	 * In the compact layout the car slides along x at a fixed y of CAMERA_HEIGHT - 200, steered by
	 * accY. It stays at least 30 from the left edge, and its right edge at least 40 from the right
	 * side. Nothing moves while both accelerometer readings are exactly 0.
	 */
	private void updateSpritePositionCompact() {
			if(((carPlayActivity.accX!=0) || (carPlayActivity.accY!=0))){
	            final int leftLimit = 30;
	            final float rightLimit = carPlayActivity.CAMERA_WIDTH- ((int) carPlayActivity.car.getWidth())-40;
	            // Inside the limits both checks pass, so sX moves by twice accY per frame: sX 100
	            // with accY 3 becomes 94. The clamp after them pulls any overshoot back to the
	            // limit.
	            if(carPlayActivity.sX>=leftLimit){
		            carPlayActivity.sX-= carPlayActivity.accY;
                }
                else{
	            	carPlayActivity.sX = leftLimit;
	            }
               
	            if(carPlayActivity.sX<=rightLimit){
                carPlayActivity.sX-= carPlayActivity.accY;
                }
                else{
                carPlayActivity.sX = rightLimit;
                }
                if (carPlayActivity.sX < leftLimit) {
                    carPlayActivity.sX = leftLimit;
                } else if (carPlayActivity.sX > rightLimit) {
                	carPlayActivity.sX = rightLimit;
                }
                carPlayActivity.car.setPosition(carPlayActivity.sX, carPlayActivity.CAMERA_HEIGHT - 200);
                // The skid marks sit at the car's feet: the left one 8 left of the car's x, the
                // right one 25 right of it, both 20 above the car's bottom edge.
                carPlayActivity.skid.setPosition(carPlayActivity.sX-8, carPlayActivity.CAMERA_HEIGHT - 220+carPlayActivity.car.getHeight());
                if (CarStore.carSelectForPlay==2) {
                	carPlayActivity.skid1.setPosition(carPlayActivity.sX+25, carPlayActivity.CAMERA_HEIGHT - 220+carPlayActivity.car.getHeight());
				}
                else  {
                	carPlayActivity.skid1.setPosition(carPlayActivity.sX+25, carPlayActivity.CAMERA_HEIGHT - 220+carPlayActivity.car.getHeight());
				}
                // The braking sound starts only for a tilt of 5 or more either way, only while the
                // car is strictly inside its limits, and only if the sound is not already playing.
                if( (carPlayActivity.accY<=-5 || carPlayActivity.accY>=5) && carPlayActivity.sX>leftLimit && carPlayActivity.sX<rightLimit && !carPlayActivity.soundBreak.isPlaying()){
                	carPlayActivity.soundBreak.play();
                }
            }
    }
	/**
	 * The tall layout steers the same way as the compact one, but on sY and with limits taken from
	 * CAMERA_HEIGHT.
	 */
	private void updateSpritePositionTall() {
		if (((carPlayActivity.accX != 0) || (carPlayActivity.accY != 0))) {
			// Here the car's x comes from sY - 400, clamped between leftLimit and rightLimit; its y
			// is fixed at carY.
			final float leftLimit = carPlayActivity.CAMERA_HEIGHT / 2.0f+20;
			final float carY = carPlayActivity.CAMERA_WIDTH - ((int) carPlayActivity.car.getWidth()) + 200;
			final float rightLimit = carPlayActivity.CAMERA_HEIGHT - ((int) carPlayActivity.car.getHeight()) + 105;

			// Both checks subtract accY inside the limits, so sY moves by twice accY per frame
			// before the final clamp.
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

			// With the car's x at sY - 400, the skids sit 5 left of it and 25 right of it, 20
			// above its bottom edge.
			carPlayActivity.car.setPosition(carPlayActivity.sY-400, carY);
			carPlayActivity.skid.setPosition(carPlayActivity.sY-405, carPlayActivity.car.getHeight()+carY-20);
			if (CarStore.carSelectForPlay == 2) {
				carPlayActivity.skid1.setPosition(carPlayActivity.sY-375,
						carPlayActivity.car.getHeight() + carY - 20);
			} else {
				carPlayActivity.skid1.setPosition(carPlayActivity.sY-375,
						carPlayActivity.car.getHeight() + carY - 20);
			}
			// As in the compact layout, the skid sound needs the car strictly inside its limits.
			if (( (carPlayActivity.accY <= -5 || carPlayActivity.accY >= 5) && carPlayActivity.sY > leftLimit	&& carPlayActivity.sY < rightLimit && !carPlayActivity.soundBreak.isPlaying())) {
				carPlayActivity.soundBreak.play();
			}
		}
	}
	
	/**
	 * Ends the level as won: it unlocks the next level in the "Level" preferences, stops the race
	 * and shows the level-complete overlay.
	 */
	public void Levelcompleted()
	{
		LevelScreen.editor = carPlayActivity.getSharedPreferences("Level", Context.MODE_PRIVATE).edit();
		
		// Level n stores "1" under key "Level" followed by n + 1, for n from 1 to 3, and commit
		// writes it synchronously. Level 4 unlocks nothing.
		if(LevelScreen.levelCount ==1){
			LevelScreen.editor.putString("Level2", "1");
			LevelScreen.editor.commit();
			System.out.println("level unlocked2");

		}
		if(LevelScreen.levelCount ==2){
			LevelScreen.editor.putString("Level3", "1");
			LevelScreen.editor.commit();
			System.out.println("level unlocked3");

		}
		if(LevelScreen.levelCount ==3){
			LevelScreen.editor.putString("Level4", "1");
			LevelScreen.editor.commit();
			System.out.println("level unlocked4");

		}
		
		// raceHalted keeps a touch from restarting the engine music while the overlay is shown.
		raceHalted = true;
		// Ignoring updates stops the frame handler, so the end checks in countDown do not fire
		// again.
		scene.setIgnoreUpdate(true);
		// consume and life go back to 0, so the fuel and life checks in the handler start from
		// zero if it runs again.
		consume =0;
		life= 0;
		roadY=0;
		road1Y=0;
		
		// Scene(2) gives the overlay two layers, and as a child scene it is drawn over the race.
		// With its background disabled, the frozen race stays visible beneath it.
		final Scene gameover = new Scene(2);
		carPlayActivity.myMusic.pause();
		carPlayActivity.soundBreak.stop();
		carPlayActivity.skid.setVisible(false);
		carPlayActivity.skid1.setVisible(false);
		scene.setChildScene(gameover);
		
		carPlayActivity.restart.setPosition(105, carPlayActivity.resume.getY()+200);
		carPlayActivity.mainmenu.setPosition(105, carPlayActivity.restart.getY()+70);
		carPlayActivity.myMusic1.play();
		
		// Only these buttons are registered as touch areas on the overlay.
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
	 * Ends the race as lost. The reason picks the message tile, touch and frame work are switched
	 * off, and the game-over overlay with restart and menu buttons is shown over the race.
	 */
	public void GameOver() {
		
		// reason 1 is three hits, 2 is empty fuel and 3 is time out. Any other value leaves the
		// tile as it was.
		if(reason==1){
			carPlayActivity.overreason.setCurrentTileIndex(0);
		}
		else if(reason==2){
			carPlayActivity.overreason.setCurrentTileIndex(1);
		}
		else if(reason==3){
			carPlayActivity.overreason.setCurrentTileIndex(2);
		}
		// sceneTouch false makes the touch listener ignore events. pauseTouch false sends any
		// later frame to the branch that only drops the pause area.
		sceneTouch = false;
		pauseTouch=false;
		scene.getTopLayer().removeEntity(carPlayActivity.pause);
		scene.setIgnoreUpdate(true);
		raceHalted = true;
		consume =0;
		life= 0;
		roadY=0;
		road1Y=0;
		
		final Scene gameover = new Scene(2);
		carPlayActivity.myMusic.pause();
		carPlayActivity.soundBreak.pause();
		scene.unregisterTouchArea(carPlayActivity.pause);
		scene.setChildScene(gameover);
		
		// The message tile is centred vertically on the top edge of the game-over background: its
		// y is the background's y minus half the tile height.
		carPlayActivity.overreason.setPosition(103, carPlayActivity.gameOverbg.getY()-(carPlayActivity.overreason.getHeight()/2));
		
		// Restart sits 220 below the background's top, and the menu button 120 below restart.
		carPlayActivity.restart1.setPosition(50, carPlayActivity.gameOverbg.getY()+220);
		carPlayActivity.mainmenu1.setPosition(50, carPlayActivity.restart1.getY()+120);
		carPlayActivity.myMusic1.play();
		
		gameover.registerTouchArea(carPlayActivity.restart1);
		gameover.registerTouchArea(carPlayActivity.mainmenu1);
		
		gameover.getBottomLayer().addEntity(carPlayActivity.gameOverbg);
		gameover.getTopLayer().addEntity(carPlayActivity.overreason);
		gameover.getTopLayer().addEntity(carPlayActivity.restart1);
		gameover.getTopLayer().addEntity(carPlayActivity.mainmenu1);
	
		gameover.setBackgroundEnabled(false);
	}
	
	
	/**
	 * Lays out one of four coin patterns, chosen at random. Every coin is created at (240, -80)
	 * and then shifted by its index. Indexes 0 and 1 get no shift, so in each pattern two coins
	 * share the start point. All coins go on the bottom layer and into coinList.
	 */
	protected void coinPlacement() {
		int pattern=random.nextInt(4-1+1)+1;
    	if(pattern==1){
    		// Pattern 1 is two figures of coins; coin1, made at index 19, anchors the second one and
    		// is one of its coins.
    		for (int i = 0; i <=37; i++) {
    			// Pattern 1 makes 38 loop coins plus coin1, 39 sprites in all.
    			carPlayActivity.coin = new AnimatedSprite(240, -80, carPlayActivity.coinRegion);
    			
    			if(i==2) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()+50), carPlayActivity.coin.getY()-50);
    			if(i==3) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()+110), carPlayActivity.coin.getY()-110);
    			if(i==4) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()+170), carPlayActivity.coin.getY()-170);
    			
    			if(i==5) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()), carPlayActivity.coin.getY()-350);
    			
    			if(i==6) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-50), carPlayActivity.coin.getY()-50);
    			if(i==7) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-110), carPlayActivity.coin.getY()-110);
    			if(i==8) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-170), carPlayActivity.coin.getY()-170);
    			
    			if(i==9) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-110), carPlayActivity.coin.getY()-230);
    			if(i==10) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-50), carPlayActivity.coin.getY()-290);
    			
    			if(i==11) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()+110), carPlayActivity.coin.getY()-230);
    			if(i==12) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()+50), carPlayActivity.coin.getY()-290);
    			
    			if(i==13) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-20), carPlayActivity.coin.getY()-410);
    			if(i==14) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()+20), carPlayActivity.coin.getY()-410);
    			
    			if(i==15) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-50), carPlayActivity.coin.getY()-470);
    			if(i==16) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()+50), carPlayActivity.coin.getY()-470);
    			
    			if(i==17) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-20), carPlayActivity.coin.getY()-530);
    			if(i==18) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()+20), carPlayActivity.coin.getY()-530);
    			
    			// The coin for i == 19 has no shift, so coin1 is made at (240, -670), and i == 20
    			// is then placed at (290, -720).
    			if(i==19) carPlayActivity.coin1 = new AnimatedSprite(carPlayActivity.coin.getX(), carPlayActivity.coin.getY()-590, carPlayActivity.coinRegion);
    			
    			if(i==20) carPlayActivity.coin.setPosition((carPlayActivity.coin1.getX()+50), carPlayActivity.coin1.getY()-50);
    			if(i==21) carPlayActivity.coin.setPosition((carPlayActivity.coin1.getX()+110), carPlayActivity.coin1.getY()-110);
    			if(i==22) carPlayActivity.coin.setPosition((carPlayActivity.coin1.getX()+170), carPlayActivity.coin1.getY()-170);
    			
    			if(i==23) carPlayActivity.coin.setPosition((carPlayActivity.coin1.getX()), carPlayActivity.coin1.getY()-350);
    			
    			if(i==24) carPlayActivity.coin.setPosition((carPlayActivity.coin1.getX()-50), carPlayActivity.coin1.getY()-50);
    			if(i==25) carPlayActivity.coin.setPosition((carPlayActivity.coin1.getX()-110), carPlayActivity.coin1.getY()-110);
    			if(i==26) carPlayActivity.coin.setPosition((carPlayActivity.coin1.getX()-170), carPlayActivity.coin1.getY()-170);
    			
    			if(i==27) carPlayActivity.coin.setPosition((carPlayActivity.coin1.getX()-110), carPlayActivity.coin1.getY()-230);
    			if(i==28) carPlayActivity.coin.setPosition((carPlayActivity.coin1.getX()-50), carPlayActivity.coin1.getY()-290);
    			
    			if(i==29) carPlayActivity.coin.setPosition((carPlayActivity.coin1.getX()+110), carPlayActivity.coin1.getY()-230);
    			if(i==30) carPlayActivity.coin.setPosition((carPlayActivity.coin1.getX()+50), carPlayActivity.coin1.getY()-290);
    			
    			if(i==31) carPlayActivity.coin.setPosition((carPlayActivity.coin1.getX()-20), carPlayActivity.coin1.getY()-410);
    			if(i==32) carPlayActivity.coin.setPosition((carPlayActivity.coin1.getX()+20), carPlayActivity.coin1.getY()-410);
    			
    			if(i==33) carPlayActivity.coin.setPosition((carPlayActivity.coin1.getX()-50), carPlayActivity.coin1.getY()-470);
    			if(i==34) carPlayActivity.coin.setPosition((carPlayActivity.coin1.getX()+50), carPlayActivity.coin1.getY()-470);
    			
    			if(i==35) carPlayActivity.coin.setPosition((carPlayActivity.coin1.getX()-20), carPlayActivity.coin1.getY()-530);
    			if(i==36) carPlayActivity.coin.setPosition((carPlayActivity.coin1.getX()+20), carPlayActivity.coin1.getY()-530);
    			
    			if(i==37) carPlayActivity.coin.setPosition((carPlayActivity.coin1.getX()), carPlayActivity.coin1.getY()-590);
    			
    			// Each coin animates with 100 ms frames. speed() runs before each add, so a coin
    			// gets its velocity only from later calls or from setTrafficSpeed on the next
    			// frame.
    			carPlayActivity.coin.animate(100);
    			speed();
    			scene.getBottomLayer().addEntity(carPlayActivity.coin);
    			coinList.add(carPlayActivity.coin);
    			if(i==19){
    				scene.getBottomLayer().addEntity(carPlayActivity.coin1);
    				coinList.add(carPlayActivity.coin1);
    			}
    		}
    	}
    	else if(pattern==2){
    		// Pattern 2 is 22 coins in a zigzag that rises 30 per index, with x swinging from 240
    		// out to 140 and back. i 6 sits at (140, -230) and i 21 at (240, -680).
    		for (int i = 0; i <=21; i++) {
    			carPlayActivity.coin = new AnimatedSprite(240, -80, carPlayActivity.coinRegion);
    			if(i==2) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-20), carPlayActivity.coin.getY()-30);
    			if(i==3) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-40), carPlayActivity.coin.getY()-60);
    			if(i==4) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-60), carPlayActivity.coin.getY()-90);
    			if(i==5) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-80), carPlayActivity.coin.getY()-120);
    			if(i==6) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-100), carPlayActivity.coin.getY()-150);
    			if(i==7) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-80), carPlayActivity.coin.getY()-180);
    			if(i==8) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-60), carPlayActivity.coin.getY()-210);
    			if(i==9) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-40), carPlayActivity.coin.getY()-240);
    			if(i==10) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-20), carPlayActivity.coin.getY()-270);
    			if(i==11) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()), carPlayActivity.coin.getY()-300);
    			if(i==12) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-20), carPlayActivity.coin.getY()-330);
    			if(i==13) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-40), carPlayActivity.coin.getY()-360);
    			if(i==14) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-60), carPlayActivity.coin.getY()-390);
    			if(i==15) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-80), carPlayActivity.coin.getY()-420);
    			if(i==16) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-100), carPlayActivity.coin.getY()-450);
    			if(i==17) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-80), carPlayActivity.coin.getY()-480);
    			if(i==18) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-60), carPlayActivity.coin.getY()-510);
    			if(i==19) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-40), carPlayActivity.coin.getY()-540);
    			if(i==20) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-20), carPlayActivity.coin.getY()-570);
    			if(i==21) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()), carPlayActivity.coin.getY()-600);
    			carPlayActivity.coin.animate(100);
    			speed();
    			scene.getBottomLayer().addEntity(carPlayActivity.coin);
    			coinList.add(carPlayActivity.coin);
            }
    	}
    	else if(pattern==3){
    		// Pattern 3 is 21 coins: a straight column and two slanted lines from x 140 and 340
    		// that all climb to (240, -210), where i 5, 10 and 15 land together. i 16 to 20 run
    		// straight down below the start, ending with i 20 at (240, 80).
    		for (int i = 0; i <=20; i++) {
    			carPlayActivity.coin = new AnimatedSprite(240, -80, carPlayActivity.coinRegion);
    			if(i==2) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()), carPlayActivity.coin.getY()-40);
    			if(i==3) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()), carPlayActivity.coin.getY()-70);
    			if(i==4) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()), carPlayActivity.coin.getY()-100);
    			if(i==5) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()), carPlayActivity.coin.getY()-130);	
    			if(i==6) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-100), carPlayActivity.coin.getY());
    			if(i==7) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-80), carPlayActivity.coin.getY()-40);
    			if(i==8) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-60), carPlayActivity.coin.getY()-70);
    			if(i==9) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-40), carPlayActivity.coin.getY()-100);
    			if(i==10) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()), carPlayActivity.coin.getY()-130);
    			if(i==11) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()+100), carPlayActivity.coin.getY());
    			if(i==12) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()+80), carPlayActivity.coin.getY()-40);
    			if(i==13) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()+60), carPlayActivity.coin.getY()-70);
    			if(i==14) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()+40), carPlayActivity.coin.getY()-100);
    			if(i==15) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()), carPlayActivity.coin.getY()-130);
    			if(i==16) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()), carPlayActivity.coin.getY()+40);	
    			if(i==17) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()), carPlayActivity.coin.getY()+70);	
    			if(i==18) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()), carPlayActivity.coin.getY()+100);	
    			if(i==19) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()), carPlayActivity.coin.getY()+130);	
    			if(i==20) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()), carPlayActivity.coin.getY()+160);
    			carPlayActivity.coin.animate(100);
    			speed();
    			scene.getBottomLayer().addEntity(carPlayActivity.coin);
    			coinList.add(carPlayActivity.coin);
            }
    	}
    	else if(pattern==4){
    		// Pattern 4 is 22 coins in rows and columns around the start, reaching 80 to either
    		// side and 120 above and below. i 2 to 5 share y -110, and i 18 to 21 share y -50.
    		for (int i = 0; i <=21; i++) {
    			carPlayActivity.coin = new AnimatedSprite(240, -80, carPlayActivity.coinRegion);
    			if(i==2) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()+40), carPlayActivity.coin.getY()-30);
    			if(i==3) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()+80), carPlayActivity.coin.getY()-30);
    			if(i==4) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-40), carPlayActivity.coin.getY()-30);	
    			if(i==5) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-80), carPlayActivity.coin.getY()-30);	
    			
    			if(i==6) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-80), carPlayActivity.coin.getY()-60);
    			if(i==7) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-80), carPlayActivity.coin.getY()-90);
    			
    			if(i==8) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()+80), carPlayActivity.coin.getY()-60);
    			if(i==9) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()+80), carPlayActivity.coin.getY()-90);		
    			if(i==10) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-80), carPlayActivity.coin.getY()-120);	
    			if(i==11) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()+80), carPlayActivity.coin.getY()-120);	
    			
    			if(i==12) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-80), carPlayActivity.coin.getY()+60);
    			if(i==13) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-80), carPlayActivity.coin.getY()+90);
    			
    			if(i==14) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()+80), carPlayActivity.coin.getY()+60);
    			if(i==15) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()+80), carPlayActivity.coin.getY()+90);		
    			if(i==16) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-80), carPlayActivity.coin.getY()+120);	
    			if(i==17) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()+80), carPlayActivity.coin.getY()+120);	
    			
    			if(i==18) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()+40), carPlayActivity.coin.getY()+30);
    			if(i==19) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()+80), carPlayActivity.coin.getY()+30);
    			if(i==20) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-40), carPlayActivity.coin.getY()+30);	
    			if(i==21) carPlayActivity.coin.setPosition((carPlayActivity.coin.getX()-80), carPlayActivity.coin.getY()+30);	
    			carPlayActivity.coin.animate(100);
    			speed();
    			scene.getBottomLayer().addEntity(carPlayActivity.coin);
    			coinList.add(carPlayActivity.coin);
            }
    	}
	}
	/**
	 * Sets every spawned object's downward velocity from road speed in three bands. Above 1000 it
	 * is count - 1000 (1200 gives 200); from 800 to 1000 it is count - 100 (900 gives 800); below
	 * 800 it is count itself. So 1000 gives 900 but 1001 gives 1. The effect lasts until the next
	 * frame's setTrafficSpeed.
	 */
	protected void speed() {
		for (int i = 0; i < enemyCar.size(); i++) {
			if(carPlayActivity.count>1000){
				enemyCar.get(i).setVelocity(0, carPlayActivity.count-1000);
			}
			else if(carPlayActivity.count>=800){
				enemyCar.get(i).setVelocity(0, carPlayActivity.count-100);
			}
			else{
				enemyCar.get(i).setVelocity(0, carPlayActivity.count);
			}
		}
		for (int i = 0; i < fuelList.size(); i++) {
			if(carPlayActivity.count>1000){
				fuelList.get(i).setVelocity(0, carPlayActivity.count-1000);
			}
			else if(carPlayActivity.count>=800){
				fuelList.get(i).setVelocity(0, carPlayActivity.count-100);
			}
			else{
				fuelList.get(i).setVelocity(0, carPlayActivity.count);
			}
		}
		for (int i = 0; i < coinList.size(); i++) {
			if(carPlayActivity.count>1000){
				coinList.get(i).setVelocity(0, carPlayActivity.count-1000);
			}
			else if(carPlayActivity.count>=800){
				coinList.get(i).setVelocity(0, carPlayActivity.count-100);
			}
			else{
				coinList.get(i).setVelocity(0, carPlayActivity.count);
			}
		}

		for (int i = 0; i < magnetList.size(); i++) {
			if(carPlayActivity.count>1000){
				magnetList.get(i).setVelocity(0, carPlayActivity.count-1000);
			}
			else if(carPlayActivity.count>=800){
				magnetList.get(i).setVelocity(0, carPlayActivity.count-100);
			}
			else{
				magnetList.get(i).setVelocity(0, carPlayActivity.count);
			}
		}
	}
/**
 * Runs every frame before spawning and overrides speed(). Every listed object moves down at
 * countCAR, half of this frame's count before the clamp. So traffic and pickups fall at 345..760
 * while the road scrolls at 700..1500.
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
	
    /**
     * A touch down raises event, which makes the handler add road speed; it also shows the skid
     * marks and starts the engine music unless the race has ended. Lifting the touch reverses all
     * three. Returning true marks every touch as handled.
     */
    private void setTouchListener() {
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene,TouchEvent pSceneTouchEvent) {
				if(sceneTouch ){
					if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN){
						event = true;
						carPlayActivity.skid.setVisible(true);
						carPlayActivity.skid1.setVisible(true);
	                	if(!raceHalted)
	                		carPlayActivity.myMusic.play();
					}
					else if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP){
						event = false;
						carPlayActivity.skid.setVisible(false);
						carPlayActivity.skid1.setVisible(false);
	                	carPlayActivity.myMusic.pause();
	                	if(!raceHalted){
	                	}
					}
	            }
				return true;
			}
		});
	}
    /**
     * Tests each list against the player car, and enemies against each other and against fuel
     * cans, every frame, in the handler's order after steering.
     */
    protected void spriteCollision() {
    	for (int i = 0; i < fuelList.size(); i++) {
    		if (fuelList.get(i).collidesWith(carPlayActivity.car)) {
    			carPlayActivity.sound.play();
    			carPlayActivity.FuelRed.setVisible(false);
    			// fuel cycles 2, 3, 1. Each pickup refills the tank (consume = 0), so every fuel bar
    			// shows again.
    			if(fuel<3){
    				fuel++;
    			}
    			else if(fuel>=3){
    				fuel=1;
    			}
    			if(fuel==1){
    				consume=0;
    				carPlayActivity.Fuel3.setVisible(true);
    			}
    			else if(fuel==2){
    				consume=0;
    				carPlayActivity.Fuel2.setVisible(true);
    			}
    			else if(fuel==3){
    				consume=0;
    				carPlayActivity.Fuel1.setVisible(true);
    			}
    			carPlayActivity.Fuel1.setVisible(true);
    			carPlayActivity.Fuel2.setVisible(true);
    			carPlayActivity.Fuel3.setVisible(true);
    			// The can is moved to x -1000 before removal because it stays in fuelList and
    			// would otherwise collide again on the next frame.
    			fuelList.get(i).setPosition(-1000, 100);
    			scene.getTopLayer().removeEntity(fuelList.get(i));
			}
		}
    	
    	// While carCollide is set, no hit is counted, so an overlap within 100 frames of a hit
    	// costs no extra life.
    	for (int i = 0; i < enemyCar.size(); i++) {
    		if(!carCollide){
        		carPlayActivity.car.getX();
    			if (enemyCar.get(i).collidesWith(carPlayActivity.car)) {
    				life++;
    				carPlayActivity.sound2.play();
    				final int j=i;
    				// The scene's timers run these steps on the update thread 100 and 200 ms after
    				// the hit, so no thread waits. j is captured here, so the list is read again
    				// when each step runs.
    				scene.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
    					@Override
    					public void onTimePassed(TimerHandler pTimerHandler) {
    						scene.unregisterUpdateHandler(pTimerHandler);
    						// Between the two timed steps the hit car is pushed down and spins.
    						// The second step stops both and starts the player car blinking.
    						enemyCar.get(j).accelerate(0, 50);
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
    						enemyCar.get(j).accelerate(0, 0);
    						enemyCar.get(j).setAngularVelocity(0);
    						visibleUnvisiblePlayer("");
    					}
    				}));
    				// Starts the grace period. count gets 100 more for the rest of this frame, so
    				// the road scrolls faster once; the handler then pins count at 700 for 100
    				// frames.
    				carReset = 0;
    				carCollide=true;
    				carPlayActivity.vibe.vibrate(200);
    				carPlayActivity.count=carPlayActivity.count+100;
    				
    				// The hit car is taken off the scene only if it is already at x 0 or less,
    				// past x 400, or below y 800. Enemies spawn at x 45 to 355.
    				if(enemyCar.get(i).getX()>400){
    					enemyCar.get(i).setPosition(-2000, -3000);
    					scene.getBottomLayer().removeEntity(enemyCar.get(i));
    				}
    				else if(enemyCar.get(i).getX()<=0){
    					enemyCar.get(i).setPosition(-2000, -3000);
    					scene.getBottomLayer().removeEntity(enemyCar.get(i));
    				}
    				if(enemyCar.get(i).getY()>800){
    					enemyCar.get(i).setPosition(-2000, -3000);
    					scene.getBottomLayer().removeEntity(enemyCar.get(i));
    				}
    			}
			}
		}
    	
    	// Each coin touching the car adds 5 to the static total and plays the pickup sound.
    	for (int i = 0; i < coinList.size(); i++) {
    		if (coinList.get(i).collidesWith(carPlayActivity.car)) {
    			carPlayActivity.sound1.play();
    			coin=coin+5;
    			// x -2000 keeps the collected coin from colliding again, since it stays in
    			// coinList.
    			coinList.get(i).setPosition(-2000, 100);
    			scene.getBottomLayer().removeEntity(coinList.get(i));
    		}
    	}
    	
    	for (int i = 0; i < magnetList.size(); i++) {
    		if (magnetList.get(i).collidesWith(carPlayActivity.car)) {
    			magnetList.get(i).setPosition(-2000, 100);
    			scene.getTopLayer().removeEntity(magnetList.get(i));
    			for (int j = 0; j <= 60; j++) {
    				magnet=true;
    			}
    			magnet=false;
    		}
    	}
    	// Once an enemy has passed CAMERA_HEIGHT - 100, every enemy overlapping it is moved to
    	// (-200, -500).
    	for (int i = 0; i < enemyCar.size(); i++) {
    		if(enemyCar.get(i).getY()>carPlayActivity.CAMERA_HEIGHT-100){
    			for (int j = 0; j < enemyCar.size(); j++) {
    				if (enemyCar.get(i).collidesWith(enemyCar.get(j))) {
    					enemyCar.get(j).setPosition(-200, -500);
    					scene.getTopLayer().removeEntity(enemyCar.get(j));
    				}
    			}
    		}
    	}
    	// An enemy over a fuel can hides the can, but the can stays in fuelList.
    	for (int i = 0; i < enemyCar.size(); i++) {
    		for (int j = 0; j < fuelList.size(); j++) {
    			if (enemyCar.get(i).collidesWith(fuelList.get(j))) {
    				fuelList.get(j).setVisible(false);
    			}
    		}
    	}
    	// Enemies, cans and coins below y 800 are removed from the bottom layer but stay in their
    	// lists, so these loops and setTrafficSpeed keep visiting them.
    	for (int i = 0; i < enemyCar.size(); i++) {
			if(enemyCar.get(i).getY()>800){
				scene.getBottomLayer().removeEntity(enemyCar.get(i));
			}
		}
    	for (int i = 0; i < fuelList.size(); i++) {
			if(fuelList.get(i).getY()>800){
				scene.getBottomLayer().removeEntity(fuelList.get(i));
			}
		}
    	for (int i = 0; i < coinList.size(); i++) {
			if(coinList.get(i).getY()>800){
				scene.getBottomLayer().removeEntity(coinList.get(i));
			}
		}
    	
	}
    
/**
 * Blinks the player car for about one second on its own thread, with inblinkingStage true
 * throughout. It is started from the 200 ms hit timer and runs apart from the 100-frame grace
 * period.
 */
void visibleUnvisiblePlayer(String state) {
		
	    inblinkingStage = true;
	    Thread t1 = new Thread() {
	       @Override
	       public void run() {
	          // Ten steps of 100 ms: even steps set alpha 0 and odd steps set alpha 1, so the car
	          // ends fully visible after step 9.
	          for(int i=0;i<10;i++){
	                  if (i%2==0) {
	                     try {
	                        sleep(100);
	                     } catch (InterruptedException e) {
	                        e.printStackTrace();
	                    }
	                     carPlayActivity.car.setAlpha(0);
	                 } else {
	                     try {
	                        sleep(100);
	                     } catch (InterruptedException e) {
	                        e.printStackTrace();
	                     }
	                     carPlayActivity.car.setAlpha(1);
	                 }
	          }
	          inblinkingStage = false;
	       }
	    };
	    t1.start();
	}
    
    /**
     * On the home key, stops the level screen's media and pauses both music tracks and the braking
     * sound. Returning true reports every key as handled.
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
