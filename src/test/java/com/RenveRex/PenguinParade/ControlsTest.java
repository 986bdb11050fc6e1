/*
 * Tests the game's control inputs by driving whole frames through GameTestBase: the function-key
 * toggles, iCade letters typed through the character queue, the on-screen pad, and the tilt dot
 * with its level button. Each test sets the input fields of bb_input directly and then checks the
 * game's fields after a frame has been run.
 */
package com.RenveRex.PenguinParade;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ControlsTest extends GameTestBase
{
	@Test
	void functionKeysFlipDebugScreenshotAndFullscreen(){
		start();
		// In standard key codes 112, 113 and 122 are F1, F2 and F11; each press flips its flag, so
		// the second round of presses below puts all three back to 0.
		press(112);
		assertEquals(1,bb_.g_DebugMode);
		press(113);
		assertEquals(1,app.m_ScreenshotMode);
		press(122);
		assertEquals(1,app.m_J_Fullscreen);
		press(112);
		press(113);
		press(122);
		assertEquals(0,bb_.g_DebugMode);
		assertEquals(0,app.m_ScreenshotMode);
		assertEquals(0,app.m_J_Fullscreen);
	}

	@Test
	void iCadeSwitchedOnInTheOptionsReadsTypedLetters(){
		start();
		frames(40);
		// This click lands on the options button, and the 35 frames give the options panel time to
		// open before the arrow presses move down to row 2.
		click(32.0f,288.0f);
		frames(35);
		press(40);
		press(40);
		assertEquals(2,app.m_OptionsSelect);
		// Fire held for several frames switches iCade on once.
		hold(32,4);
		assertEquals(1,bb_.g_iCadeControls);
		press(27);
		assertEquals(0,app.m_OptionsOn);
		// Typed characters reach the game only through g_GetChar, so queuing 'w' stands for an
		// iCade press; button 0 then reads 2 until 'e' is queued, and that sets it back to 0.
		bb_input.g_chars.add((int)'w');
		frame();
		assertEquals(2,app.m_but[0]);
		assertEquals(1,app.p_PlayKey(0,1,0));
		frame();
		assertEquals(2,app.m_but[0]);
		bb_input.g_chars.add((int)'e');
		frame();
		assertEquals(0,app.m_but[0]);
		assertEquals(0,app.p_PlayKey(0,1,0));
	}

	@Test
	void theOnScreenPadPressesButtonsAndMovesWhilePaused(){
		start();
		startLevel(1);
		// The pad's left button stands at (32,256) of the game's screen.
		bb_input.g_mouseX=64.0f;
		bb_input.g_mouseY=512.0f;
		bb_input.g_mouseDown[0]=1;
		frame();
		assertEquals(1,app.m_but[3]);
		assertEquals(1,app.p_PlayKey(3,1,0));
		frame();
		// After the pad's left button has been held for a frame, the horizontal control goes
		// negative.
		assertTrue(app.m_ControlX<0.0f);
		bb_input.g_mouseDown[0]=0;
		frames(2);
		assertEquals(0,app.m_but[3]);
		press(27);
		frames(10);
		// On the doubled device this point is (104,256) of the game's screen; while paused the
		// touch moves the pad rather than pressing it, so m_Set[10] takes the x of 104 and button
		// 3 stays up.
		bb_input.g_mouseX=208.0f;
		bb_input.g_mouseY=512.0f;
		bb_input.g_mouseDown[0]=1;
		frame();
		assertEquals(0,app.m_but[3]);
		assertEquals(104,app.m_Set[10]);
		assertEquals(64,app.m_Set[11]);
		assertEquals(1,app.m_Paused);
	}

	@Test
	void theTiltDotFollowsTheTiltAndTheButtonMakesItLevel(){
		// Both flags are set before start(), so that tilt controls take the place of the on-screen
		// pad.
		bb_.g_AccelerometerControls=1;
		bb_.g_OnScreenControls=0;
		start();
		startLevel(1);
		bb_input.g_accelX=0.3f;
		bb_input.g_accelY=-0.2f;
		frames(30);
		assertEquals(0.3f,app.m_J_AXU,0.0001f);
		assertEquals(-0.2f,app.m_J_AYU,0.0001f);
		// This click on the level button stores the current tilt as the new zero, and after 30
		// more frames each corrected reading is 0.3-0.3 and -0.2-(-0.2), which is 0.
		click(24.0f,296.0f);
		assertEquals(0.3f,app.m_J_AX_Level);
		assertEquals(-0.2f,app.m_J_AY_Level);
		frames(30);
		assertEquals(0.0f,app.m_J_AXU,0.0001f);
		assertEquals(0.0f,app.m_J_AYU,0.0001f);
	}
}
