// Stands in for the engine's runtime: input devices. The host (or a test) sets these fields;
// this machine has no gamepad or accelerometer, so those read 0 unless a field is set.
package com.RenveRex.PenguinParade;

import java.util.ArrayDeque;

class bb_input
{
	static int[] g_keyDown=new int[512];
	static int[] g_keyHits=new int[512];
	static float g_mouseX;
	static float g_mouseY;
	static int[] g_mouseDown=new int[3];
	static int[] g_mouseHits=new int[3];
	static ArrayDeque<Integer> g_chars=new ArrayDeque<>();
	static int[] g_joyDown=new int[32];
	static int[] g_joyHits=new int[32];
	static float g_joyX;
	static float g_joyY;
	static float g_accelX;
	static float g_accelY;

	public static int g_KeyDown(int t_key){
		return g_keyDown[t_key];
	}
	public static int g_KeyHit(int t_key){
		return g_keyHits[t_key];
	}
	public static float g_MouseX(){
		return g_mouseX;
	}
	public static float g_MouseY(){
		return g_mouseY;
	}
	public static int g_MouseDown(int t_button){
		return g_mouseDown[t_button];
	}
	public static int g_MouseHit(int t_button){
		return g_mouseHits[t_button];
	}
	// Touch 0 is the mouse; the other fingers are up.
	public static int g_TouchDown(int t_finger){
		return t_finger==0 ? g_mouseDown[0] : 0;
	}
	public static float g_TouchX(int t_finger){
		return t_finger==0 ? g_mouseX : 0.0f;
	}
	public static float g_TouchY(int t_finger){
		return t_finger==0 ? g_mouseY : 0.0f;
	}
	public static int g_GetChar(){
		Integer t_c=g_chars.poll();
		return t_c==null ? 0 : t_c;
	}
	public static int g_EnableKeyboard(){
		return 0;
	}
	public static int g_DisableKeyboard(){
		return 0;
	}
	public static int g_JoyDown(int t_button,int t_unit){
		return t_unit==0 ? g_joyDown[t_button] : 0;
	}
	public static int g_JoyHit(int t_button,int t_unit){
		return t_unit==0 ? g_joyHits[t_button] : 0;
	}
	public static float g_JoyX(int t_stick,int t_unit){
		return t_stick==0 && t_unit==0 ? g_joyX : 0.0f;
	}
	public static float g_JoyY(int t_stick,int t_unit){
		return t_stick==0 && t_unit==0 ? g_joyY : 0.0f;
	}
	public static float g_AccelX(){
		return g_accelX;
	}
	public static float g_AccelY(){
		return g_accelY;
	}
	// Hits count the presses between two updates.
	static void p_ClearHits(){
		java.util.Arrays.fill(g_keyHits,0);
		java.util.Arrays.fill(g_mouseHits,0);
		java.util.Arrays.fill(g_joyHits,0);
	}
}
