/*
 * Moves one falling enemy across a 1080 by 1920 field. Each Update steers x toward a random
 * target, redrawn every 90 frames, and moves y down the field. It then keeps x within 101 to 979
 * and sends y back to -1920 once y passes 2020.
 */
package com.zendera.zaidimas;

import com.badlogic.gdx.Gdx;

import java.util.Random;

public class Enemy {

    private float eX = 300;
    private float eY = -1920;
    private float speedas = 7f;

    private int time = 30;
    private int rand;
    Random random;
    float deltatime;

    public void Update(){
        randommovement();
        move();

    inBounds();
    }

    public void randommovement(){

        time--;
        if(time <= 0){
            rand = new Random().nextInt(1080);
            time = 90;
        }
    }

    private void move(){
        deltatime = Gdx.graphics.getDeltaTime();
        if(Math.abs(rand - eX) > 1){
            // At 60 fps deltatime is about 1/60, so a step is about 7 units; rand starts at 0 for
            // the first 30 frames, so x falls from 300 and is held at 101.
            if(eX < rand)eX += speedas * 60 * deltatime;
            if(eX > rand)eX -= speedas * 60 * deltatime;
        }

        eY += speedas * 60 * deltatime;
    }

    private void inBounds(){
        if(eX < 100)eX = 101;
        if(eX > 1080-100)eX = 1080-101;
        if(eY > 1920+100)eY = -1920;
    }

    public float geteX(){
        return eX;
    }
    public float geteY(){
        return eY;
    }
    public void seteX(float eX){this.eX = eX;
    }
    public void seteY(float eY){
        this.eY = eY;
    }

    public void setSpeedas(float speedY){
        this.speedas = speedY;
    }
}
