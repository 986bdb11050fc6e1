/*
 * Tests the in-level pause menu and the sound row of the options. The pause menu is checked by key
 * and by touch, including the row layout on a tall screen. The sound row is checked with and
 * without a music stream. pause() presses Escape and waits 10 frames so that the menu is ready
 * before the next input.
 */
package com.RenveRex.PenguinParade;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import org.junit.jupiter.api.Test;

class PauseAndOptionsTest extends GameTestBase
{
	void pause(){
		press(27);
		assertEquals(1,app.m_Paused);
		frames(10);
	}

	@Test
	void thePauseMenuResumesRestartsAndQuits(){
		start();
		startLevel(1);
		pause();
		float t_pulse=app.m_PausePulse;
		// Left (37) lowers m_PausePulse by 0.25, and fire then closes the pause menu after the 10
		// frames it needs.
		press(37);
		assertEquals(t_pulse-0.25f,app.m_PausePulse);
		press(32);
		frames(10);
		assertEquals(0,app.m_Paused);
		assertEquals(10,app.m_GameMode);

		// A touch at the top left corner (16,16) also pauses.
		click(16.0f,16.0f);
		assertEquals(1,app.m_Paused);
		frames(10);
		// Up (38) moves the pause menu to -1, restart, and a second Up moves it to -2, quit;
		// quitting ends the level with reason -1.
		press(38);
		assertEquals(-1,app.m_PausedMenu);
		press(32);
		assertEquals(10,app.m_GameMode);
		assertEquals(0,app.m_Paused);
		assertEquals(0,app.m_EndofGame);

		pause();
		press(38);
		press(38);
		assertEquals(-2,app.m_PausedMenu);
		press(32);
		assertEquals(-1,app.m_EndReason);
		assertEquals(1,app.m_EndofGame);
		frames(200);
		assertEquals(1,app.m_GameMode);
	}

	@Test
	void onATallScreenThePauseButtonsStandInARow(){
		// The device is turned to 640 by 960 before start(), so the pause buttons stand in a row.
		bb_app.g_width=640;
		bb_app.g_height=960;
		start();
		startLevel(1);
		pause();
		// Quit the level, restart and options stand at x 64, 160 and 256, y 144.
		click(160.0f,144.0f);
		assertEquals(0,app.m_Paused);
		assertEquals(0,app.m_EndofGame);
		assertEquals(10,app.m_GameMode);
		pause();
		click(64.0f,144.0f);
		assertEquals(1,app.m_EndofGame);
		assertEquals(-1,app.m_EndReason);
	}

	void openSoundRow(){
		start();
		frames(40);
		click(32.0f,288.0f);
		frames(35);
		press(40);
		assertEquals(1,app.m_OptionsSelect);
	}

	@Test
	void theSoundRowCyclesFourWaysWithAMusicStreamAndBackSaves() throws Exception{
		openSoundRow();
		assertEquals(1,app.m_Set[5]);
		// With a music stream the setting goes round four values, starting from 1: 1 to 2, 3, 0, 1
		// and back to 2.
		for(int t_expected : new int[]{2,3,0,1,2}){
			press(32);
			assertEquals(t_expected,app.m_Set[5]);
		}
		press(27);
		assertEquals(0,app.m_OptionsOn);
		// Escape saves the settings, and field 5 of the saved state holds the sound value.
		assertEquals("2",Files.readString(dir.resolve("state.txt")).split("\\|")[5]);
	}

	@Test
	void theSoundRowTogglesWithoutAMusicStream(){
		bb_.g_HasMusicStream=0;
		openSoundRow();
		// Without a music stream the same row only switches between 0 and 1.
		press(32);
		assertEquals(0,app.m_Set[5]);
		press(32);
		assertEquals(1,app.m_Set[5]);
	}
}
