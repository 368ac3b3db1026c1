/*
 * Two values put in GameType.gameType to tell track play from unlimited play.
 */
package com.example.demo1;

public class Constants {
public static String UNLIMITED_GAME="unlimited";
public static String LIMITED_GAME="trackwise";
}
