package com.RenveRex.PenguinParade;

import java.nio.file.Path;
import java.util.Arrays;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

// Drives c_MyApp as the host does: bb_.bbMain(), p_OnCreate, then p_OnUpdate and p_OnRender.
abstract class GameTestBase
{
	@TempDir
	Path dir;
	c_MyApp app;

	@BeforeEach
	void resetEngine(){
		System.setProperty("stateFile",dir.resolve("state.txt").toString());
		Arrays.fill(bb_input.g_keyDown,0);
		Arrays.fill(bb_input.g_mouseDown,0);
		bb_input.g_chars.clear();
		bb_input.g_accelX=0.0f;
		bb_input.g_accelY=0.0f;
		bb_input.p_ClearHits();
		bb_.g_iCadeControls=0;
		bb_.g_J_On_Able=0;
		bb_.g_J_On_Allow=0;
		bb_.g_isOuya=0;
		bb_.g_OnScreenControls=1;
		bb_.g_AccelerometerControls=0;
		bb_.g_HasMusicStream=1;
		bb_.g_DebugMode=0;
		bb_app.g_width=960;
		bb_app.g_height=640;
	}

	// Creates the game and runs the loader until the main menu is up.
	c_MyApp start(){
		bb_.bbMain();
		app=(c_MyApp)bb_app.g_app;
		app.p_OnCreate();
		for(int t_i=0;t_i<40 && app.m_J_Loader>0;t_i++){
			frame();
		}
		return app;
	}

	void frame(){
		app.p_OnUpdate();
		bb_input.p_ClearHits();
		app.p_OnRender();
	}

	void frames(int t_count){
		for(int t_i=0;t_i<t_count;t_i++){
			frame();
		}
	}

	// One press and release of a key, a frame each.
	void press(int t_key){
		hold(t_key,1);
	}

	// One press of a key held for t_count frames, then a frame released.
	void hold(int t_key,int t_count){
		bb_input.g_keyDown[t_key]=1;
		bb_input.g_keyHits[t_key]+=1;
		frames(t_count);
		bb_input.g_keyDown[t_key]=0;
		frame();
	}

	// One click at a point of the game's 480x320 screen, which the 960x640 device doubles.
	void click(float t_x,float t_y){
		bb_input.g_mouseX=t_x*2.0f;
		bb_input.g_mouseY=t_y*2.0f;
		bb_input.g_mouseDown[0]=1;
		bb_input.g_mouseHits[0]+=1;
		frame();
		bb_input.g_mouseDown[0]=0;
		frame();
	}

	// Starts level t_level from the menu, as fire on its entry does.
	void startLevel(int t_level){
		app.m_MenuSelect=t_level-1;
		press(32);
		frames(2);
	}
}
